/*
 * Lists block locations in y layers under an x by z rectangle. The rectangle itself is left out.
 * Layer one is one block below it, so x = 3, z = 3, y = 2 gives 18 locations.
 */
package cn.daltavia.project.spigotcommons.iterator;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;

public class CubeFromTopCenterPos {

	private final Location center;
	private final int x;
	private final int z;
	private final int y;


	public CubeFromTopCenterPos (Location center, int x, int z, int y) {
		this.center = center;
		this.x = x;
		this.z = z;
		this.y = y;
	}


	public List<Location> iter () {
		List<Location> result = new ArrayList<>();
		List<Location> surface = new RectFromCenterPos(center, x, z).iter();

		for (int yOffset = 1; yOffset <= y; yOffset++) {
			for (Location loc : surface) {
				result.add(loc.clone().add(0, -1 * yOffset, 0));
			}
		}
		return result;
	}

}
