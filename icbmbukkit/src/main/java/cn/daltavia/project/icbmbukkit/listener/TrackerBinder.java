package cn.daltavia.project.icbmbukkit.listener;

import cn.daltavia.project.icbmbukkit.DataExchange;
import cn.daltavia.project.icbmbukkit.manager.ItemStackManager;
import cn.daltavia.project.spigotcommons.Coordinate;
import cn.daltavia.project.spigotcommons.Messenger;

import org.bukkit.entity.EnderDragonPart;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.EquipmentSlot;

public class TrackerBinder implements Listener {
    @EventHandler
    public void onPlayerInteractEntityEvent( PlayerInteractEntityEvent event ) {
        Player player = event.getPlayer();
        // Prevent firing event twice when using both hands
        if( event.getHand().equals(EquipmentSlot.HAND)
                && "tracker".equals(ItemStackManager.getPluginItemStackItemName(player.getInventory().getItemInMainHand())) ) {
            Entity target = event.getRightClicked();
            /*
             * Right clicking the ender dragon hits one of its parts, which is not a LivingEntity,
             * so dragon parts are accepted separately and the dragon itself is bound
             */
            if( target instanceof EnderDragonPart ) target = ((EnderDragonPart) target).getParent();
            if( target instanceof LivingEntity ) {
                // Each player has one binding; tracking a new entity replaces the previous target.
                DataExchange.TRACKER_BIND.put(player.getUniqueId(), target.getUniqueId());
                Messenger.inform(player, "tracker.track_successfully",
                        target.getName(),
                        Coordinate.toFormatString(target.getLocation())
                );
            } else {
                Messenger.warn(player, "tracker.can_only_track_living_entities");
            }
        }
    }
}
