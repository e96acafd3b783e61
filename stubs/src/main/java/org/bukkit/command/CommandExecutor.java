// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): runs a command.
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
