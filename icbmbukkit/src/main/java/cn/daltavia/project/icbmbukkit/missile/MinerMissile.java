/*
 * Missile that digs a shaft at the impact point. After the base step, it breaks every non-bedrock
 * block in a CubeFromTopCenterPos region so those blocks drop as items, then puts water at the
 * bottom.
 */
package cn.daltavia.project.icbmbukkit.missile;

import cn.daltavia.project.spigotcommons.iterator.AlwaysTopRectFromCenterPos;
import cn.daltavia.project.spigotcommons.iterator.CubeFromTopCenterPos;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;

public class MinerMissile extends AbstractMissile{


    public MinerMissile(Location src, Location dst, CommandSender shooter) {
        super(src, dst, shooter);
    }

    @Override
    void explosionEffect() {
        super.explosionEffect();

        // Breaks blocks with their drops in the 5, 5, 20 cube at the blast point, leaving bedrock
        // in place.
        List<Location> locList = new CubeFromTopCenterPos(finalLocation, 5, 5, 20).iter();
        for (Location loc : locList) {
            if (loc.getBlock().getType() != Material.BEDROCK){
                loc.getBlock().breakNaturally();
            }
        }

        // 在坑底注水
        finalLocation.add(0, -20, 0);
        // The line above moves finalLocation itself down 20, so this rectangle is taken 20 below
        // the impact point and finalLocation stays moved.
        locList = new AlwaysTopRectFromCenterPos(finalLocation, 5, 5).iter();
        for (Location loc : locList) {
            // Water replaces each block in the rectangle whatever its type.
            loc.getBlock().setType(Material.WATER);
        }

    }
}
