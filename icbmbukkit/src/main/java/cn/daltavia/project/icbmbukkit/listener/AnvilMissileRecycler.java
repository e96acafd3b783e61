package cn.daltavia.project.icbmbukkit.listener;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityChangeBlockEvent;

/*
 * EntityChangeBlockEvent is fired when a falling block "lands", i.e. turns into a real block.
 * Cancelling it for anvil missiles keeps them from leaving anvils behind.
 */
public class AnvilMissileRecycler implements Listener {
    /**
     * The entity type is checked first, so the cast to FallingBlock below always succeeds.
     */
    @EventHandler
    public void onEntityChangeBlock( EntityChangeBlockEvent event ) {
        if( event.getEntityType() == EntityType.FALLING_BLOCK ) {
            FallingBlock fallingBlock = (FallingBlock) event.getEntity();
            // Comparing from the literal side keeps a block with no custom name from throwing.
            if( fallingBlock.getMaterial() == Material.ANVIL && "AnvilMissile".equals(fallingBlock.getCustomName()) ) {
                event.setCancelled(true);
            }
        }
    }
}
