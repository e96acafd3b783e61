package cn.daltavia.project.icbmbukkit.tabcompleter;

import cn.daltavia.project.icbmbukkit.ProjectConst;

import java.util.Collections;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

/**
 * fireat x y z [missile] for players; fireat x y z missile world for the console, which may not
 * use "~".
 */
public class FireAtTabCompleter implements TabCompleter {
    @Override
    public List<String> onTabComplete(CommandSender commandSender, Command command, String label, String[] args) {
        String typed = args[args.length - 1];
        switch (args.length) {
            case 1, 2, 3 -> {
                if (commandSender instanceof Player) return TabCompleterTool.filter(TabCompleterTool.RELATIVE_COORDINATE, typed);
            }
            case 4 -> {
                return TabCompleterTool.filter(ProjectConst.MISSILE_ITEM_NAMES, typed);
            }
            case 5 -> {
                if (!(commandSender instanceof Player)) return TabCompleterTool.filter(TabCompleterTool.worldNames(), typed);
            }
        }
        return Collections.emptyList();
    }
}
