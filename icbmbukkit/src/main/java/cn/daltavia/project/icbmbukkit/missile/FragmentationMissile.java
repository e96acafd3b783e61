/*
 * Spawns burning arrows over the blast point: a 9 by 9 grid of positions lifted 10 blocks, in five
 * layers 3 blocks apart.
 */
package cn.daltavia.project.icbmbukkit.missile;

import cn.daltavia.project.spigotcommons.iterator.RectFromCenterPos;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Arrow;

public class FragmentationMissile extends AbstractMissile{


    public FragmentationMissile(Location src, Location dst, CommandSender shooter) {
        super(src, dst, shooter);
    }

    @Override
    void explosionEffect() {
        super.explosionEffect();

        // This moves the shared finalLocation field after the base message has reported the
        // unraised point.
        finalLocation.add(0, 10, 0);
        List<Location> locList = new RectFromCenterPos(finalLocation, 9, 9).iter();
        for (int y = 0; y < 5; y++) {
            for (Location loc : locList) {
                world.spawn(loc, Arrow.class, arrow -> {
                    // Integer.MAX_VALUE fire ticks keeps each arrow burning for as long as it
                    // exists.
                    arrow.setFireTicks(Integer.MAX_VALUE);
                    arrow.setCustomName("FragmentationMissile");
                    arrow.setCustomNameVisible(false);
                });
                // This changes the list element in place, so the next layer spawns 3 blocks above
                // the previous one: +10, +13, +16, +19 and +22.
                loc.add(0, 3, 0);
            }
        }
    }
}
