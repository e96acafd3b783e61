/*
 * Moves one player's default destination between the in-memory map DataExchange.DEFAULT_DST and
 * the persistent store, keyed by the player's UUID. Each branch reports a missing value or a
 * storage error to the player as a chat message.
 */
package cn.daltavia.project.icbmbukkit.commandexecutor;

import cn.daltavia.project.icbmbukkit.DataExchange;

import java.io.IOException;
import java.sql.SQLException;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * "load" copies the stored default destination into DEFAULT_DST; "save" writes the in-memory one
 * to the database. Expects a player sender and at least one argument.
 */
public class DemoCommandExecutor implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        Player player = (Player) commandSender;
        Location defaultDst = null;
        // Any other subcommand does nothing and still returns true.
        switch (args[0]) {
            case "load" -> {
                try {
                    // A null result means nothing is stored for this UUID, which the check below
                    // reports.
                    defaultDst = DataExchange.PERSISTENT_DATA_MANAGER.getDefaultDst(player.getUniqueId());
                } catch (IOException | ClassNotFoundException | SQLException e) {
                    e.printStackTrace();
                    player.sendMessage("Failed to read the default destination");
                    // Returning true rather than false keeps Bukkit from also printing the
                    // command's usage text after the error message.
                    return true;
                }
                if (defaultDst == null) {
                    player.sendMessage("No existing default destination");
                    return true;
                }
                // Replaces any destination already held in memory for this player, so an unsaved
                // in-memory value is lost.
                DataExchange.DEFAULT_DST.put(player.getUniqueId(), defaultDst);
            }
            case "save" -> {
                // Only the in-memory value is saved, so a player who never set or loaded one gets
                // the message below.
                defaultDst = DataExchange.DEFAULT_DST.get(player.getUniqueId());
                if (defaultDst == null) {
                    player.sendMessage("No existing default destination");
                    return true;
                }
                try {
                    DataExchange.PERSISTENT_DATA_MANAGER.updateDefaultDst(player.getUniqueId(), defaultDst);
                } catch (IOException | SQLException e) {
                    e.printStackTrace();
                    player.sendMessage("Failed to save the default destination");
                }
            }
        }


        // Every path ends in true, including storage failures, so Bukkit never shows usage text
        // for this command.
        return true;
    }
}
