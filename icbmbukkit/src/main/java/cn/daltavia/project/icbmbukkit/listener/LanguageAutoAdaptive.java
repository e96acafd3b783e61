package cn.daltavia.project.icbmbukkit.listener;

import cn.daltavia.project.icbmbukkit.ProjectConst;
import cn.daltavia.project.icbmbukkit.manager.ItemStackManager;
import cn.daltavia.project.spigotcommons.Messenger;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLocaleChangeEvent;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Relabels the plugin items in a player's inventory when the client changes its language, as
 * "/icbmbukkit languageAutoAdaptive" does by hand.
 */
public class LanguageAutoAdaptive implements Listener {
    @EventHandler
    public void onPlayerLocaleChange(PlayerLocaleChangeEvent event) {
        Player player = event.getPlayer();
        // The event comes before the player's locale changes, so the relabel waits one tick.
        new BukkitRunnable() {
            @Override
            public void run() {
                ItemStackManager.updatePlayerInventory(player);
                Messenger.inform(player, "command.icbmBukkit.language_auto_adaptive");
            }
        }.runTaskLater(ProjectConst.PLUGIN_INSTANCE, 1L);
    }
}
