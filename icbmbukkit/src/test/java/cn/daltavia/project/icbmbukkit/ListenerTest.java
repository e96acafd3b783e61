package cn.daltavia.project.icbmbukkit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Chest;
import org.bukkit.entity.Cow;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.player.PlayerResourcePackStatusEvent.Status;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Katyusha mode, tracker, interceptors, elytra and crossbow, resource pack, recipes.
 */
class ListenerTest extends StartedPluginTest {
    private static ItemStack hold(Player player, String item, int amount) {
        player.getInventory().clear();
        h.console("icbmbukkit give " + player.getName() + " " + item + " " + amount);
        return player.getInventory().getItemInMainHand();
    }

    private static void landsAt(String shooter, int x, int z) {
        List<String> told = h.tickUntilTold(400);
        assertTrue(told.size() == 1 && told.get(0).startsWith(shooter + ": Missile exploded at (X:" + x), told::toString);
        assertEquals(Material.AIR, h.world.getBlockAt(x, 63, z).getType());
    }

    @Test
    void katyushaModeLaunchesTheHeldMissileAtTheDefaultDestination() {
        Player alice = h.join("Alice", true);
        ItemStack missiles = hold(alice, "standard_missile", 2);
        alice.teleport(h.at(1000.5, 64, 0.5));
        Block ground = h.world.getBlockAt(1000, 63, 3);
        assertEquals(List.of("Alice: No default destination set. Use /icbmbukkit setDefaultDst."), h.act(() -> alice.rightClickBlock(ground)));
        assertEquals(2, missiles.getAmount());
        h.run(alice, "icbmbukkit setDefaultDst 1030 64 0");
        assertEquals(List.of("Alice: Missile launched from (X:1000.50 Y:67.00 Z:0.50)."), h.act(() -> alice.rightClickBlock(ground)));
        assertEquals(1, missiles.getAmount());
        assertEquals(List.of("Alice: Missile exploded at (X:1030.00 Y:64.00 Z:0.00)."), h.tickUntilTold(400));
        assertEquals(Material.AIR, h.world.getBlockAt(1030, 63, 0).getType());
    }

    @Test
    void katyushaModeRefusesWithoutPermissionFromAnotherWorldAndAHomingMissileWithoutBinding() {
        Player bob = h.join("Bob", false), carol = h.join("Carol", true);
        ItemStack missile = hold(bob, "standard_missile", 1);
        bob.teleport(h.at(1100.5, 64, 0.5));
        Block ground = h.world.getBlockAt(1100, 63, 3);
        assertEquals(List.of("Bob: You do not have permission to use Katyusha mode."), h.act(() -> bob.rightClickBlock(ground)));
        assertEquals(1, missile.getAmount());
        carol.teleport(new Location(h.server.getWorld("world_nether"), 1100.5, 64, 0.5));
        h.run(carol, "icbmbukkit setDefaultDst");
        carol.teleport(h.at(1100.5, 64, 0.5));
        missile = hold(carol, "standard_missile", 1);
        assertEquals(List.of("Carol: You must be in the same world as your default destination."), h.act(() -> carol.rightClickBlock(ground)));
        assertEquals(1, missile.getAmount());
        missile = hold(carol, "homing_missile", 1);
        assertEquals(List.of("Carol: Your tracker is not bound to any entity."), h.act(() -> carol.rightClickBlock(ground)));
        assertEquals(1, missile.getAmount());
    }

    @Test
    void trackerBindsOnlyLivingEntitiesAndTheDragonThroughItsPart() {
        Player dave = h.join("Dave", true);
        Entity arrow = h.world.spawnEntity(h.at(1905, 64, 0), EntityType.ARROW);
        EnderDragon dragon = (EnderDragon) h.world.spawnEntity(h.at(1920, 64, 0), EntityType.ENDER_DRAGON);
        hold(dave, "standard_missile", 1);
        assertEquals(List.of(), h.act(() -> dave.rightClickEntity(dragon)));
        hold(dave, "tracker", 1);
        assertEquals(List.of("Dave: The tracker can only track living entities."), h.act(() -> dave.rightClickEntity(arrow)));
        assertEquals(List.of("Dave: Your tracker is not bound to any entity."), h.run(dave, "icbmbukkit getTracking"));
        List<String> tracking = List.of("Dave: Tracking Ender Dragon at (X:1920.00 Y:64.00 Z:0.00).");
        assertEquals(tracking, h.act(() -> dave.rightClickEntity(dragon.getParts().iterator().next())));
        assertEquals(List.of(tracking.get(0), "Dave: Target health: 100.0%"), h.run(dave, "icbmbukkit getTracking"));
    }

    @Test
    void homingMissileFollowsTheTrackedMobAndReportsItsHealthOrDeath() {
        Player erin = h.join("Erin", true);
        EnderDragon dragon = (EnderDragon) h.world.spawnEntity(h.at(2020, 90, 0), EntityType.ENDER_DRAGON);
        hold(erin, "tracker", 1);
        erin.rightClickEntity(dragon);
        hold(erin, "homing_missile", 1);
        erin.teleport(h.at(2000.5, 64, 0.5));
        assertEquals(List.of("Erin: Missile launched from (X:2000.50 Y:67.00 Z:0.50)."), h.run(erin, "fire"));
        assertTrue(dragon.hasPotionEffect(PotionEffectType.GLOWING));
        h.tick(80);
        dragon.teleport(h.at(2060, 90, 0));
        List<String> told = h.tickUntilTold(400);
        assertTrue(told.get(0).startsWith("Erin: Missile exploded at (X:20"), told::toString);
        assertTrue(dragon.getHealth() < 200);
        assertEquals(List.of(told.get(0), String.format("Erin: Target health: %.1f%%", dragon.getHealth() / 2)), told);
        assertEquals(Material.GRASS_BLOCK, h.world.getBlockAt(2060, 63, 0).getType());

        Cow cow = (Cow) h.world.spawnEntity(h.at(2200, 64, 0), EntityType.COW);
        hold(erin, "tracker", 1);
        erin.rightClickEntity(cow);
        ItemStack homing = hold(erin, "homing_missile", 1);
        erin.teleport(h.at(2180.5, 64, 0.5));
        assertEquals(List.of("Erin: Missile launched from (X:2180.50 Y:67.00 Z:0.50)."), h.act(() -> erin.rightClickBlock(h.world.getBlockAt(2180, 63, 3))));
        assertEquals(0, homing.getAmount());
        h.tick(80);
        cow.teleport(h.at(2240, 64, 0));
        told = h.tickUntilTold(400);
        assertTrue(told.get(0).startsWith("Erin: Missile exploded at (X:22"), told::toString);
        assertEquals(List.of(told.get(0), "Erin: Target eliminated."), told);
        assertTrue(cow.isDead());
        assertEquals(Material.AIR, h.world.getBlockAt(2240, 63, 0).getType());
        assertEquals(Material.GRASS_BLOCK, h.world.getBlockAt(2200, 63, 0).getType());
    }

    @Test
    void missilesNeitherBoostElytraFlightNorLeaveACrossbow() {
        Player gina = h.join("Gina", true);
        gina.teleport(h.at(3000.5, 100, 0.5));
        gina.setGliding(true);
        ItemStack missiles = hold(gina, "standard_missile", 2);
        gina.rightClickAir();
        assertEquals(2, missiles.getAmount());
        assertEquals(0, gina.getVelocity().length());
        ItemStack rocket = new ItemStack(Material.FIREWORK_ROCKET, 2);
        gina.getInventory().setItemInMainHand(rocket);
        gina.rightClickAir();
        assertEquals(1, rocket.getAmount());
        assertTrue(gina.getVelocity().length() > 0);
        gina.setGliding(false);
        missiles = hold(gina, "standard_missile", 2);
        gina.shootCrossbow(false);
        assertEquals(2, missiles.getAmount());
        gina.shootCrossbow(true);
        assertEquals(2, missiles.getAmount());
        assertTrue(h.world.getEntities().stream().noneMatch(entity -> entity instanceof Firework));
    }

    @Test
    void resourcePackIsOfferedTwentyTicksAfterJoinAndEachAnswerHandledAsConfigured(@TempDir File folder) throws Exception {
        Harness pack = new Harness(folder, "download_resource_pack_via_plugin: true", "kick_when_resource_pack_download_failed: true",
            "prompt_when_resource_pack_successfully_enabled: true", "fallback_language: en_us", "force_resource_pack: false");
        try {
            Player frank = pack.join("Frank", false);
            assertEquals(List.of(), pack.tick(19));
            assertEquals(List.of("Frank: resource pack offered: https://downloads.example/icbmBukkit/resource_pack.zip"), pack.tick(1));
            assertEquals(List.of("Frank: You declined the resource pack; missiles will look and sound plain."),
                pack.act(() -> frank.answerResourcePack(Status.DECLINED)));
            assertEquals(List.of("Frank: Resource pack enabled."), pack.act(() -> frank.answerResourcePack(Status.SUCCESSFULLY_LOADED)));
            assertEquals(List.of("Frank: kicked: The resource pack failed to download. Please rejoin."),
                pack.act(() -> frank.answerResourcePack(Status.FAILED_DOWNLOAD)));
            assertFalse(frank.isOnline());
        } finally {
            pack.stop();
            Bukkit.setServer(h.server);
        }
    }

    @Test
    void eachItemIsCraftedFromItsShapeAndLaunches() {
        Player hank = h.join("Hank", true);
        hank.getInventory().clear();
        Material t = Material.TNT, r = Material.FIREWORK_ROCKET, a = Material.ARROW, s = Material.NETHER_STAR;
        assertNull(hank.craft(t, null, null, r));
        hank.craft(null, t, null, null, r);
        hank.craft(null, null, null, null, t, null, null, r, null);
        hank.craft(t, t, t, a, a, a, null, r, null);
        hank.craft(s, t, s, t, r, t, s, t, s);
        hank.craft(null, Material.LEAD, null, null, Material.COMPASS, null, null, Material.CLOCK, null);
        List<String> items = new ArrayList<>();
        for (ItemStack item : hank.getInventory()) {
            if (item != null) items.add(ChatColor.stripColor(item.getItemMeta().getDisplayName()) + " x" + item.getAmount());
        }
        assertEquals(List.of("Standard Missile x2", "Fragmentation Missile x1", "Antimatter Missile x1", "Tracker x1"), items);
        h.aim(hank, 3100.5, 0.5, 3130, 0);
        assertEquals(List.of("Hank: Missile launched from (X:3100.50 Y:67.00 Z:0.50)."), h.run(hank, "fire standard_missile"));
        assertEquals(List.of("Hank: Missile exploded at (X:3130.00 Y:64.00 Z:0.00)."), h.tickUntilTold(400));
    }

    @Test
    void aSignedChestInterceptsMissilesWithinItsRadiusWhileItHoldsMissiles() {
        Player ivy = h.join("Ivy", true), jack = h.join("Jack", true);
        Block chest = h.world.getBlockAt(4000, 64, 0);
        chest.setType(Material.CHEST);
        assertEquals(List.of("Ivy: Missile interceptor placed."),
            h.act(() -> ivy.writeSign(h.world.getBlockAt(4000, 64, 1), BlockFace.SOUTH, "[Interceptor]", "Standard", "", "")));
        hold(ivy, "standard_missile", 2);
        ivy.putHeldIntoChest(chest);
        Inventory storage = ((Chest) chest.getState()).getInventory();
        jack.teleport(h.at(4000.5, 64, 300.5));
        jack.setGameMode(GameMode.CREATIVE);
        h.run(jack, "fireat 4000 64 20 standard_missile");
        List<String> told = h.tickUntilTold(400);
        assertTrue(told.size() == 1 && told.get(0).startsWith("Ivy: Missile intercepted at (X:4000."), told::toString);
        assertTrue(Double.parseDouble(told.get(0).replaceAll(".*Y:(\\S+) .*", "$1")) > 70, told::toString);
        assertEquals(List.of(), h.tick(5));
        assertTrue(h.world.getEntities().stream().noneMatch(entity -> entity instanceof Snowball));
        assertEquals(1, storage.getItem(0).getAmount());
        assertEquals(Material.GRASS_BLOCK, h.world.getBlockAt(4000, 63, 20).getType());
        h.run(jack, "fireat 4000 64 60 standard_missile");
        landsAt("Jack", 4000, 60);
        assertEquals(1, storage.getItem(0).getAmount());
        storage.clear();
        h.run(jack, "fireat 4000 64 20 standard_missile");
        landsAt("Jack", 4000, 20);
    }

    @Test
    void noInterceptorStartsWithoutPermissionAKnownTypeOrAChest() {
        Player bob = h.join("Bob", false), ivy = h.join("Ivy", true), jack = h.join("Jack", true);
        Block chest = h.world.getBlockAt(5000, 64, 0);
        chest.setType(Material.CHEST);
        h.world.getBlockAt(5002, 64, 0).setType(Material.STONE);
        hold(ivy, "standard_missile", 1);
        ivy.putHeldIntoChest(chest);
        assertEquals(List.of("Bob: You do not have permission to place a missile interceptor."),
            h.act(() -> bob.writeSign(h.world.getBlockAt(5000, 64, 1), BlockFace.SOUTH, "[Interceptor]", "Standard", "", "")));
        assertEquals(List.of(), h.act(() -> ivy.writeSign(h.world.getBlockAt(5000, 64, -1), BlockFace.NORTH, "[Interceptor]", "Basic", "", "")));
        assertEquals(List.of(), h.act(() -> ivy.writeSign(h.world.getBlockAt(5002, 64, 1), BlockFace.SOUTH, "[Interceptor]", "Standard", "", "")));
        jack.teleport(h.at(5000.5, 64, 300.5));
        jack.setGameMode(GameMode.CREATIVE);
        h.run(jack, "fireat 5000 64 20 standard_missile");
        landsAt("Jack", 5000, 20);
        assertEquals(1, ((Chest) chest.getState()).getInventory().getItem(0).getAmount());
    }
}
