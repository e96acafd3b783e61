/*
 * Launches the missile held in the main hand when a player right-clicks a block, flying from the
 * player's location. The player needs the katyusha_mode permission. A homing missile is built with
 * the player's location as both source and destination. Any other missile needs a default
 * destination in DataExchange.DEFAULT_DST, and that destination must be in the player's current
 * world. The event is cancelled on every refusal and when launch() returns false; no item is
 * consumed here.
 */
package cn.daltavia.project.icbmbukkit.listener;

import cn.daltavia.project.icbmbukkit.DataExchange;
import cn.daltavia.project.icbmbukkit.manager.ItemStackManager;
import cn.daltavia.project.icbmbukkit.missile.AbstractMissile;
import cn.daltavia.project.icbmbukkit.missile.HomingMissile;
import cn.daltavia.project.spigotcommons.Messenger;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public class KatyushaMode implements Listener {
    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        if (event.getAction() != Action.RIGHT_CLICK_BLOCK) return;
        // The interaction may be raised once for each hand; only the main hand's event launches.
        if (event.getHand() != EquipmentSlot.HAND) return;
        Player shooter = event.getPlayer();
        ItemStack itemStack = shooter.getInventory().getItemInMainHand();
        if (!ItemStackManager.isItemStackMissile(itemStack)) return;
        // A missing permission cancels the interaction so the click has no further effect.
        if (!shooter.hasPermission("icbmBukkit.permission.katyusha_mode")) {
            Messenger.warn(shooter, "katyusha_mode.permission_check_failed");
            event.setCancelled(true);
            return;
        }
        AbstractMissile missile;
        // Homing missiles skip the default-destination checks entirely; only the other missiles
        // need a saved destination.
        if ("homing_missile".equals(ItemStackManager.getPluginItemStackItemName(itemStack)))
            missile = new HomingMissile(shooter.getLocation(), shooter.getLocation(), shooter);
        else {
            if (!DataExchange.DEFAULT_DST.containsKey(shooter.getUniqueId())) {
                Messenger.warn(shooter, "katyusha_mode.default_destination_not_set");
                event.setCancelled(true);
                return;
            }
            Location defaultDst = DataExchange.DEFAULT_DST.get(shooter.getUniqueId());
            // A destination saved in another world is refused, not launched across worlds.
            if (!defaultDst.getWorld().equals(shooter.getWorld())) {
                Messenger.warn(shooter, "katyusha_mode.must_be_in_the_same_world");
                event.setCancelled(true);
                return;
            }
            missile = ItemStackManager.getMissileInstanceByItemStack(
                itemStack, shooter.getLocation(), defaultDst, shooter
            );
        }
        assert missile != null;
        // On success the event is left uncancelled; on failure it is cancelled.
        boolean result = missile.launch();
        if (!result) event.setCancelled(true);
    }
}
