/*
 * Endothermic missile whose effect works only while the world time lies in a set range. In that
 * range it sets the time to noon and scatters snow and ice through a block region under the
 * impact. It also slows and damages living entities within 40 blocks and plays its sound.
 */
package cn.daltavia.project.icbmbukkit.missile;

import cn.daltavia.project.icbmbukkit.ProjectConst;
import cn.daltavia.project.spigotcommons.Const;
import cn.daltavia.project.spigotcommons.Random;
import cn.daltavia.project.spigotcommons.iterator.CubeFromTopCenterPos;
import cn.daltavia.project.spigotcommons.iterator.SphereLivingEntitiesFromCenterPos;

import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.LivingEntity;

public class EndothermicMissile extends AbstractMissile {
    public EndothermicMissile(Location src, Location dst, CommandSender shooter) {
        super(src, dst, shooter);
    }

    @Override
    void explosionEffect() {
        super.explosionEffect();
        long time = world.getTime();

        // Outside 12300 to 23850 inclusive, only the base message is sent: no time change, blocks,
        // damage or sound.
        if (12300L <= time && time <= 23850L) {
            world.setTime(Const.TIME_NOON);
            List<Location> locList = new CubeFromTopCenterPos(finalLocation, 20, 20, 5).iter();

            for (Location loc : locList) {
                // Each block is snow with a 30% chance, otherwise ice with a 20% chance, so about
                // 30% snow, 14% ice (0.7 × 0.2) and 56% left as it was.
                if (Random.percentagePossibility(30)) {
                    loc.getBlock().setType(Material.SNOW_BLOCK);
                } else if (Random.percentagePossibility(20)) {
                    loc.getBlock().setType(Material.ICE);
                }
            }

            List<UUID> uuidList = new SphereLivingEntitiesFromCenterPos(finalLocation, 40).iter();

            for (UUID uuid : uuidList) {
                LivingEntity livingEntity = (LivingEntity) Bukkit.getEntity(uuid);
                livingEntity.addPotionEffects(ProjectConst.ENDOTHERMIC_MISSILE_EFFECTS);
                // A flat 4 damage is dealt after the effects are applied.
                livingEntity.damage(4);
            }

            playSound(finalLocation, "icbmbukkit:sound.endothermic_missile_and_exothermic_missile_powerdown");
        }
    }
}
