// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): whoever runs a command: a player or the console.
package org.bukkit.command;

import org.bukkit.Bukkit;
import org.bukkit.Server;

public interface CommandSender {
    void sendMessage(String message);
    String getName();
    boolean hasPermission(String name);

    default void sendMessage(String... messages) {
        for (String message : messages) sendMessage(message);
    }

    default Server getServer() { return Bukkit.getServer(); }
}
