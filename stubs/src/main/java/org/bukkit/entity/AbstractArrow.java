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

    /** A living entity's box is about 0.6 wide and 1.8 high: the arrow hurts it by 2 and is gone. */
    @Override
    protected boolean canEnter(Location next) {
        for (LivingEntity entity : getWorld().getLivingEntities()) {
            Location at = entity.getLocation();
            if (entity != getShooter() && Math.abs(at.getX() - next.getX()) <= 0.3 && Math.abs(at.getZ() - next.getZ()) <= 0.3
                && next.getY() >= at.getY() && next.getY() <= at.getY() + 1.8) {
                location = next;
                entity.damage(2);
                fireHit(entity, null);
                remove();
                return false;
            }
        }
        return true;
    }
}
