/*
 * Coordinate helpers for commands and world scans. They check that numbers or command arguments
 * fall in range and turn three arguments into a Location, where "~" takes that axis from a default
 * location. They also format a location for chat. Two column scans skip the passable block types
 * listed in Const: one walks down from the top, the other walks up from a start height.
 */
package cn.daltavia.project.spigotcommons;

import org.apache.commons.lang.math.NumberUtils;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Coordinate {

	/**
	 * Inclusive bounds: ±30,000,000 on x and z, ±4096 on y.
	 */
	public static boolean isValidCoordinate (double x, double y, double z) {
		return  x >= -3e7 && x <= 3e7
			&&  y >= -4.096e3 && y <= 4.096e3
			&&  z >= -3e7 && z <= 3e7;
	}

	public static boolean isValidCoordinate (Vector coordinate) {
		return Coordinate.isValidCoordinate(coordinate.getX(), coordinate.getY(), coordinate.getZ());
	}

	public static boolean isValidCoordinate (Location coordinate) {
		return Coordinate.isValidCoordinate(coordinate.toVector());
	}

	/**
	 * Only exactly three arguments pass. Each must be numeric or "~". "~" is checked as 0 here,
	 * because the real relative value is only known when the arguments are parsed.
	 */
	public static boolean isValidCoordinate (String[] strings) {
		if (strings.length != 3) {
			return false;
		}
		// Cloned so that putting "0" in place of "~" does not change the caller's array.
		strings = strings.clone();
		for (int index = 0; index <= 2; index++) {
			if (!NumberUtils.isNumber(strings[index])) {
				if (!"~".equals(strings[index])) {
					return false;
				} else {
					strings[index] = "0";
				}
			}
		}
		double x = NumberUtils.toDouble(strings[0]);
		double y = NumberUtils.toDouble(strings[1]);
		double z = NumberUtils.toDouble(strings[2]);

		return Coordinate.isValidCoordinate(x, y, z);
	}

	public static Location parse (String[] strings, Location defaultLocation) {
		double x = 0D, y = 0D, z = 0D;
		// Cases fall through; later indices overwrite the values set by earlier ones.
		for (int index = 0; index <= 2; index++) {
			if ("~".equals(strings[index])) {
				switch (index) {
				case 0:
					x = defaultLocation.getX();
				case 1:
					y = defaultLocation.getY();
				case 2:
					z = defaultLocation.getZ();
				}
			} else {
				switch (index) {
				case 0:
					x = NumberUtils.toDouble(strings[0]);
				case 1:
					y = NumberUtils.toDouble(strings[1]);
				case 2:
					z = NumberUtils.toDouble(strings[2]);
				}
			}
		}
		return new Location(defaultLocation.getWorld(), x, y, z);
	}

	public static Location parse (String[] strings, World world) {
		return new Location(world, NumberUtils.toDouble(strings[0]), NumberUtils.toDouble(strings[1]), NumberUtils.toDouble(strings[2]));
	}

	public static String toFormatString (Location coordinate) {
		return String.format("(X:%.2f Y:%.2f Z:%.2f)", coordinate.getX(), coordinate.getY(), coordinate.getZ());
	}

	/**
	 * Scans down from the column's highest block. Water, lava and air are skipped, and the result
	 * is one block above the first solid block found. If the scan reaches y = 1 without finding
	 * one, it falls back to the world's highest block in that column.
	 */
	public static Location getHighestBlockLocationExceptPenetrable (Location beginLocation) {
		World world = beginLocation.getWorld();
		Location loc = beginLocation.clone();
		int startY = world.getHighestBlockYAt(loc);
		for (int y = startY; y > 0; y--) {
			loc.setY(y);
			if (!Const.PENETRABLE_BLOCK.contains(loc.getBlock().getType())) {
				return loc.add(0, 1, 0);
			}
		}
		return world.getHighestBlockAt(loc).getLocation();
	}

	/**
	 * Scans upward from the start block's y up to 255. It returns the first block that is not
	 * passable itself, not the block above it. If none is found, the caller's original location is
	 * returned.
	 */
	public static Location getLowestBlockLocationAboveExceptPenetrable (Location beginLocation) {
		Location loc = beginLocation.clone();
		int startY = loc.getBlockY();
		for (int y = startY; y < 256; y++) {
			loc.setY(y);
			if (!Const.PENETRABLE_BLOCK.contains(loc.getBlock().getType())) {
				return loc;
			}
		}
		return beginLocation;
	}

}
