/*
 * Acts only in daytime, outside 12300 to 23850; at night only the base message is sent. It sets
 * the time to Const.TIME_MIDNIGHT and fills a 3 by 3 by 3 cube hanging 4 blocks above the blast
 * point with lava. It then turns some blocks of a 20 by 20 by 5 box into netherrack and places
 * fire on each column's top block. Finally it sets each living entity within radius 20 on fire.
 */
package cn.daltavia.project.icbmbukkit.missile;

import cn.daltavia.project.spigotcommons.Const;
import cn.daltavia.project.spigotcommons.iterator.CubeFromTopCenterPos;
import cn.daltavia.project.spigotcommons.iterator.SphereLivingEntitiesFromCenterPos;

import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.LivingEntity;

/**
 * 放热导弹
 * 在白天使用
 * 加热，增温并溅射
 */
public class ExothermicMissile extends AbstractMissile{

    /**
     * 放热导弹，与吸热导弹完全相反
     * 时间单位为tick，12300-23850是夜晚
     */
    public ExothermicMissile(Location src, Location dst, CommandSender shooter) {
        super(src, dst, shooter);
    }
    /**
     * 随机数
     * @param a 下界
     * @param b 上界
     * @return 随机值
     */
    private int randInt(int a, int b){
        // Math.random() is in [0, 1), so the result runs from a up to b - 1. For example,
        // randInt(0, 200) gives 0 to 199.
        return a + (int)(Math.random() * (b - a));
    }

    @Override
    void explosionEffect() {
        super.explosionEffect();

        long time = world.getTime();
        if (time >= 12300 && time <= 23850) {
            return;
        }

        world.setTime(Const.TIME_MIDNIGHT);

        // A clone is raised so the finalLocation field stays at the blast point for the netherrack
        // and entity steps below.
        Location finalLocationClone = finalLocation.clone().add(0, 4, 0);
        List<Location> locList = new CubeFromTopCenterPos(finalLocationClone,3, 3,3).iter();
        for (Location loc : locList) {
            loc.getBlock().setType(Material.LAVA);
        }


        locList = new CubeFromTopCenterPos(finalLocation, 20, 20,5).iter();
        for (Location loc : locList) {
            int randomNum = randInt(0, 200);
            // With values 0 to 199, the values 0 to 50 (51 of 200, about 25%) turn the block into
            // netherrack.
            if (randomNum <= 50) {
                loc.getBlock().setType(Material.NETHERRACK);
            }
            // This runs for every position, whatever the random roll. It replaces the topmost
            // block of that position's column with fire, so each column is handled once per layer
            // of the box.
            world.getHighestBlockAt(loc).setType(Material.FIRE);
        }

        List<UUID> uuidList = new SphereLivingEntitiesFromCenterPos(finalLocation, 20).iter();
        for (UUID uuid : uuidList) {
            LivingEntity livingEntity = (LivingEntity) Bukkit.getEntity(uuid);
            // 600 ticks is 30 seconds at 20 ticks per second.
            livingEntity.setFireTicks(600);
        }
    }
}
