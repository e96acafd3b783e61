// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): a part of the dragon's body; not living, it follows the dragon.
package org.bukkit.entity;

public class EnderDragonPart extends Entity {
    private final EnderDragon parent;

    public EnderDragonPart(EnderDragon parent) {
        super(parent.getLocation(), EntityType.UNKNOWN);
        this.parent = parent;
        setGravity(false);
    }

    public EnderDragon getParent() {
        return parent;
    }

    /** The body's box, larger than a mob's. */
    @Override
    public double getWidth() { return 5; }
    @Override
    public double getHeight() { return 3; }

    @Override
    protected void physics() {
        if (parent.isDead()) remove();
        else location = parent.getLocation();
    }
}
