// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): the server's commands by name and alias.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SimpleCommandMap {
    private final Map<String, Command> knownCommands = new LinkedHashMap<>();

    public Command getCommand(String name) { return knownCommands.get(name.toLowerCase(Locale.ROOT)); }

    public boolean register(String fallbackPrefix, Command command) {
        String name = command.getName().toLowerCase(Locale.ROOT);
        boolean registered = knownCommands.putIfAbsent(name, command) == null;
        knownCommands.putIfAbsent(fallbackPrefix.toLowerCase(Locale.ROOT) + ":" + name, command);
        for (String alias : command.getAliases()) knownCommands.putIfAbsent(alias.toLowerCase(Locale.ROOT), command);
        return registered;
    }

    /** False for an unknown command. */
    public boolean dispatch(CommandSender sender, String commandLine) {
        String[] parts = commandLine.replaceFirst("^/", "").split(" ");
        Command command = getCommand(parts[0]);
        if (command == null) return false;
        try {
            command.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
        } catch (RuntimeException | Error e) {
            e.printStackTrace();
            sender.sendMessage("\u00a7cAn internal error occurred while attempting to perform this command");
        }
        return true;
    }

    /** Arguments: the words after the name (a trailing space gives an empty one); no space: command names. */
    public List<String> tabComplete(CommandSender sender, String commandLine) {
        String line = commandLine.replaceFirst("^/", "");
        int space = line.indexOf(' ');
        List<String> names = new ArrayList<>();
        if (space < 0) {
            for (String name : knownCommands.keySet()) if (name.startsWith(line.toLowerCase(Locale.ROOT))) names.add(name);
            return names;
        }
        Command command = getCommand(line.substring(0, space));
        return command == null ? null : command.tabComplete(sender, line.substring(0, space), line.substring(space + 1).split(" ", -1));
    }
}
