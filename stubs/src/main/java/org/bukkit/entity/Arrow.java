// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): an arrow.
package org.bukkit.entity;

import org.bukkit.Location;

public class Arrow extends AbstractArrow {
    public Arrow(Location location) {
        super(location, EntityType.ARROW);
    }
}
