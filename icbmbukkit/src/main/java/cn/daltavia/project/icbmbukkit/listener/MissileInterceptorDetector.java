/*
 * Turns a sign written on a chest into a missile interceptor. The first line must read
 * "[Interceptor]" and the second one of Standard, Advanced or Ultra, both matched exactly. For a
 * permitted player, the four lines are rewritten as a coloured label showing the type and placer.
 * Then an interceptor of that type is built with the sign's location as centre, the placer's UUID
 * and the chest's location; it is launched and added to MissileInterceptorTool's list.
 */
package cn.daltavia.project.icbmbukkit.listener;

import cn.daltavia.project.icbmbukkit.missileinterceptor.AbstractMissileInterceptor;
import cn.daltavia.project.icbmbukkit.missileinterceptor.MissileInterceptorTool;
import cn.daltavia.project.spigotcommons.Messenger;

import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

public class MissileInterceptorDetector implements Listener {
    @EventHandler
    public void onSignChange(SignChangeEvent event) {
        // Signs that are not on a chest or do not match the header and type are left alone, with
        // no message.
        if (
            !MissileInterceptorTool.isSignAttachedToChest((Sign) event.getBlock().getState())
            || !"[Interceptor]".equals(event.getLine(0))
            || (
                !"Standard".equals(event.getLine(1))
                && !"Advanced".equals(event.getLine(1))
                && !"Ultra".equals(event.getLine(1))
            )
        ) return;
        // The event is not cancelled here, so the sign keeps the text as typed, but no interceptor
        // is created.
        if (!event.getPlayer().hasPermission("icbmBukkit.permission.missile_interceptor")) {
            Messenger.warn(event.getPlayer(), "missile_interceptor.permission_check_failed");
            return;
        }
        String type = event.getLine(1);
        event.setLine(0, String.format("%s%s%s", ChatColor.GREEN, ChatColor.BOLD, "[Interceptor]"));
        event.setLine(1, String.format("%s%sType: %s", ChatColor.BLUE, ChatColor.BOLD, type));
        event.setLine(2, String.format("%s%sPlaced by:", ChatColor.YELLOW, ChatColor.BOLD));
        event.setLine(
            3, String.format("%s%s%s", ChatColor.YELLOW, ChatColor.BOLD, event.getPlayer().getName())
        );
        Location center = event.getBlock().getLocation();
        Block storageChest = MissileInterceptorTool.getBlockSignAttachedTo(
            (Sign) event.getBlock().getState()
        );
        UUID playerUuid = event.getPlayer().getUniqueId();
        AbstractMissileInterceptor missileInterceptor =
            MissileInterceptorTool.getMissileInterceptorInstanceByType(
                type, center, playerUuid, storageChest.getLocation()
            );
        // Launched first, then registered, so the list holds only interceptors that have been
        // started.
        missileInterceptor.launch();
        MissileInterceptorTool.addToMissileInterceptorList(missileInterceptor);
        Messenger.inform(event.getPlayer(), "missile_interceptor.placed_successfully");
    }
}
