package cn.daltavia.project.icbmbukkit.tabcompleter;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class TabCompleterTool {
    static final List<String> RELATIVE_COORDINATE = Collections.singletonList("~");

    /**
     * The candidates that start with what is already typed, in any case.
     */
    static List<String> filter(List<String> candidates, String typed) {
        return candidates.stream().filter(candidate -> StringUtils.startsWithIgnoreCase(candidate, typed)).collect(Collectors.toList());
    }

    static List<String> onlinePlayerNames() {
        return Bukkit.getOnlinePlayers().stream().map(Player::getName).collect(Collectors.toList());
    }

    static List<String> worldNames() {
        return Bukkit.getWorlds().stream().map(World::getName).collect(Collectors.toList());
    }
}
