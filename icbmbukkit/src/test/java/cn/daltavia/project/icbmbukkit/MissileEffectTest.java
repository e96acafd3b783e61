/*
 * Fires each missile through the console "fireat" command at its own x, 300 blocks from the next,
 * on y 64 and z 0, so that one shared plug-in start (the static harness h) serves every test
 * without blasts overlapping. The small helpers read back blocks, spawn zombies, count named
 * entities and tally blocks in a box. Each test then checks what the blast left: blocks, dead or
 * affected mobs, potion amplifiers, world time and weather. Tests share the world, so a test that
 * needs a set time or weather sets it or asserts it first.
 */
package cn.daltavia.project.icbmbukkit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

/**
 * Each missile's effect, and the clean-up of its arrows and anvils.
 */
class MissileEffectTest extends StartedPluginTest {
    /**
     * Fails at once unless the console gets exactly this one line, e.g. fire(1300, ...) must
     * answer "(X:1300.00 Y:64.00 Z:0.00)"; a missile that refuses the console cannot be fired with
     * it.
     */
    private static void fire(int x, String missile) {
        assertEquals(List.of("CONSOLE: Missile exploded at (X:" + x + ".00 Y:64.00 Z:0.00)."), h.console("fireat " + x + " 64 0 " + missile + " world"));
    }

    private static Material at(int x, int y, int z) {
        return h.world.getBlockAt(x, y, z).getType();
    }

    /**
     * Spawns at the block centre of column x on z 0, so its horizontal distance from a blast at
     * (x0, 64, 0) is the x offset, e.g. mob(2620) stands 20 blocks from a blast at 2600.
     */
    private static LivingEntity mob(int x) {
        return (LivingEntity) h.world.spawnEntity(h.at(x + 0.5, 64, 0.5), EntityType.ZOMBIE);
    }

    /**
     * Scans every entity in the world, arrows and falling blocks included; entities without a
     * custom name never match, because equals(null) is false.
     */
    private static long named(String name) {
        return h.world.getEntities().stream().filter(e -> name.equals(e.getCustomName())).count();
    }

    /** Blocks of a type in the 20x20 square around x (z -10..9), five layers down from top. */
    private static int count(int x, int top, Material type) {
        int n = 0;
        // Checks 20 x 5 x 20 = 2000 blocks, from dx -10 to 9 and from y top-4 up to top.
        for (int dx = -10; dx < 10; dx++) for (int y = top - 4; y <= top; y++) for (int z = -10; z < 10; z++) if (at(x + dx, y, z) == type) n++;
        return n;
    }

    @Test
    void explosivesCraterByPowerAndMinerDigsAFloodedPit() {
        String[] names = {"standard_missile", "condensed_missile", "highly_condensed_missile"};
        // Crater floor per power, fired at 1000, 1300 and 1600: e.g. the condensed missile must
        // clear (1300, 56, 0) and leave stone at 55.
        int[] deepest = {60, 56, 48};
        for (int i = 0; i < 3; i++) {
            fire(1000 + 300 * i, names[i]);
            assertEquals(Material.AIR, at(1000 + 300 * i, deepest[i], 0));
            assertEquals(Material.STONE, at(1000 + 300 * i, deepest[i] - 1, 0));
        }
        fire(2000, "carpet_bombing_missile");
        // Air at points up to 25 blocks off centre shows the bombs spread; grass at (1980, 63,
        // -20) and stone at y 59 under the centre bound where and how deep they hit.
        assertEquals(Material.AIR, at(1975, 63, -12));
        assertEquals(Material.AIR, at(2024, 63, 8));
        assertEquals(Material.AIR, at(2000, 63, -25));
        assertEquals(Material.AIR, at(2012, 63, 20));
        assertEquals(Material.GRASS_BLOCK, at(1980, 63, -20));
        assertEquals(Material.STONE, at(2000, 59, 0));
        fire(2300, "miner_missile");
        // The pit must be open at y 50 two blocks off centre, stop before x+3, and hold water at y
        // 44 on a stone floor at 43.
        assertEquals(Material.AIR, at(2302, 50, -2));
        assertEquals(Material.WATER, at(2300, 44, 0));
        assertEquals(Material.WATER, at(2298, 44, 2));
        assertEquals(Material.STONE, at(2300, 43, 0));
        assertEquals(Material.STONE, at(2303, 50, 0));
    }

    @Test
    void lightningIncendiaryNuclearAndAntimatterStrikeTheirArea() {
        // Spawned on the strike column before firing, so the bolt must hit it; the fire checked
        // next is 4 blocks off in both x and z.
        LivingEntity struck = mob(2600);
        fire(2600, "lightning_missile");
        assertTrue(struck.isDead());
        assertEquals(Material.FIRE, at(2596, 64, -4));
        fire(2900, "incendiary_missile");
        assertEquals(Material.FIRE, at(2900, 64, 0));
        assertEquals(Material.FIRE, at(2904, 64, 4));
        // Fire at the (+4, +4) corner but air at +5 along x bounds the burning area.
        assertEquals(Material.AIR, at(2905, 64, 0));

        // near stands 15 blocks from the blast and must die despite Resistance II for 200 ticks;
        // far stands 30 blocks away and must live with Poison at amplifier 10.
        LivingEntity near = mob(3215), far = mob(3230);
        near.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 200, 1));
        Player watcher = h.join("Nia", false);
        watcher.teleport(h.at(3210.5, 64, 0.5));
        watcher.setGameMode(GameMode.CREATIVE);
        // Bedrock at y 50 must survive while the column below it is cleared down to y 39, with
        // stone left at 38.
        h.world.getBlockAt(3200, 50, 0).setType(Material.BEDROCK);
        // Checked first so that the storm asserted later can only come from the missile.
        assertFalse(h.world.hasStorm());
        fire(3200, "nuclear_missile");
        assertTrue(near.isDead());
        assertFalse(far.isDead() || watcher.isDead());
        assertEquals(10, far.getPotionEffect(PotionEffectType.POISON).getAmplifier());
        assertTrue(h.world.hasStorm());
        assertEquals(Material.BEDROCK, at(3200, 50, 0));
        assertEquals(Material.AIR, at(3200, 39, 0));
        assertEquals(Material.STONE, at(3200, 38, 0));

        // The zombie is 45 blocks out and the dragon 10 blocks out and 16 up; both must die, the
        // column must clear to y 14 and air must reach 30 blocks out at y 40.
        LivingEntity doomed = mob(3645), dragon = (LivingEntity) h.world.spawnEntity(h.at(3610, 80, 0), EntityType.ENDER_DRAGON);
        fire(3600, "antimatter_missile");
        assertTrue(doomed.isDead() && dragon.isDead());
        assertEquals(Material.AIR, at(3600, 14, 0));
        assertEquals(Material.AIR, at(3630, 40, 0));
        assertEquals(Material.STONE, at(3600, 13, 0));
    }

    @Test
    void chemicalAndDebilitationGiveTheirEffectsWithin25() {
        // poisoned and weakened each stand 20 blocks from their blast; spared is 30 from the
        // chemical blast and 270 from the other, so it must get no effect at all.
        LivingEntity poisoned = mob(4020), spared = mob(4030), weakened = mob(4320);
        fire(4000, "chemical_missile");
        fire(4300, "debilitation_missile");
        for (PotionEffectType type : List.of(PotionEffectType.POISON, PotionEffectType.CONFUSION, PotionEffectType.BLINDNESS)) {
            // A missing effect makes getPotionEffect return null, so the test fails with an
            // exception rather than a wrong number.
            assertEquals(7, poisoned.getPotionEffect(type).getAmplifier());
        }
        for (PotionEffectType type : List.of(PotionEffectType.SLOW, PotionEffectType.WEAKNESS, PotionEffectType.SLOW_DIGGING)) {
            assertEquals(4, weakened.getPotionEffect(type).getAmplifier());
        }
        assertTrue(spared.getActivePotionEffects().isEmpty());
    }

    @Test
    void endothermicWorksOnlyAtNightAndExothermicOnlyByDay() {
        // Night; endothermic must act and then set the time to 6000, so the second endothermic at
        // 4900 runs by day and leaves neither snow nor ice.
        h.world.setTime(13000);
        LivingEntity cold = mob(4630);
        fire(4600, "endothermic_missile");
        assertEquals(6000, h.world.getTime());
        assertTrue(count(4600, 63, Material.SNOW_BLOCK) > 0 && count(4600, 63, Material.ICE) > 0);
        assertTrue(cold.hasPotionEffect(PotionEffectType.HUNGER));
        // The zombie must have lost exactly 4 health besides getting Hunger.
        assertEquals(16, cold.getHealth());
        fire(4900, "endothermic_missile");
        assertEquals(6000, h.world.getTime());
        assertEquals(0, count(4900, 63, Material.SNOW_BLOCK) + count(4900, 63, Material.ICE));

        LivingEntity hot = mob(5210);
        // Runs at the time 6000 left by the endothermic missiles; it must set 18000, so the second
        // exothermic at 5500 runs at night and leaves the grass.
        fire(5200, "exothermic_missile");
        assertEquals(18000, h.world.getTime());
        assertEquals(Material.LAVA, at(5200, 66, 0));
        // More than 300 of the 2000 blocks from y 60 to 64 must burn; netherrack is counted from y
        // 58 to 62.
        assertTrue(count(5200, 64, Material.FIRE) > 300);
        assertTrue(count(5200, 62, Material.NETHERRACK) > 0);
        // 600 ticks, that is 30 seconds at 20 ticks a second.
        assertEquals(600, hot.getFireTicks());
        fire(5500, "exothermic_missile");
        assertEquals(18000, h.world.getTime());
        assertEquals(Material.GRASS_BLOCK, at(5505, 63, 0));
    }

    @Test
    void shrapnelAndFragmentationArrowsAndAnvilsFallAndAreCleanedUp() {
        fire(5800, "shrapnel_missile");
        fire(6100, "fragmentation_missile");
        fire(6400, "anvil_missile");
        // Counted right after all three blasts, before any tick; the names differ in spacing, so
        // each must match as written.
        assertEquals(810, named("Shrapnel Missile"));
        assertEquals(405, named("FragmentationMissile"));
        assertEquals(245, named("AnvilMissile"));
        // After 70 ticks no projectile of any of the three may remain, and no anvil may be left in
        // y 64 to 68 around 6400.
        h.tick(70);
        assertEquals(0, named("Shrapnel Missile") + named("FragmentationMissile") + named("AnvilMissile"));
        assertEquals(Material.GRASS_BLOCK, at(5800, 63, 0));
        assertEquals(Material.AIR, at(6100, 63, 0));
        assertEquals(0, count(6400, 68, Material.ANVIL));
    }

    @Test
    void teleportAndHomingRefuseTheConsoleAndTeleportMovesItsShooter() {
        for (String missile : List.of("teleport_missile", "homing_missile")) {
            // Each reply must be this one line, so neither missile may fire from the console.
            assertEquals(List.of("CONSOLE: Only a player can use this command."), h.console("fireat 7000 64 0 " + missile + " world"));
        }
        Player tess = h.join("Tess", true);
        tess.setGameMode(GameMode.CREATIVE);
        tess.teleport(h.at(7000.5, 64, 0.5));
        h.run(tess, "fireat 7040 64 0 teleport_missile");
        // Tess must receive two messages within the wait, the second being the teleport notice.
        List<String> told = h.tickUntilTold(300);
        assertEquals(2, told.size());
        assertTrue(told.get(1).startsWith("Tess: You have been teleported to (X:"));
        // The shooter must end within one block of two blocks above the target; the failure
        // message shows where she landed.
        assertTrue(tess.getLocation().distance(h.at(7040, 66, 0)) < 1, tess.getLocation().toString());
    }
}
