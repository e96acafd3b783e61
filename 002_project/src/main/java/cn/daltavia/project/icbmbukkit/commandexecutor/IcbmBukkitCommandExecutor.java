/*
 * Handles /icbmbukkit by dispatching on the first argument. Its subcommands set, show or clear the
 * player's default destination in DataExchange.DEFAULT_DST, give missile items to a named player,
 * and report or clear the bound tracking target in DataExchange.TRACKER_BIND. Others refresh
 * inventory item text for the player's language or show the about text. With no arguments it shows
 * help. Every path for a player returns true, so Bukkit prints its usage message only for
 * non-player senders.
 */
package cn.daltavia.project.icbmbukkit.commandexecutor;

import cn.daltavia.project.icbmbukkit.DataExchange;
import cn.daltavia.project.icbmbukkit.manager.I18nManager;
import cn.daltavia.project.icbmbukkit.manager.ItemStackManager;
import cn.daltavia.project.spigotcommons.Chat;
import cn.daltavia.project.spigotcommons.Coordinate;

import java.util.Arrays;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.attribute.Attribute;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * <h1>IcbmBukkitCommandExecutor</h1>
 * /icbmbukkit setDefaultDst <code>设定默认发射目标 (可选: <x> <y> <z> 若留空则为当前位置)</code> <br>
 * /icbmbukkit clearDefaultDst <code>清除默认发射目标</code> <br>
 * /icbmbukkit getDefaultDst <code>获取默认发射目标</code> <br>
 * /icbmbukkit give <玩家> <导弹名> <数量> <code>获取导弹 (若留空则只给予1发)</code> <br>
 * /icbmbukkit getTracking <code>获取追踪目标信息</code> <br>
 * /icbmbukkit clearTracking <code>清除追踪目标</code>
 **/
public class IcbmBukkitCommandExecutor implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if (!(commandSender instanceof Player)) return false;
        Player executor = (Player) commandSender;
        if (args.length == 0) {
            Chat.inform(executor, "command.icbmBukkit.help");
            return true;
        }
        // Subcommand names match exactly, case included, since this is a string switch; unknown
        // names fall to the default warning.
        switch (args[0]) {
            case "setDefaultDst":
                // Every branch of this inner switch returns, so control never falls through into
                // clearDefaultDst.
                switch (args.length) {
                    case 1: // /icbmbukkit setDefaultDst
                        Location loc = executor.getLocation();
                        DataExchange.DEFAULT_DST.put(executor.getUniqueId(), loc);
                        Chat.inform(executor, "command.icbmBukkit.default_destination_updated", Coordinate.toFormatString(loc));
                        return true;
                    case 4: // /icbmbukkit setDefaultDst <x> <y> <z>
                        // Copies arguments 1 to 3 so the coordinate helpers see only x y z; for
                        // example, setDefaultDst 10 64 -5 yields {10, 64, -5}.
                        String[] tmp = Arrays.copyOfRange(args, 1, 4);
                        if (!Coordinate.isValidCoordinate(tmp)) {
                            Chat.warn(executor, "general.invalid_coordinate");
                            return true;
                        }
                        // The executor's location is passed as the reference for resolving the
                        // coordinates, and the stored value replaces any earlier default.
                        loc = Coordinate.parse(tmp, executor.getLocation());
                        DataExchange.DEFAULT_DST.put(executor.getUniqueId(), loc);
                        Chat.inform(executor, "command.icbmBukkit.default_destination_updated", Coordinate.toFormatString(loc));
                        return true;
                    default:
                        Chat.warn(executor, "general.argument_error");
                        return true;
                }
            case "clearDefaultDst":
                // Removing an absent key does nothing, so clearing with no default set still
                // reports success.
                DataExchange.DEFAULT_DST.remove(executor.getUniqueId());
                Chat.inform(executor, "command.icbmBukkit.default_destination_cleared");
                break;
            case "getDefaultDst":
                // Checked first so a missing default is reported rather than passed to the
                // formatter.
                if (!DataExchange.DEFAULT_DST.containsKey(executor.getUniqueId())) {
                    Chat.inform(executor, "general.default_destination_not_set");
                    break;
                }
                Location defaultDst = DataExchange.DEFAULT_DST.get(executor.getUniqueId());
                Chat.inform(executor, "command.icbmBukkit.default_destination_get", Coordinate.toFormatString(defaultDst));
                break;
            case "give":
                // Three arguments give one missile; a fourth sets the amount.
                if (args.length != 3 && args.length != 4) {
                    Chat.warn(executor, "general.argument_error");
                    return true;
                }
                Player given = Bukkit.getPlayer(args[1]);
                if (given == null) {
                    Chat.warn(executor, "general.target_player_not_exist", args[1]);
                    return true;
                }
                // The name is reused below as the key for each player's localised item name in the
                // messages.
                ItemStack missileItem = ItemStackManager.getMissileItemStackByName(args[2]);
                if (missileItem == null) {
                    Chat.warn(executor, "command.icbmBukkit.invalid_missile_name");
                    return true;
                }
                // Display name and lore are set for the receiving player before cloning, so the
                // given copies carry them.
                ItemStackManager.updateItemStackDisplayAndLore(given, missileItem);
                int amount = 1;
                if (args.length == 4) {
                    // isNumeric rejects signs and decimals, and toInt falls back to -1 for values
                    // beyond int range, so 5 passes while -3, 2.5 and 99999999999 are rejected
                    // before parseInt runs.
                    if (!StringUtils.isNumeric(args[3]) || NumberUtils.toInt(args[3], -1) < 0) {
                        Chat.warn(executor, "command.icbmBukkit.invalid_amount");
                        return true;
                    }
                    amount = Integer.parseInt(args[3]);
                }
                // An amount of 0 is accepted: nothing is added to the inventory, but both players
                // are still told that 0 were given.
                if (amount > 0) {
                    ItemStack givenStack = missileItem.clone();
                    givenStack.setAmount(amount);
                    given.getInventory().addItem(givenStack);
                }
                Chat.inform(executor, "command.icbmBukkit.give_giver", amount, I18nManager.getItemStackDisplay(executor.getLocale(), args[2]), given.getName());
                Chat.inform(given, "command.icbmBukkit.give_given", amount, I18nManager.getItemStackDisplay(given.getLocale(), args[2]), executor.getName());
                break;
            case "getTracking":
                // Here the map is keyed by the executor's UUID and holds the tracked entity's
                // UUID.
                UUID uuid = DataExchange.TRACKER_BIND.get(executor.getUniqueId());
                if (uuid == null) {
                    Chat.warn(executor, "homing_missile.tracking_nothing");
                    return true;
                }
                LivingEntity trackingEntity = (LivingEntity) Bukkit.getEntity(uuid);
                // The entity may have despawned, died or been unloaded since it was bound; any of
                // these ends the report.
                if (trackingEntity == null || trackingEntity.isDead() || !trackingEntity.isValid()) {
                    Chat.warn(executor, "homing_missile.target_dead_or_invalid");
                    return true;
                }
                Chat.inform(executor, "tracker.track_successfully", trackingEntity.getName(), Coordinate.toFormatString(trackingEntity.getLocation()));
                double maxHealth = trackingEntity.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue();
                double health = trackingEntity.getHealth();
                // Health is sent as a percentage of the max-health attribute; for example, 15 of
                // 20 gives 75.0.
                Chat.inform(executor,"homing_missile.health",health/maxHealth*100);
                break;
            case "clearTracking":
                // Like clearDefaultDst, this reports success even when no binding existed.
                DataExchange.TRACKER_BIND.remove(executor.getUniqueId());
                Chat.inform(executor, "command.icbmBukkit.tracking_cleared");
                break;
            case "languageAutoAdaptive":
                // Rebuilds the missile item text in the executor's own inventory for their current
                // locale.
                ItemStackManager.updatePlayerInventory(executor);
                Chat.inform(executor,"command.icbmBukkit.language_auto_adaptive");
                break;
            case "about":
                Chat.inform(executor, "command.icbmBukkit.about");
                break;
            default:
                Chat.warn(executor, "general.argument_error");
                break;
        }
        // Subcommands that break instead of returning end here and report success.
        return true;
    }
}
