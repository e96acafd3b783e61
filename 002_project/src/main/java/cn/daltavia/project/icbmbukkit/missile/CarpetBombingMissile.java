/*
 * Sets off power-4 explosions along two crossed rectangles, 50 by 25 and 25 by 50, centred on the
 * blast point, at every fifth position of each list. Afterwards it removes dropped items in a
 * 100-block box (half-size 50) around the blast point.
 */
package cn.daltavia.project.icbmbukkit.missile;

import cn.daltavia.project.spigotcommons.iterator.AlwaysTopRectFromCenterPos;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class CarpetBombingMissile extends AbstractMissile {


    public CarpetBombingMissile(Location src, Location dst, Player shooter) {
        super(src, dst, shooter);
    }

    @Override
    void explosionEffect() {
        super.explosionEffect();

        List<Location> cross1 = new AlwaysTopRectFromCenterPos(finalLocation, 50, 25).iter();
        List<Location> cross2 = new AlwaysTopRectFromCenterPos(finalLocation, 25, 50).iter();

        // 第一串十字
        int count = 0;
        for (Location loc : cross1) {
            // Positions at indices 0, 5, 10 and so on explode; how far apart they are depends on
            // the order in which the iterator returns the rectangle.
            if (count % 5 == 0) world.createExplosion(loc, 4);
            count++;
        }
        // 第二串十字
        count = 0;
        for (Location loc : cross2) {
            if (count % 5 == 0) world.createExplosion(loc, 4);
            count++;
        }

        // 清除掉掉落物
        for (Entity itemDrop : world.getNearbyEntities(finalLocation, 50, 50, 50)) {
            if (itemDrop.getType() == EntityType.DROPPED_ITEM) itemDrop.remove();
        }
    }
}
