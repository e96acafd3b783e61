// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): a thrown or shot entity; it breaks on the block it hits.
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
