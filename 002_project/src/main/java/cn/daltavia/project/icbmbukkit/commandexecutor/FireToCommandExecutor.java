/*
 * Handles /fireto: looks up an online player by name and launches the held missile from the
 * sender's position to where that player stands at the moment of the command.
 */
package cn.daltavia.project.icbmbukkit.commandexecutor;

import cn.daltavia.project.spigotcommons.Chat;
import cn.daltavia.project.spigotcommons.Coordinate;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * <h1>FireToCommandExecutor</h1>
 * /fireto <玩家> <code>发射主手上的导弹到玩家所在的位置。</code>
 **/
public class FireToCommandExecutor extends AbstractLaunchableCommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if (!(commandSender instanceof Player)) return false;
        Player shooter = (Player) commandSender;
        if (args.length != 1) {
            Chat.warn(shooter, "general.argument_error");
            return true;
        }
        Location src = shooter.getLocation();
        // Null means no online player matches the name, which is reported instead of launching.
        Player targetPlayer = Bukkit.getPlayer(args[0]);
        if (targetPlayer == null) {
            Chat.warn(shooter, "general.target_player_not_exist", args[0]);
            return true;
        }
        Location dst = targetPlayer.getLocation();
        // The shooter is informed of the target before launching, so this message appears even if
        // the main hand holds no missile.
        Chat.inform(shooter, "command.fireto.inform", targetPlayer.getName(), Coordinate.toFormatString(dst));
        launchMissileByItemStackInMainHand(src, dst, shooter);
        return true;
    }
}
