/*
 * Handles /fireat: validates three coordinate arguments, resolves them to a destination and
 * launches the held missile there from the player's position.
 */
package cn.daltavia.project.icbmbukkit.commandexecutor;

import cn.daltavia.project.spigotcommons.Chat;
import cn.daltavia.project.spigotcommons.Coordinate;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * <h1>FireAtCommandExecutor</h1>
 * /fireat ~ ~ ~ <code>发射主手上的导弹到指定位置。</code>
 **/
public class FireAtCommandExecutor extends AbstractLaunchableCommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if (!(commandSender instanceof Player)) return false;
        Player shooter = (Player) commandSender;
        // Returning true after a warning suppresses Bukkit's usage message; only non-players get
        // false.
        if (args.length != 3) {
            Chat.warn(shooter, "general.argument_error");
            return true;
        }
        Location src = shooter.getLocation();
        if (!Coordinate.isValidCoordinate(args)) {
            Chat.warn(shooter, "general.invalid_coordinate");
            return true;
        }
        // The shooter's location is passed as the reference the three arguments are resolved
        // against.
        Location dst = Coordinate.parse(args, shooter.getLocation());
        launchMissileByItemStackInMainHand(src, dst, shooter);
        return true;
    }
}
