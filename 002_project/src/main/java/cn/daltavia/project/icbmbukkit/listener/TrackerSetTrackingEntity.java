package cn.daltavia.project.icbmBukkit.Listener;

import cn.daltavia.project.icbmBukkit.Enum.PluginItemStack;
import cn.daltavia.project.icbmBukkit.Enum.SharedPool;
import cn.daltavia.project.icbmBukkit.Kernel.Chat;
import cn.daltavia.project.icbmBukkit.Kernel.Coordinate;
import cn.daltavia.project.icbmBukkit.Kernel.Universal;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftEnderDragonPart;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.EquipmentSlot;

public class TrackerSetTrackingEntity implements Listener {
    @EventHandler
    public void onPlayerInteractEntityEvent( PlayerInteractEntityEvent event ) {
        Player player = event.getPlayer();
        // Prevent firing event twice when using both hands
        if( event.getHand().equals(EquipmentSlot.HAND)
                && player.getInventory().getItemInMainHand().isSimilar(PluginItemStack.tracker) ) {
            Entity target = event.getRightClicked();
            /*
             * Right clicking the ender dragon hits one of its parts, which is not a LivingEntity,
             * so dragon parts are accepted separately and reported as "EnderDragon"
             */
            if( target instanceof LivingEntity || target instanceof CraftEnderDragonPart ) {
                // Each player has one binding; tracking a new entity replaces the previous target.
                SharedPool.HomingMissileBinding.put(player.getUniqueId(), target.getUniqueId());
                Chat.inform(player, Universal.formatString(
                        "Now tracking: {} at {}",
                        new String[]{
                                target instanceof CraftEnderDragonPart ? "EnderDragon" : target.getName(),
                                Coordinate.toFormatString(target.getLocation())
                        }
                ));
            } else {
                Chat.warn(player, "Trackers can only track living entities!");
            }
        }
    }
}
