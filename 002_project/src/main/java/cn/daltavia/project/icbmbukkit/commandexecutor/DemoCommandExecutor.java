/*
 * Test command that launches a standard_missile from the player's position toward the block they
 * are looking at, without using any held item.
 */
package cn.daltavia.project.icbmbukkit.commandexecutor;

import cn.daltavia.project.icbmbukkit.manager.ItemStackManager;
import cn.daltavia.project.icbmbukkit.missile.AbstractMissile;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DemoCommandExecutor implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if (!(commandSender instanceof Player)) return false;
        Player shooter = (Player) commandSender;
        Location src = shooter.getLocation();
        // A null material set makes only air transparent, so the target is the first non-air block
        // within 500 blocks along the player's view.
        Location dst = shooter.getTargetBlock(null, 500).getLocation();
        AbstractMissile missile = ItemStackManager.getMissileInstanceByName("standard_missile", src, dst, shooter);
        assert missile != null;
        missile.launch();
        return true;
    }
}
