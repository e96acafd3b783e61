/*
 * Static helpers for Bukkit block coordinates. They check coordinate triples against world bounds
 * and turn command-style string triples into Locations, where "~" takes the matching axis of a
 * fallback location. They also format a location to two decimals and search a block column for the
 * nearest block not in the PENETRABLE_BLOCK set. The upward search calls the downward one first to
 * decide whether to move at all.
 */
package cn.daltavia.project.spigotcommons;

import org.apache.commons.lang.math.NumberUtils;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Coordinate {
    public static boolean isValidCoordinate(double x, double y, double z) {
        // Horizontal axes allow ±30,000,000 and height allows ±4096, both bounds inclusive.
        return x >= -30000000 && x <= 30000000 && y >= -4096 && y <= 4096 && z >= -30000000 && z <= 30000000;
    }

    public static boolean isValidCoordinate(Vector coordinate) {
        return isValidCoordinate(coordinate.getX(), coordinate.getY(), coordinate.getZ());
    }

    public static boolean isValidCoordinate(Location coordinate) {
        return isValidCoordinate(coordinate.toVector());
    }

    // 特判坐标字符串数组
    public static boolean isValidCoordinate(String[] strings) {
        if (strings.length != 3) {
            return false;
        }
        // Works on a copy so that replacing "~" below never changes the caller's array.
        strings = strings.clone();
        for (int i = 0; i <= 2; i++) {
            if (!NumberUtils.isNumber(strings[i])) {
                if ("~".equals(strings[i])) {
                    // "~" only stands for an offset, so it is checked as 0; the real value comes
                    // from parse.
                    strings[i] = "0";
                } else {
                    return false;
                }
            }
        }
        double x = NumberUtils.toDouble(strings[0]);
        double y = NumberUtils.toDouble(strings[1]);
        double z = NumberUtils.toDouble(strings[2]);
        return isValidCoordinate(x, y, z);
    }

    /**
     * Needs at least three elements, because indices 0 to 2 are read without a length check.
     */
    public static Location parse(String[] strings, Location defaultLocation) {
        double x = 0, y = 0, z = 0;
        // case会穿透，但后续下标会覆盖前面写入的值
        for (int i = 0; i <= 2; i++) {
            if ("~".equals(strings[i])) {
                switch (i) {
                    case 0:
                        x = defaultLocation.getX();
                    case 1:
                        y = defaultLocation.getY();
                    case 2:
                        z = defaultLocation.getZ();
                    default:
                }
            } else {
                switch (i){
                    case 0:
                        x = NumberUtils.toDouble(strings[0]);
                    case 1:
                        y = NumberUtils.toDouble(strings[1]);
                    case 2:
                        z = NumberUtils.toDouble(strings[2]);
                    default:
                }
            }
        }
        return new Location(defaultLocation.getWorld(), x, y, z);
    }

    // 强制parse（不判默认坐标
    public static Location parse(String[] strings, World world) {
        return new Location(world, NumberUtils.toDouble(strings[0]), NumberUtils.toDouble(strings[1]), NumberUtils.toDouble(strings[2]));
    }

    public static String toFormatString(Location coordinate) {
        // For example, a location at 1.5, 64, -3.25 gives "(X:1.50 Y:64.00 Z:-3.25)".
        return String.format("(X:%.2f Y:%.2f Z:%.2f)", coordinate.getX(), coordinate.getY(), coordinate.getZ());
    }

    public static Location getHighestBlockLocationExceptPenetrable(Location loc) {
        Location location = loc.getWorld().getHighestBlockAt(loc).getLocation();
        // Steps down one block at a time from the column's highest block while it is penetrable.
        // If it reaches VOID_AIR, it gives up and returns the original loc.
        while (true) {
            if (Const.PENETRABLE_BLOCK.contains(location.getBlock().getType())) {
                location.add(0, -1, 0);
            } else {
                return location;
            }
            if (location.getBlock().getType() == Material.VOID_AIR) {
                return loc;
            }
        }
    }

    public static Location getLowestBlockLocationAboveExceptPenetrable(Location beginLocation) {
        // If the ground top is at or below the start, there is nothing above to reach, so the
        // start is returned.
        if (getHighestBlockLocationExceptPenetrable(beginLocation).getY() <= beginLocation.getY()) {
            return beginLocation;
        }
        Location location = beginLocation.clone();
        // Climbs from the start and stops at the first block above it that is not penetrable.
        do {
            location.add(0, 1, 0);
        } while (Const.PENETRABLE_BLOCK.contains(location.getBlock().getType()));
        return location;
    }
}
