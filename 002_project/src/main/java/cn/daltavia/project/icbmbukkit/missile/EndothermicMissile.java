/*
 * Acts only at night, when the world time is between 12300 and 23850 inclusive; at other times
 * only the base message is sent. At night it sets the time to 6000 and scatters snow and ice
 * through a 20 by 20 by 5 box below the blast point. Then it gives each living entity within
 * radius 40 the endothermic effects and 4 damage.
 */
package cn.daltavia.project.icbmbukkit.missile;

import cn.daltavia.project.icbmbukkit.ProjectConst;
import cn.daltavia.project.spigotcommons.iterator.CubeFromTopCenterPos;
import cn.daltavia.project.spigotcommons.iterator.SphereLivingEntitiesFromCenterPos;

import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

/**
 * 吸热导弹
 * 在夜晚使用
 * 制冷，降温并对范围内的实体施加效果和伤害
 */
public class EndothermicMissile extends AbstractMissile{


    /**
     * 吸热导弹，与放热导弹完全相反
     * 时间单位为tick，12300-23850是夜晚
     */
    public EndothermicMissile(Location src, Location dst, Player shooter) {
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
        // randInt(0, 100) gives 0 to 99.
        return a + (int)(Math.random() * (b - a));
    }

    @Override
    void explosionEffect() {
        super.explosionEffect();
        long time = world.getTime();
        // Both ends of the night range are inclusive, so 12300 and 23850 both pass.
        if (time < 12300 || time > 23850){
            return;
        }
        // Time 6000 is noon, so the world moves to day once the effect runs.
        world.setTime(6000);
        List<Location> locList = new CubeFromTopCenterPos(finalLocation, 20, 20,5).iter();
        for (Location loc : locList) {
            int randomNum = randInt(0, 100);
            // With values 0 to 99, the values 0 to 20 (21 of 100) make snow and 80 to 90 (11 of
            // 100) make ice. The other 68 of 100 positions are left unchanged.
            if (randomNum <= 20){
                // 雪块
                loc.getBlock().setType(Material.SNOW_BLOCK);
            }else if (80<=randomNum&&randomNum<=90) {
                // 冰块
                loc.getBlock().setType(Material.ICE);
            }
        }
        // 溅射
        List<UUID> uuidList = new SphereLivingEntitiesFromCenterPos(finalLocation, 40).iter();
        for (UUID uuid : uuidList) {
            LivingEntity livingEntity = (LivingEntity) Bukkit.getEntity(uuid);
            livingEntity.addPotionEffects(ProjectConst.ENDOTHERMIC_MISSILE_EFFECTS);
            // The 4 damage is applied after the effects, so any effect that reduces damage is
            // already active.
            livingEntity.damage(4);
        }

    }
}
