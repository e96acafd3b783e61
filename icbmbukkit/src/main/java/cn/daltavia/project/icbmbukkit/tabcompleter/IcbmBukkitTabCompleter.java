package cn.daltavia.project.icbmbukkit.tabcompleter;

import cn.daltavia.project.icbmbukkit.ProjectConst;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

/**
 * The sub-command first; then x y z for setDefaultDst (players), player and item for give.
 */
public class IcbmBukkitTabCompleter implements TabCompleter {
    /**
     * The sub-commands the console can run; the others are for players only.
     */
    private static final List<String> CONSOLE_SUB_COMMANDS = Arrays.asList("give", "about");

    @Override
    public List<String> onTabComplete(CommandSender commandSender, Command command, String label, String[] args) {
        String typed = args[args.length - 1];
        if (args.length == 1) return TabCompleterTool.filter(commandSender instanceof Player ? ProjectConst.ICBMBUKKIT_SUB_COMMANDS : CONSOLE_SUB_COMMANDS, typed);
        if ("setDefaultDst".equals(args[0]) && commandSender instanceof Player && args.length <= 4)
            return TabCompleterTool.filter(TabCompleterTool.RELATIVE_COORDINATE, typed);
        if ("give".equals(args[0]) && args.length == 2) return TabCompleterTool.filter(TabCompleterTool.onlinePlayerNames(), typed);
        if ("give".equals(args[0]) && args.length == 3) return TabCompleterTool.filter(ProjectConst.PLUGIN_ITEM_NAMES, typed);
        return Collections.emptyList();
    }
}
