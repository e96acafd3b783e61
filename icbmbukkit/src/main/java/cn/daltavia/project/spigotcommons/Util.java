/*
 * String, distance and array helpers used by the plugin code.
 */
package cn.daltavia.project.spigotcommons;

import org.bukkit.Location;

public class Util {
    public static String camelCaseToUnderline(String camelCaseString) {
        StringBuilder resultBuilder = new StringBuilder();
        for (char c : camelCaseString.toCharArray()) {
            if ('A' <= c && c <= 'Z') {
                // Only ASCII A–Z get this treatment; "MaxHealth" gives "_max_health", and "ABC"
                // gives "_a_b_c".
                resultBuilder.append("_").append((char) ((c - 'A') + 'a'));
            } else {
                resultBuilder.append(c);
            }
        }
        // Drops the underscore that a leading capital produces, so "MaxHealth" ends as
        // "max_health".
        if (resultBuilder.indexOf("_") == 0) {
            resultBuilder.deleteCharAt(0);
        }
        return resultBuilder.toString();
    }

    public static double calculatePlaneDistance(Location a, Location b) {
        // Y is ignored; (0,_,0) to (3,_,4) gives 5.
        return Math.sqrt(Math.pow(a.getX() - b.getX(), 2) + Math.pow(a.getZ() - b.getZ(), 2));
    }

    public static int[] generateSymmetricalArray(int max) {
        // With max=2 this gives [-2,-1,0,1,2], and max=0 gives [0]. A negative max makes a
        // negative size, which throws NegativeArraySizeException.
        int[] result = new int[max * 2 + 1];
        for (int i = 0; i < result.length; i++) {
            result[i] = i - max;
        }
        return result;
    }
}
