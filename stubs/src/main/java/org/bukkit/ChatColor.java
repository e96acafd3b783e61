// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): chat colour and format codes.
package org.bukkit;

public enum ChatColor {
    GOLD('6'), BLUE('9'), GREEN('a'), RED('c'), YELLOW('e'), BOLD('l'), ITALIC('o'), RESET('r');

    public static final char COLOR_CHAR = '\u00A7';
    private final String text;

    ChatColor(char code) {
        text = "" + COLOR_CHAR + code;
    }

    @Override
    public String toString() {
        return text;
    }

    public static String stripColor(String input) {
        return input == null ? null : input.replaceAll("(?i)" + COLOR_CHAR + "[0-9a-fk-or]", "");
    }
}
