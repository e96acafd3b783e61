// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): the console: named CONSOLE, an operator holding every permission.
package org.bukkit.command;

import org.bukkit.Bukkit;

public class ConsoleCommandSender implements CommandSender {
    public void sendMessage(String message) { Bukkit.getServer().message(getName(), message); }
    public String getName() { return "CONSOLE"; }
    public boolean hasPermission(String name) { return true; }
}
