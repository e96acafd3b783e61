// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): a dropped item lying in the world.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class Item extends Entity {
    public Item(Location location, ItemStack itemStack) {
        super(location, EntityType.DROPPED_ITEM);
    }
}
