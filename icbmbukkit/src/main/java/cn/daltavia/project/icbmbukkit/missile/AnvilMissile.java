/*
 * Anvil missile that, after the base message, drops five stacked layers of falling anvils over a 7
 * by 7 area above the impact.
 */
package cn.daltavia.project.icbmbukkit.missile;

import cn.daltavia.project.spigotcommons.iterator.RectFromCenterPos;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.FallingBlock;

public class AnvilMissile extends AbstractMissile {
    public AnvilMissile(Location src, Location dst, CommandSender shooter) {
        super(src, dst, shooter);
    }

    @Override
    void explosionEffect() {
        super.explosionEffect();
        // This moves finalLocation itself, so the grid and the sound both sit ten blocks above the
        // impact.
        finalLocation.add(0, 10, 0);
        List<Location> locList = new RectFromCenterPos(finalLocation, 7, 7).iter();

        for (int y = 0; y < 5; y++) {
            for (Location loc : locList) {
                FallingBlock anvil = world.spawnFallingBlock(loc, Material.ANVIL.createBlockData());
                anvil.setCustomName(AnvilMissile.class.getSimpleName());
                anvil.setDropItem(false);
                anvil.setHurtEntities(true);
                // Each grid location is shifted in place, so the next pass spawns three blocks
                // higher: layers at +10, +13, +16, +19 and +22.
                loc.add(0, 3, 0);
            }
        }

        playSound(finalLocation, "icbmbukkit:sound.anvil_missile_anvil_hit");
    }
}
