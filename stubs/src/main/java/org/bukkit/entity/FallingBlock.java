// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): a falling block; it becomes a block where it lands.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.data.BlockData;
import org.bukkit.event.entity.EntityChangeBlockEvent;

public class FallingBlock extends Entity {
    private final BlockData blockData;
    private final double startY;
    private boolean hurtEntities;

    public FallingBlock(Location location, BlockData blockData) {
        super(location, EntityType.FALLING_BLOCK);
        this.blockData = blockData.clone();
        startY = location.getY();
    }

    public Material getMaterial() { return blockData.getMaterial(); }
    public void setDropItem(boolean drop) { }
    public void setHurtEntities(boolean hurt) { hurtEntities = hurt; }

    /** Lands: EntityChangeBlockEvent, the block unless cancelled, 2 damage per block fallen (at most 40) to those below. */
    @Override
    protected void hitBlock(Block hit) {
        Block at = location.getBlock();
        EntityChangeBlockEvent event = new EntityChangeBlockEvent(this, at, blockData.clone());
        Bukkit.getPluginManager().callEvent(event);
        if (!event.isCancelled()) at.setBlockData(blockData);
        if (hurtEntities) {
            double damage = Math.min(40, 2 * Math.floor(startY - location.getY()));
            for (LivingEntity entity : getWorld().getLivingEntities()) {
                Location l = entity.getLocation();
                if (l.getBlockX() == at.getX() && l.getBlockZ() == at.getZ() && Math.abs(l.getY() - at.getY()) < 2) entity.damage(damage);
            }
        }
        remove();
    }
}
