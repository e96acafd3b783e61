/*
 * Runs the plugin's root command: onCommand switches on the first argument, checks the argument
 * count and sender type, and calls one private static helper per subcommand. The player-only
 * subcommands read and write per-player entries, keyed by the player's UUID, in the shared maps
 * DataExchange.DEFAULT_DST and DataExchange.TRACKER_BIND. The clear subcommands also delete the
 * stored copy through DataExchange.PERSISTENT_DATA_MANAGER. The give subcommand works for any
 * sender and puts missile item stacks into an online player's inventory. Every reply is an i18n
 * key sent through Messenger, and onCommand returns true on every path, so Bukkit never prints the
 * command's usage text.
 */
package cn.daltavia.project.icbmbukkit.commandexecutor;

import cn.daltavia.project.icbmbukkit.DataExchange;
import cn.daltavia.project.icbmbukkit.manager.ItemStackManager;
import cn.daltavia.project.spigotcommons.Coordinate;
import cn.daltavia.project.spigotcommons.Messenger;
import cn.daltavia.project.spigotcommons.manager.I18nManager;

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

public class IcbmBukkitCommandExecutor implements CommandExecutor {
    /**
     * A null strLoc means "use where the player stands". Otherwise the three strings must pass
     * Coordinate.isValidCoordinate and are then parsed by Coordinate.parse, which is also given
     * the player's current location. Invalid input only warns and leaves any earlier destination
     * in place. This method writes only the in-memory map; it makes no persistent write.
     */
    private static void setDefaultDst(Player player, String[] strLoc) {
        Location loc;
        if (strLoc == null) loc = player.getLocation();
        else {
            if (!Coordinate.isValidCoordinate(strLoc)) {
                Messenger.warn(player, "general.invalid_coordinate");
                return;
            }
            loc = Coordinate.parse(strLoc, player.getLocation());
        }
        DataExchange.DEFAULT_DST.put(player.getUniqueId(), loc);
        Messenger.inform(
            player,
            "command.icbmBukkit.default_destination_updated",
            Coordinate.toFormatString(loc)
        );
    }
    /**
     * Clears the in-memory entry and the persisted one, so the destination does not come back the
     * next time the player's data is loaded. The confirmation is sent even if no destination was
     * set.
     */
    private static void clearDefaultDst(Player player) {
        DataExchange.DEFAULT_DST.remove(player.getUniqueId());
        DataExchange.PERSISTENT_DATA_MANAGER.deleteDefaultDst(player.getUniqueId());
        Messenger.inform(player, "command.icbmBukkit.default_destination_cleared");
    }
    /**
     * The not-set message reuses the katyusha_mode key, so it reads the same as the warning the
     * right-click launcher gives.
     */
    private static void getDefaultDst(Player player) {
        if (!DataExchange.DEFAULT_DST.containsKey(player.getUniqueId())) {
            Messenger.inform(player, "katyusha_mode.default_destination_not_set");
            return;
        }
        Location loc = DataExchange.DEFAULT_DST.get(player.getUniqueId());
        Messenger.inform(
            player, "command.icbmBukkit.default_destination_get", Coordinate.toFormatString(loc)
        );
    }
    /**
     * Reports what the player's tracker is bound to. The bound UUID is resolved with
     * Bukkit.getEntity, and a missing, dead or invalid entity is rejected before any of its state
     * is read.
     */
    private static void getTracking(Player player) {
        UUID uuid = DataExchange.TRACKER_BIND.get(player.getUniqueId());
        if (uuid == null) {
            Messenger.warn(player, "homing_missile.tracking_nothing");
            return;
        }
        LivingEntity trackingEntity = (LivingEntity) Bukkit.getEntity(uuid);
        if (trackingEntity == null || trackingEntity.isDead() || !trackingEntity.isValid()) {
            Messenger.warn(player, "homing_missile.target_dead_or_invalid");
            return;
        }
        Messenger.inform(
            player,
            "tracker.track_successfully",
            trackingEntity.getName(),
            Coordinate.toFormatString(trackingEntity.getLocation())
        );
        // Health is shown as a percentage of the GENERIC_MAX_HEALTH attribute. For example, health
        // 10 with max 20 gives 10 / 20 * 100 = 50.0.
        double maxHealth = trackingEntity.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue(),
            health = trackingEntity.getHealth();
        Messenger.inform(player, "homing_missile.health", health / maxHealth * 100);
    }
    /**
     * Like clearDefaultDst, this removes the binding both in memory and in persistent storage.
     */
    private static void clearTracking(Player player) {
        DataExchange.TRACKER_BIND.remove(player.getUniqueId());
        DataExchange.PERSISTENT_DATA_MANAGER.deleteTrackerBind(player.getUniqueId());
        Messenger.inform(player, "command.icbmBukkit.tracking_cleared");
    }
    /**
     * Asks ItemStackManager to refresh the plugin items already in the player's inventory, then
     * confirms.
     */
    private static void languageAutoAdaptive(Player player) {
        ItemStackManager.updatePlayerInventory(player);
        Messenger.inform(player, "command.icbmBukkit.language_auto_adaptive");
    }
    /**
     * Checks run in order: receiver, then item name, then amount. Bukkit.getPlayer finds only
     * online players. The item's display and lore are set for the receiver before the amount is
     * checked.
     */
    private static void give(CommandSender sender, String receiver, String itemName, String amount) {
        Player receiverP = Bukkit.getPlayer(receiver);
        if (receiverP == null) {
            Messenger.warn(sender, "general.target_player_not_exist", receiver);
            return;
        }
        ItemStack itemStack = ItemStackManager.getMissileItemStackByName(itemName);
        if (itemStack == null) {
            Messenger.warn(sender, "command.icbmBukkit.invalid_plugin_item_name");
            return;
        }
        ItemStackManager.updateItemStackDisplayAndLore(receiverP, itemStack);
        // isNumeric rejects signs and other non-digits, so "-3" and "abc" fail. NumberUtils.toInt
        // returns -1 when the digits do not fit in an int (e.g. "99999999999"), and the < 0 test
        // catches that, so the parseInt below cannot throw.
        if (!StringUtils.isNumeric(amount) || NumberUtils.toInt(amount, -1) < 0) {
            Messenger.warn(sender, "command.icbmBukkit.invalid_amount");
            return;
        }
        int amountI = Integer.parseInt(amount);
        // Adds the same stack once per unit, one addItem call each. An amount of "0" passes the
        // checks, adds nothing, and still sends both messages.
        for (int i = 0; i < amountI; i++) receiverP.getInventory().addItem(itemStack);
        // A player sender sees the item name in their own locale; a non-player sender, such as the
        // console, gets I18nManager's locale-less display name.
        if (sender instanceof Player player) Messenger.inform(
            player,
            "command.icbmBukkit.give_sender",
            amount,
            I18nManager.getItemStackDisplay(player.getLocale(), itemName),
            receiverP.getName()
        );
        else Messenger.inform(
            sender,
            "command.icbmBukkit.give_sender",
            amount,
            I18nManager.getItemStackDisplay(itemName),
            receiverP.getName()
        );
        // The receiver is told in their own locale, with the amount as the original string and the
        // sender's name.
        Messenger.inform(
            receiverP,
            "command.icbmBukkit.give_receiver",
            amount,
            I18nManager.getItemStackDisplay(receiverP.getLocale(), itemName),
            sender.getName()
        );
    }
    /**
     * args[0] is matched case-sensitively against the subcommand names; anything else, including
     * wrong argument counts, gets general.argument_error.
     */
    public boolean onCommand(
        CommandSender commandSender, Command command, String label, String[] args
    ) {
        // A bare command shows the help text instead of an error.
        if (args.length == 0) {
            Messenger.inform(commandSender, "command.icbmBukkit.help");
            return true;
        }
        switch (args[0]) {
            case "setDefaultDst" : {
                // Player-only subcommands turn any other sender away before the cast to Player.
                if (!(commandSender instanceof Player)) {
                    Messenger.warn(
                        commandSender, "general.command_executor_must_be_a_player"
                    );
                    return true;
                }
                // One argument sets the destination to the player's location. Four take x y z:
                // "setDefaultDst 10 64 -5" has length 4, and copyOfRange(args, 1, 4) yields ["10",
                // "64", "-5"].
                switch (args.length) {
                    case 1 -> setDefaultDst((Player) commandSender, null);
                    case 4 -> setDefaultDst((Player) commandSender, Arrays.copyOfRange(args, 1, 4));
                    default -> Messenger.warn(commandSender, "general.argument_error");
                }
                break;
            }
            case "clearDefaultDst" : {
                if (!(commandSender instanceof Player)) {
                    Messenger.warn(
                        commandSender, "general.command_executor_must_be_a_player"
                    );
                    return true;
                }
                if (args.length == 1) clearDefaultDst((Player) commandSender);
                else Messenger.warn(commandSender, "general.argument_error");
                break;
            }
            case "getDefaultDst" : {
                if (!(commandSender instanceof Player)) {
                    Messenger.warn(
                        commandSender, "general.command_executor_must_be_a_player"
                    );
                    return true;
                }
                if (args.length == 1) getDefaultDst((Player) commandSender);
                else Messenger.warn(commandSender, "general.argument_error");
                break;
            }
            case "give" : {
                switch (args.length) {
                    // give takes a receiver and item name plus an optional amount, defaulting to
                    // "1". It is not player-only, so the console can use it.
                    case 3 -> give(commandSender, args[1], args[2], "1");
                    case 4 -> give(commandSender, args[1], args[2], args[3]);
                    default -> Messenger.warn(commandSender, "general.argument_error");
                }
                break;
            }
            case "getTracking" : {
                if (!(commandSender instanceof Player)) {
                    Messenger.warn(
                        commandSender, "general.command_executor_must_be_a_player"
                    );
                    return true;
                }
                if (args.length == 1) getTracking((Player) commandSender);
                else Messenger.warn(commandSender, "general.argument_error");
                break;
            }
            case "clearTracking" : {
                if (!(commandSender instanceof Player)) {
                    Messenger.warn(
                        commandSender, "general.command_executor_must_be_a_player"
                    );
                    return true;
                }
                if (args.length == 1) clearTracking((Player) commandSender);
                else Messenger.warn(commandSender, "general.argument_error");
                break;
            }
            case "languageAutoAdaptive" : {
                if (!(commandSender instanceof Player)) {
                    Messenger.warn(
                        commandSender, "general.command_executor_must_be_a_player"
                    );
                    return true;
                }
                if (args.length == 1) languageAutoAdaptive((Player) commandSender);
                else Messenger.warn(commandSender, "general.argument_error");
                break;
            }
            // about needs no player and no extra arguments.
            case "about" : {
                if (args.length == 1) Messenger.inform(commandSender, "command.icbmBukkit.about");
                else Messenger.warn(commandSender, "general.argument_error");
                break;
            }
            default : Messenger.warn(commandSender, "general.argument_error");
        }
        return true;
    }
}
