// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): who holds a permission by default.
package org.bukkit.permissions;

import java.util.Locale;

public enum PermissionDefault {
    TRUE, FALSE, OP, NOT_OP;

    public boolean getValue(boolean op) { return this == TRUE || this == OP && op || this == NOT_OP && !op; }

    /** true, false, op, not op (notop, not_op, !op); else null. */
    public static PermissionDefault getByName(String name) {
        return switch (name.toLowerCase(Locale.ROOT).replaceAll("[ _]", "")) {
            case "true" -> TRUE;
            case "false" -> FALSE;
            case "op" -> OP;
            case "notop", "!op" -> NOT_OP;
            default -> null;
        };
    }
}
