/*
 * Parses the Bukkit version string into a {major, minor, patch} int array and compares such arrays
 * field by field. The isCurrent methods read the running server's version on every call, and any
 * array passed in must hold at least three elements.
 */
package cn.daltavia.project.spigotcommons;

import org.bukkit.Bukkit;

public class BukkitVersion {

	/**
	 * Keeps the text before the first hyphen and splits it on dots. "1.12.2-R0.1-SNAPSHOT" gives
	 * {1, 12, 2}, and "1.13-R0.1-SNAPSHOT" gives {1, 13, 0} because unfilled slots stay zero.
	 * Expects at most three numeric parts.
	 */
	public static int[] getFormatBukkitVersionFromRaw (String rawBukkitVersion) {
		int[] formatVersion = new int[3];
		// 1.12.?-R0.1-SNAPSHOT
		String versionNumber = rawBukkitVersion.split("-")[0];
		String[] parts = versionNumber.split("\\.");
		for (int i = 0; i < parts.length; i++) {
			formatVersion[i] = Integer.parseInt(parts[i]);
		}
		return formatVersion;
	}


	public static int[] getCurrentBukkitVersion () {
		return BukkitVersion.getFormatBukkitVersionFromRaw(Bukkit.getBukkitVersion());
	}


	public static boolean isVersionAEqualsVersionB (int[] versionA, int[] versionB) {
		return versionA[0] == versionB[0]
			&& versionA[1] == versionB[1]
			&& versionA[2] == versionB[2];
	}


	public static boolean isVersionANewerThanVersionB (int[] versionA, int[] versionB) {
		return versionA[0] > versionB[0]
			|| (versionA[0] == versionB[0] && versionA[1] > versionB[1])
			|| (versionA[0] == versionB[0] && versionA[1] == versionB[1] && versionA[2] > versionB[2]);
	}


	/**
	 * Lower means neither newer nor equal. {1, 12, 2} against {1, 13, 0} has the same major and a
	 * smaller minor, so it is lower.
	 */
	public static boolean isVersionALowerThanVersionB (int[] versionA, int[] versionB) {
		return !BukkitVersion.isVersionANewerThanVersionB(versionA, versionB)
			&& !BukkitVersion.isVersionAEqualsVersionB(versionA, versionB);
	}


	public static boolean isCurrentVersionEquals (int[] version) {
		return BukkitVersion.isVersionAEqualsVersionB(BukkitVersion.getCurrentBukkitVersion(), version);
	}


	public static boolean isCurrentVersionNewerThan (int[] version) {
		return BukkitVersion.isVersionANewerThanVersionB(BukkitVersion.getCurrentBukkitVersion(), version);
	}


	public static boolean isCurrentVersionLowerThan (int[] version) {
		return BukkitVersion.isVersionALowerThanVersionB(BukkitVersion.getCurrentBukkitVersion(), version);
	}

}
