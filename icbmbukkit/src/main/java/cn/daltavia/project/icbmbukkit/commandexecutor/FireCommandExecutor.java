/*
 * Handles /fire for players only: the missile flies from the player's position to the block they
 * are looking at, using the main-hand item with no arguments or the named item with one.
 */
package cn.daltavia.project.icbmbukkit.commandexecutor;

import cn.daltavia.project.spigotcommons.Const;
import cn.daltavia.project.spigotcommons.Messenger;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FireCommandExecutor implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if (!(commandSender instanceof Player)) {
            Messenger.warn(commandSender, "general.command_executor_must_be_a_player");
            return true;
        }

        Player shooter = (Player) commandSender;
        Location src = shooter.getLocation();
        // The destination is the first block along the line of sight, within 1000 blocks, that is
        // not in the penetrable set.
        Location dst = shooter.getTargetBlock(Const.PENETRABLE_BLOCK, 1000).getLocation();

        switch (args.length) {
            case 0 -> LaunchCommandExecutorTool.launchMissileByItemStackInMainHand(src, dst, shooter);
            case 1 -> LaunchCommandExecutorTool.launchMissileByItemName(args[0], src, dst, shooter);
            default -> Messenger.warn(commandSender, "general.argument_error");
        }

        return true;
    }
}
