/*
 * Handles /fireto, firing at an online player's current location; a player sender fires from their
 * own position, while the console fires from the target's location.
 */
package cn.daltavia.project.icbmbukkit.commandexecutor;

import cn.daltavia.project.spigotcommons.Coordinate;
import cn.daltavia.project.spigotcommons.Messenger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class FireToCommandExecutor implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        // A player may give only the target, using the main-hand item, or the target and an item
        // name; the console holds no item, so it must give both.
        if (!(((commandSender instanceof Player) && (args.length == 1 || args.length == 2))
                ||
              ((commandSender instanceof ConsoleCommandSender) && args.length == 2))
                ) {
            Messenger.warn(commandSender, "general.argument_error");
            return true;
        }

        Player targetPlayer = Bukkit.getPlayer(args[0]);
        if (targetPlayer == null) {
            Messenger.warn(commandSender, "general.target_player_not_exist", args[0]);
            return true;
        }

        Location dst = targetPlayer.getLocation();
        // The sender is told the target's name and coordinates before the launch is attempted.
        Messenger.inform(commandSender, "command.fireto.inform", targetPlayer.getName(), Coordinate.toFormatString(dst));

        Location src;
        if (commandSender instanceof Player) src = ((Player) commandSender).getLocation();
        else src = dst;
        switch (args.length) {
            // Only a player reaches this case, because the console check above demands two
            // arguments, so the cast holds.
            case 1 -> LaunchCommandExecutorTool.launchMissileByItemStackInMainHand(src, dst, (Player) commandSender);
            case 2 -> LaunchCommandExecutorTool.launchMissileByItemName(args[1], src, dst, commandSender);
        }


        return true;
    }
}
