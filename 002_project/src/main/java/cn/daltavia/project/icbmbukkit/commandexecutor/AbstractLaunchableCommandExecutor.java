/*
 * Base for launch commands: turns the missile item in the player's main hand into a missile
 * between two locations, launches it, and consumes one item on success.
 */
package cn.daltavia.project.icbmbukkit.commandexecutor;

import cn.daltavia.project.icbmbukkit.manager.ItemStackManager;
import cn.daltavia.project.icbmbukkit.missile.AbstractMissile;
import cn.daltavia.project.spigotcommons.Chat;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandExecutor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public abstract class AbstractLaunchableCommandExecutor implements CommandExecutor {
    void launchMissileByItemStackInMainHand(Location src, Location dst, Player shooter) {
        ItemStack itemStack = shooter.getInventory().getItemInMainHand();
        AbstractMissile missile = ItemStackManager.getMissileInstanceByItemStack(itemStack, src, dst, shooter);
        if (missile == null) {
            Chat.warn(shooter, "general.not_holding_missile");
            return;
        }
        boolean result = missile.launch();
        // Only a successful launch by a non-creative player uses up ammunition; for example, a
        // stack of 3 becomes 2, and a failed launch keeps all 3.
        if (result && !shooter.getGameMode().equals(GameMode.CREATIVE)) {
            itemStack.setAmount(itemStack.getAmount() - 1);
        }
    }
}
