package cn.daltavia.project.spigotcommons;

public class Random {

	private static final java.util.Random RANDOM = new java.util.Random();


	/**
	 * True with a chance of percentage in 100: 30 gives true about 30 times in 100 calls.
	 */
	public static boolean percentagePossibility (int percentage) {
		return RANDOM.nextInt(100) < percentage;
	}

}
