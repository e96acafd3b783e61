/*
 * Sends the plugin's resource pack, identified by URL and SHA-1 hash, to each player shortly after
 * they join, then reacts to the status the client reports. The three behaviour flags are read from
 * DataExchange.CONFIG once, when the class is initialised, so later config changes are not seen by
 * this class. Servers below 1.18.1 get the two-argument setResourcePack. There, forcing is done by
 * kicking players who decline; newer servers pass the force flag to the client.
 */
package cn.daltavia.project.icbmbukkit.listener;

import cn.daltavia.project.icbmbukkit.DataExchange;
import cn.daltavia.project.icbmbukkit.ProjectConst;
import cn.daltavia.project.spigotcommons.BukkitVersion;
import cn.daltavia.project.spigotcommons.Const;
import cn.daltavia.project.spigotcommons.Messenger;
import cn.daltavia.project.spigotcommons.manager.I18nManager;

import java.math.BigInteger;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerResourcePackStatusEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class ResourcePackDetector implements Listener {
    private static final String RESOURCE_PACK_DOWNLOAD_URL
        = "https://downloads.example/icbmBukkit/resource_pack.zip";
    /**
     * The hash is given as hex and converted to raw bytes once, because setResourcePack takes it
     * as a byte array.
     */
    private static final byte[] SHA1_OF_RESOURCE_PACK
        = hexStringToByteArray("82220864f9763916a82ccbc16b81f8b337743ea2");
    private static final boolean FORCE_RESOURCE_PACK
        = DataExchange.CONFIG.getBoolean("force_resource_pack");
    private static final boolean KICK_WHEN_DOWNLOAD_FAILED
        = DataExchange.CONFIG.getBoolean("kick_when_resource_pack_download_failed");
    private static final boolean PROMPT_WHEN_SUCCESSFULLY_ENABLED
        = DataExchange.CONFIG.getBoolean("prompt_when_resource_pack_successfully_enabled");
    /**
     * BigInteger.toByteArray adds a leading zero byte when the top bit of the first byte is set,
     * to keep the number positive. That byte is dropped. For example, "ff" gives [0x00, 0xFF],
     * which becomes [0xFF].
     */
    private static byte[] hexStringToByteArray(String hexString) {
        byte[] byteArray = new BigInteger(hexString, 16).toByteArray();
        if (byteArray[0] == 0) {
            byte[] output = new byte[byteArray.length - 1];
            System.arraycopy(byteArray, 1, output, 0, output.length);
            return output;
        }
        return byteArray;
    }
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        // send the resource pack request 20 ticks after joining
        new BukkitRunnable() {
            @Override
            public void run() {
                // Versions below 1.18.1 use the setResourcePack form without the force flag; newer
                // versions pass FORCE_RESOURCE_PACK along.
                if (BukkitVersion.isCurrentVersionLowerThan(new int[] {1, 18, 1})) player
                    .setResourcePack(
                        RESOURCE_PACK_DOWNLOAD_URL, SHA1_OF_RESOURCE_PACK
                    );
                else player.setResourcePack(
                    RESOURCE_PACK_DOWNLOAD_URL, SHA1_OF_RESOURCE_PACK, FORCE_RESOURCE_PACK
                );
            }
        }.runTaskLater(ProjectConst.PLUGIN_INSTANCE, Const.TIME_ONE_SECOND);
    }
    @EventHandler
    public void onPlayerResourcePackStatus(PlayerResourcePackStatusEvent event) {
        Player player = event.getPlayer();
        PlayerResourcePackStatusEvent.Status status = event.getStatus();
        if (status == PlayerResourcePackStatusEvent.Status.DECLINED) {
            // When the pack is forced on a pre-1.18.1 server, a decline leads to a kick in the
            // player's locale; otherwise the player is only warned. Download failures kick only
            // when that config flag is set, and a successful load is announced only when its flag
            // is set. Other statuses do nothing.
            if (FORCE_RESOURCE_PACK
                && BukkitVersion.isCurrentVersionLowerThan(new int[] {1, 18, 1})
            ) player.kickPlayer(I18nManager.getString(
                player.getLocale(), "resource_pack.force_resource_pack_but_declined"
            ));
            else Messenger.warn(player, "resource_pack.request_prompt");
        } else if (
            status == PlayerResourcePackStatusEvent.Status.FAILED_DOWNLOAD
            && KICK_WHEN_DOWNLOAD_FAILED
        ) player.kickPlayer(I18nManager.getString(
            player.getLocale(), "resource_pack.download_failed_kick_prompt"
        ));
        else if (
            status == PlayerResourcePackStatusEvent.Status.SUCCESSFULLY_LOADED
            && PROMPT_WHEN_SUCCESSFULLY_ENABLED
        ) Messenger.inform(player, "resource_pack.successfully_enabled_prompt");
    }
}
