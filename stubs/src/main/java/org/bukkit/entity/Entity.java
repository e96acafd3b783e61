// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): an entity that holds its state and moves itself each tick.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public abstract class Entity {
    private static int nextId = 1;
    private final int entityId = nextId++;
    private final EntityType type;
    protected UUID uniqueId = UUID.randomUUID();
    protected Location location;
    protected Vector velocity = new Vector();
    protected boolean onGround;
    private String customName;
    private boolean gravity = true, removed;
    private int fireTicks;

    protected Entity(Location location, EntityType type) {
        this.location = location.clone();
        this.type = type;
    }

    public int getEntityId() { return entityId; }
    public UUID getUniqueId() { return uniqueId; }
    public EntityType getType() { return type; }
    public World getWorld() { return location.getWorld(); }
    public Location getLocation() { return location.clone(); }
    public Vector getVelocity() { return velocity.clone(); }
    public void setVelocity(Vector velocity) { this.velocity = velocity.clone(); }
    public String getCustomName() { return customName; }
    public void setCustomName(String name) { customName = name; }
    public void setCustomNameVisible(boolean visible) { }
    public void setGravity(boolean gravity) { this.gravity = gravity; }
    public boolean isOnGround() { return onGround; }
    public int getFireTicks() { return fireTicks; }
    public void setFireTicks(int ticks) { fireTicks = ticks; }
    public void remove() { removed = true; }
    public boolean isDead() { return removed; }
    public boolean isValid() { return !isDead(); }
    public double getWidth() { return 0.6; }
    public double getHeight() { return 1.8; }

    /** Stand-in: still in its world, found by the world and by its UUID (a killed mob stays through its death time). */
    public boolean isInWorld() { return !removed; }

    /** The custom name, else the type's name in words ("Ender Dragon"). */
    public String getName() {
        if (customName != null) return customName;
        StringBuilder name = new StringBuilder();
        for (String word : type.name().split("_")) {
            name.append(name.length() > 0 ? " " : "").append(word.charAt(0)).append(word.substring(1).toLowerCase());
        }
        return name.toString();
    }

    public boolean teleport(Location to) {
        World from = getWorld();
        location = to.clone();
        if (from != to.getWorld() && isValid()) to.getWorld().addEntity(this);
        return true;
    }

    /** Stand-in: one server tick; the world calls it. */
    public void tick() {
        physics();
    }

    protected void physics() {
        if (gravity) velocity.setY(velocity.getY() - 0.05).multiply(0.98);
        if (velocity.lengthSquared() > 0) move();
        if (location.getY() < -64 || location.getY() > 400) remove();
    }

    /** Moves along the velocity in steps of at most half a block; stops at the last free point before a solid block. */
    protected void move() {
        int steps = Math.max(1, (int) Math.ceil(velocity.length() / 0.5));
        Vector step = velocity.clone().multiply(1.0 / steps);
        for (int i = 0; i < steps && !isDead(); i++) {
            Location next = location.clone().add(step);
            Block block = next.getBlock();
            if (block.getType().isSolid()) {
                hitBlock(block);
                return;
            }
            if (!canEnter(next)) return;
            location = next;
        }
        onGround = false;
    }

    /** Called when the path enters a solid block; the entity stays at its last free point. */
    protected void hitBlock(Block block) {
        onGround = velocity.getY() < 0;
        if (onGround && block.getX() == location.getBlockX() && block.getZ() == location.getBlockZ()) location.setY(block.getY() + 1);
        velocity = new Vector();
    }

    /** Lets a subclass stop on something other than a block (a projectile on an entity). */
    protected boolean canEnter(Location next) {
        return true;
    }
}
