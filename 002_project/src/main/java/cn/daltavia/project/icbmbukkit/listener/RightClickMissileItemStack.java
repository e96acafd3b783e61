/*
 * Stops a player from using a missile item on a block until a default fire destination is stored
 * for them, sending a reminder instead; the lookup is by the player's UUID in a shared map.
 */
package cn.daltavia.project.icbmBukkit.Listener;

import cn.daltavia.project.icbmBukkit.Enum.SharedPool;
import cn.daltavia.project.icbmBukkit.Kernel.Universal;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class RightClickMissileItemStack implements Listener {
    @EventHandler
    public void onRightClickMissileItemStack(PlayerInteractEvent event) {
        if (event.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
            Player player = event.getPlayer();
            ItemStack item_in_main_hand = player.getInventory().getItemInMainHand();
            // Null when this player has no default destination stored.
            Location to = SharedPool.DefaultFireDestination.get(player.getUniqueId());
            if (Universal.isMissile(item_in_main_hand) && to == null) {
                player.sendMessage("To use Katyusha mode, please set the default destination first!");
                // Cancelling keeps the item's normal block interaction from going ahead.
                event.setCancelled(true);
            }
        }
    }
}
