/*
 * Drops a block of falling anvils over the blast point: a 7 by 7 grid of positions lifted 10
 * blocks, spawned in five layers 3 blocks apart. The anvils hurt entities and leave no item.
 */
package cn.daltavia.project.icbmbukkit.missile;

import cn.daltavia.project.spigotcommons.iterator.RectFromCenterPos;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;

public class AnvilMissile extends AbstractMissile{


    /**
     *铁砧导弹
     *因为铁砧实体为有重力的方块实体，所以可以直接散开
     */
    public AnvilMissile(Location src, Location dst, Player shooter) {
        super(src, dst, shooter);
    }

    @Override
    void explosionEffect() {
        super.explosionEffect();
        // This moves the shared finalLocation field itself; the base message above already
        // reported the unraised point.
        finalLocation.add(0, 10, 0);
        List<Location> locList = new RectFromCenterPos(finalLocation, 7, 7).iter();
        for (int y = 0; y < 5; y++) {   // 一次下落5层铁砧
            for (Location loc : locList) {
                FallingBlock anvil = world.spawnFallingBlock(loc, Material.ANVIL.createBlockData());
                anvil.setCustomName("AnvilMissile");
                anvil.setDropItem(false);
                anvil.setHurtEntities(true);
                // This changes the list element in place, so each pass over the same list spawns 3
                // blocks higher: layers at +10, +13, +16, +19 and +22.
                loc.add(0, 3, 0);   // 下一层铁砧高出这一层铁砧3格
            }
        }
    }
}
