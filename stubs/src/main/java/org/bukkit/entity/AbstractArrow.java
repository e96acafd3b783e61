// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): an arrow; it sticks in blocks and hurts living entities it enters.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public abstract class AbstractArrow extends Projectile {
    private boolean inBlock;

    protected AbstractArrow(Location location, EntityType type) {
        super(location, type);
    }

    @Override
    protected void physics() {
        if (!inBlock) super.physics();
    }

    @Override
    protected void hitBlock(Block block) {
        inBlock = true;
        onGround = true;
        velocity = new Vector();
        fireHit(null, block);
    }

    /** The arrow hurts what it hits by 2 (the dragon through its part). */
    @Override
    protected void hitEntity(Entity entity) {
        (entity instanceof EnderDragonPart part ? part.getParent() : (LivingEntity) entity).damage(2);
        super.hitEntity(entity);
    }
}
