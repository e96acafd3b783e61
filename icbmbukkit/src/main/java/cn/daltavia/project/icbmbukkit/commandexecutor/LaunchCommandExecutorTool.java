/*
 * Launches missiles that ItemStackManager builds, either from a held or found item stack or from
 * an item name, flying from src to dst for a shooter. These package-private static helpers consume
 * one item only when the launch reports success and the shooter is not in creative mode. Launching
 * by name lets non-players and creative players fire without owning the item.
 */
package cn.daltavia.project.icbmbukkit.commandexecutor;

import cn.daltavia.project.icbmbukkit.ProjectConst;
import cn.daltavia.project.icbmbukkit.manager.ItemStackManager;
import cn.daltavia.project.icbmbukkit.missile.AbstractMissile;
import cn.daltavia.project.spigotcommons.Messenger;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class LaunchCommandExecutorTool {
    /**
     * getMissileInstanceByItemStack yields null when the stack is not a missile, and the shooter
     * is warned instead.
     */
    static void launchMissileByItemStack(
        ItemStack itemStack, Location src, Location dst, Player shooter
    ) {
        AbstractMissile missile
            = ItemStackManager.getMissileInstanceByItemStack(itemStack, src, dst, shooter);
        if (missile == null) {
            Messenger.warn(shooter, "general.not_holding_missile");
            return;
        }
        // The decrement waits for launch() to return true, so a refused launch keeps the item. A
        // stack of 1 drops to 0.
        boolean result = missile.launch();
        if (result && !GameMode.CREATIVE.equals(shooter.getGameMode())) {
            itemStack.setAmount(itemStack.getAmount() - 1);
        }
    }
    /**
     * Uses the main-hand item as the missile stack.
     */
    static void launchMissileByItemStackInMainHand(Location src, Location dst, Player shooter) {
        ItemStack itemStack = shooter.getInventory().getItemInMainHand();
        launchMissileByItemStack(itemStack, src, dst, shooter);
    }
    /**
     * The name must be in ProjectConst.MISSILE_ITEM_NAMES first. Non-player senders and creative
     * players get a missile built from the name alone; nothing is consumed and launch()'s result
     * is not checked.
     */
    static void launchMissileByItemName(
        String itemName, Location src, Location dst, CommandSender shooter
    ) {
        if (!ProjectConst.MISSILE_ITEM_NAMES.contains(itemName)) {
            Messenger.warn(shooter, "command.icbmBukkit.invalid_missile_item_name");
            return;
        }
        if (!(shooter instanceof Player shooterAsPlayer))
            ItemStackManager.getMissileInstanceByName(itemName, src, dst, shooter).launch();
        else if (GameMode.CREATIVE.equals(shooterAsPlayer.getGameMode()))
            ItemStackManager.getMissileInstanceByName(itemName, src, dst, shooter).launch();
        else {
            // A survival-style player must own the missile. The first matching stack in their
            // inventory goes through launchMissileByItemStack, so the same consume-on-success rule
            // applies.
            ItemStack itemStack = ItemStackManager.getFirstPluginItemStackInInventory(
                shooterAsPlayer.getInventory(), itemName
            );
            if (itemStack == null) {
                Messenger.warn(shooter, "general.dont_have_the_specified_missile");
                return;
            }
            launchMissileByItemStack(itemStack, src, dst, shooterAsPlayer);
        }
    }
}
