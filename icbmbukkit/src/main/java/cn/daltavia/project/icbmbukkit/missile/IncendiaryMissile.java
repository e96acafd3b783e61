/*
 * Missile that sets fire around finalLocation after the base impact step, taking each point from
 * AlwaysTopRectFromCenterPos called with 9 and 9.
 */
package cn.daltavia.project.icbmbukkit.missile;

import cn.daltavia.project.spigotcommons.iterator.AlwaysTopRectFromCenterPos;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;

public class IncendiaryMissile extends AbstractMissile{


    public IncendiaryMissile(Location src, Location dst, CommandSender shooter) {
        super(src, dst, shooter);
    }

    @Override
    void explosionEffect() {
        super.explosionEffect();

        // Every location in the rectangle gets fire, with no spacing as in CarpetBombingMissile.
        List<Location> locList = new AlwaysTopRectFromCenterPos(finalLocation, 9, 9).iter();
        for (Location loc : locList) {
            // setType puts fire at each point whatever block is there, with no check first.
            loc.getBlock().setType(Material.FIRE);
        }
    }
}
