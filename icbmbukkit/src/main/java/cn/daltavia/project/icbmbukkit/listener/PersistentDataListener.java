/*
 * Loads each player's stored data through DataExchange.PERSISTENT_DATA_MANAGER when they join, and
 * unloads it when they quit.
 */
package cn.daltavia.project.icbmbukkit.listener;

import cn.daltavia.project.icbmbukkit.DataExchange;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PersistentDataListener implements Listener {
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        DataExchange.PERSISTENT_DATA_MANAGER.loadPlayerData(event.getPlayer());
    }
    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        DataExchange.PERSISTENT_DATA_MANAGER.unloadPlayerData(event.getPlayer());
    }
}
