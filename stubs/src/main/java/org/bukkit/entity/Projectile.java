// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): a thrown or shot entity; it breaks on the block or entity it hits.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.event.entity.ProjectileHitEvent;

public abstract class Projectile extends Entity {
    private LivingEntity shooter;

    protected Projectile(Location location, EntityType type) {
        super(location, type);
    }

    public LivingEntity getShooter() {
        return shooter;
    }

    public void setShooter(LivingEntity shooter) {
        this.shooter = shooter;
    }

    @Override
    protected void hitBlock(Block block) {
        fireHit(null, block);
        remove();
    }

    /**
     * Stops on the first entity the step to next passes through: not itself nor its shooter, a living
     * entity that is alive (the dragon only through its parts) or a part of a living dragon.
     */
    @Override
    protected boolean canEnter(Location next) {
        for (Entity entity : getWorld().getEntities()) {
            boolean hittable = entity instanceof EnderDragonPart part ? !part.getParent().isDead()
                : entity instanceof LivingEntity && !(entity instanceof EnderDragon) && entity.isValid();
            if (hittable && entity != shooter && crosses(entity, next)) {
                location = next;
                hitEntity(entity);
                return false;
            }
        }
        return true;
    }

    /** Whether the segment from here to next meets the entity's box (width wide, height high, from its feet). */
    private boolean crosses(Entity entity, Location next) {
        Location at = entity.getLocation();
        double half = entity.getWidth() / 2;
        double[] from = {location.getX(), location.getY(), location.getZ()}, to = {next.getX(), next.getY(), next.getZ()};
        double[] min = {at.getX() - half, at.getY(), at.getZ() - half}, max = {at.getX() + half, at.getY() + entity.getHeight(), at.getZ() + half};
        double enter = 0, exit = 1;
        for (int i = 0; i < 3; i++) {
            double d = to[i] - from[i];
            if (d == 0 && (from[i] < min[i] || from[i] > max[i])) return false;
            if (d == 0) continue;
            double t1 = (min[i] - from[i]) / d, t2 = (max[i] - from[i]) / d;
            enter = Math.max(enter, Math.min(t1, t2));
            exit = Math.min(exit, Math.max(t1, t2));
        }
        return enter <= exit;
    }

    /** The hit event, then the projectile is gone. */
    protected void hitEntity(Entity entity) {
        fireHit(entity, null);
        remove();
    }

    protected void fireHit(Entity entity, Block block) {
        BlockFace face = null;
        if (block != null) {
            for (BlockFace f : BlockFace.values()) {
                if (block.getX() + f.getModX() == location.getBlockX() && block.getY() + f.getModY() == location.getBlockY()
                    && block.getZ() + f.getModZ() == location.getBlockZ()) face = f;
            }
        }
        Bukkit.getPluginManager().callEvent(new ProjectileHitEvent(this, entity, block, face));
    }
}
