/*
 * Carpet-bombing missile that, after the base message, sets off TNT-strength explosions along two
 * crossing rectangles around the impact, then removes dropped items nearby.
 */
package cn.daltavia.project.icbmbukkit.missile;

import cn.daltavia.project.spigotcommons.Const;
import cn.daltavia.project.spigotcommons.iterator.AlwaysTopRectFromCenterPos;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class CarpetBombingMissile extends AbstractMissile {
    public CarpetBombingMissile(Location src, Location dst, CommandSender shooter) {
        super(src, dst, shooter);
    }

    @Override
    void explosionEffect() {
        super.explosionEffect();
        // A 50 by 25 and a 25 by 50 rectangle form a cross, so the area where they overlap gets
        // blasts from both lists.
        List<Location> cross1 = new AlwaysTopRectFromCenterPos(finalLocation, 50, 25).iter();
        List<Location> cross2 = new AlwaysTopRectFromCenterPos(finalLocation, 25, 50).iter();

        int count = 0;

        for (Location loc : cross1) {
            // Only every fifth location, index 0, 5, 10 and so on, gets an explosion.
            if (count % 5 == 0) {
                world.createExplosion(loc, Const.TNT_EXPLOSION_INTENSITY);
            }

            count++;
        }

        count = 0;

        for (Location loc : cross2) {
            if (count % 5 == 0) {
                world.createExplosion(loc, Const.TNT_EXPLOSION_INTENSITY);
            }

            count++;
        }

        // Removes dropped items within 50 blocks on each axis, which includes the blocks dropped
        // by the blasts.
        for (Entity itemDrop : world.getNearbyEntities(finalLocation, 50, 50, 50)) {
            if (itemDrop.getType() == EntityType.DROPPED_ITEM) {
                itemDrop.remove();
            }
        }
    }
}
