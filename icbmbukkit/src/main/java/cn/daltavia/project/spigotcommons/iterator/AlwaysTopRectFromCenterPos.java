/*
 * Builds an x by z grid of columns centered on a location. Each point is moved to the surface
 * above the topmost solid block, so the result follows the terrain whatever the center's height.
 */
package cn.daltavia.project.spigotcommons.iterator;

import cn.daltavia.project.spigotcommons.Coordinate;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;

public class AlwaysTopRectFromCenterPos {

	private final Location center;
	private final int x;
	private final int z;


	public AlwaysTopRectFromCenterPos (Location center, int x, int z) {
		this.center = center.clone();
		this.x = x;
		this.z = z;
	}


	public List<Location> iter () {
		List<Location> result = new ArrayList<>();
		// Moves a copy, so the stored center stays. Integer halving: x = 5 covers offsets -2..2,
		// and x = 4 covers -2..1.
		Location center = this.center.clone().add(-x / 2, 0, -z / 2);
		for (int xOffset = 0; xOffset < x; xOffset++) {
			for (int zOffset = 0; zOffset < z; zOffset++) {
				result.add(Coordinate.getHighestBlockLocationExceptPenetrable(center));
				center.add(0, 0, 1);
			}
			// Moves to the next x column and steps back the z blocks the inner loop moved forward.
			center.add(1, 0, -z);
		}
		return result;
	}

}
