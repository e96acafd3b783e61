package cn.daltavia.project.icbmbukkit.tabcompleter;

import cn.daltavia.project.icbmbukkit.ProjectConst;

import java.util.Collections;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

/**
 * fireto player [missile].
 */
public class FireToTabCompleter implements TabCompleter {
    @Override
    public List<String> onTabComplete(CommandSender commandSender, Command command, String label, String[] args) {
        switch (args.length) {
            case 1 -> {
                return TabCompleterTool.filter(TabCompleterTool.onlinePlayerNames(), args[0]);
            }
            case 2 -> {
                return TabCompleterTool.filter(ProjectConst.MISSILE_ITEM_NAMES, args[1]);
            }
        }
        return Collections.emptyList();
    }
}
