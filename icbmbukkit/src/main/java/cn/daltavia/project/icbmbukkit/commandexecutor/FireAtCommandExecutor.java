/*
 * Handles /fireat, firing a missile at given x y z coordinates. A player gives three coordinates,
 * optionally with an item name, and the missile starts at the player; the console gives
 * coordinates, item name and world name, and the missile starts at the destination itself.
 */
package cn.daltavia.project.icbmbukkit.commandexecutor;

import cn.daltavia.project.spigotcommons.Coordinate;
import cn.daltavia.project.spigotcommons.Messenger;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class FireAtCommandExecutor implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        // Accepted shapes: a player with 3 arguments, which uses the main-hand item, or 4, which
        // names the item; the console with exactly 5, x y z item world. Any other sender, such as
        // a command block, is refused.
        if (!(((commandSender instanceof Player) && (args.length == 3 || args.length == 4))
                ||
                ((commandSender instanceof ConsoleCommandSender) && args.length == 5))
        ) {
            Messenger.warn(commandSender, "general.argument_error");
            return true;
        }

        String[] coordinateLiteral = Arrays.copyOfRange(args, 0, 3);
        if (!Coordinate.isValidCoordinate(coordinateLiteral)) {
            Messenger.warn(commandSender, "general.invalid_coordinate");
            return true;
        }
        // The console has no position, so a relative ~ coordinate has nothing to resolve against
        // and is refused.
        if (commandSender instanceof ConsoleCommandSender) {
            for (String c : coordinateLiteral) {
                if ("~".equals(c)) {
                    Messenger.warn(commandSender, "general.invalid_coordinate");
                    return true;
                }
            }
        }

        Location dst;
        // A player's coordinates resolve against the player's own location; the console's against
        // the world named in the fifth argument.
        if (commandSender instanceof Player) dst = Coordinate.parse(coordinateLiteral, ((Player) commandSender).getLocation());
        else {
            World world = Bukkit.getWorld(args[4]);
            if (world == null) {
                Messenger.warn(commandSender, "command.fireat.invalid_world_name");
                return true;
            }
            dst = Coordinate.parse(coordinateLiteral, world);
        }

        if (commandSender instanceof Player) {
            Location src = ((Player) commandSender).getLocation();
            switch (args.length) {
                case 3 -> LaunchCommandExecutorTool.launchMissileByItemStackInMainHand(src, dst, (Player) commandSender);
                case 4 -> LaunchCommandExecutorTool.launchMissileByItemName(args[3], src, dst, commandSender);
            }
        } else LaunchCommandExecutorTool.launchMissileByItemName(args[3], dst, dst, commandSender);


        return true;
    }
}
