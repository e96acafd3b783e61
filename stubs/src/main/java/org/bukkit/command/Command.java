// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): a named command with aliases, usage and description.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public abstract class Command {
    private final String name;
    private String description = "", usageMessage = "";
    private List<String> aliases = new ArrayList<>();

    protected Command(String name) { this.name = name; }
    public String getName() { return name; }
    public void setDescription(String description) { this.description = description == null ? "" : description; }
    public String getUsage() { return usageMessage; }
    public void setUsage(String usage) { usageMessage = usage == null ? "" : usage; }
    public List<String> getAliases() { return aliases; }
    public void setAliases(List<String> aliases) { this.aliases = new ArrayList<>(aliases); }
    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

    public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
        List<String> names = new ArrayList<>();
        String last = args.length == 0 ? "" : args[args.length - 1].toLowerCase(Locale.ROOT);
        // Every online player is offered here, unlike Bukkit, which skips players the sending
        // player cannot see.
        for (Player player : Bukkit.getOnlinePlayers()) {
            if (player.getName().toLowerCase(Locale.ROOT).startsWith(last)) names.add(player.getName());
        }
        names.sort(String.CASE_INSENSITIVE_ORDER);
        return names;
    }
}
