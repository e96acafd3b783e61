package cn.daltavia.project.icbmbukkit.tabcompleter;

import cn.daltavia.project.icbmbukkit.ProjectConst;

import java.util.Collections;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

/**
 * fire [missile], for players only.
 */
public class FireTabCompleter implements TabCompleter {
    @Override
    public List<String> onTabComplete(CommandSender commandSender, Command command, String label, String[] args) {
        if (commandSender instanceof Player && args.length == 1) return TabCompleterTool.filter(ProjectConst.MISSILE_ITEM_NAMES, args[0]);
        return Collections.emptyList();
    }
}
