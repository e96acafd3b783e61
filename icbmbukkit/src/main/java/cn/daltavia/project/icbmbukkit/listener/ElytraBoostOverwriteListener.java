package cn.daltavia.project.icbmbukkit.listener;

import cn.daltavia.project.icbmbukkit.manager.ItemStackManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Stops a missile item from boosting elytra flight as a firework rocket would; the item is not
 * spent.
 */
public class ElytraBoostOverwriteListener implements Listener {
    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        if (event.getAction() != Action.RIGHT_CLICK_AIR || !event.getPlayer().isGliding()) return;
        if (ItemStackManager.isItemStackMissile(event.getItem())) event.setCancelled(true);
    }
}
