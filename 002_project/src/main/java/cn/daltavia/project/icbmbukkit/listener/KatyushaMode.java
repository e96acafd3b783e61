/*
 * Launches a plugin missile straight from the player's hand when they right-click a block while
 * holding it. Homing missiles use the player's own location as both start and end point. Every
 * other missile flies to the default destination stored for the player's UUID in
 * DataExchange.DEFAULT_DST. A missing permission, an unset destination or a failed launch cancels
 * the interaction, and a successful launch leaves it uncancelled.
 */
package cn.daltavia.project.icbmbukkit.listener;

import cn.daltavia.project.icbmbukkit.DataExchange;
import cn.daltavia.project.icbmbukkit.manager.ItemStackManager;
import cn.daltavia.project.icbmbukkit.missile.AbstractMissile;
import cn.daltavia.project.icbmbukkit.missile.HomingMissile;
import cn.daltavia.project.spigotcommons.Chat;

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
        // The missile test runs before the permission check, so right-clicks with ordinary items
        // never produce a warning.
        if (!ItemStackManager.isItemStackMissile(itemStack)) return;
        if (!shooter.hasPermission("icbmBukkit.KatyushaMode")) {
            Chat.warn(shooter, "katyusha_mode.permission_check_failed");
            event.setCancelled(true);
            return;
        }
        AbstractMissile missile;
        // isSimilar ignores stack size, so a stack of several homing missiles still matches the
        // single template.
        if (itemStack.isSimilar(ItemStackManager.HOMING_MISSILE))
            missile = new HomingMissile(shooter.getLocation(), shooter.getLocation(), shooter);
        else {
            // Make sure that the player has
            // set the default destination
            if (!DataExchange.DEFAULT_DST.containsKey(shooter.getUniqueId())) {
                Chat.warn(shooter, "general.default_destination_not_set");
                event.setCancelled(true);
                return;
            }
            missile = ItemStackManager.getMissileInstanceByItemStack(itemStack, shooter.getLocation(), DataExchange.DEFAULT_DST.get(shooter.getUniqueId()), shooter);
        }
        assert missile != null;
        boolean result = missile.launch();
        if (!result) event.setCancelled(true);
    }
}
