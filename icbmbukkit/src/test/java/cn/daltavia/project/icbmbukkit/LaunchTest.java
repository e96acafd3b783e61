package cn.daltavia.project.icbmbukkit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/**
 * The launch commands and the missile's flight.
 */
class LaunchTest extends StartedPluginTest {
    @Test
    void fireLaunchesTheHeldMissileWhichClimbsTurnsAndExplodesAtTheTarget() {
        Player alice = h.join("Alice", true);
        h.console("icbmbukkit give Alice standard_missile 2");
        h.aim(alice, 0.5, 0.5, 30, 0);
        assertEquals(List.of("Alice: Missile launched from (X:0.50 Y:67.00 Z:0.50)."), h.run(alice, "fire"));
        assertEquals(1, alice.getInventory().getItemInMainHand().getAmount());
        double highest = 0;
        List<String> told = List.of();
        for (int tick = 0; tick < 300 && told.isEmpty(); tick++) {
            told = h.tick(1);
            for (org.bukkit.entity.Entity entity : h.world.getEntities()) {
                if ("icbmBukkit.missile".equals(entity.getCustomName())) highest = Math.max(highest, entity.getLocation().getY());
            }
        }
        assertTrue(highest >= 300, "climbs to the lock height");
        assertEquals(List.of("Alice: Missile exploded at (X:30.00 Y:64.00 Z:0.00)."), told);
        assertEquals(Material.AIR, h.world.getBlockAt(30, 63, 0).getType());
    }

    @Test
    void fireRefusesWithoutPermissionWithoutTheItemAndDetonatesUnderCover() {
        Player bob = h.join("Bob", false);
        h.console("icbmbukkit give Bob standard_missile");
        h.aim(bob, 100.5, 0.5, 130, 0);
        assertEquals(List.of("Bob: You do not have permission to launch this missile."), h.run(bob, "fire"));
        assertEquals(1, bob.getInventory().getItemInMainHand().getAmount());
        assertEquals(List.of("Bob: You do not have that missile."), h.run(bob, "fire condensed_missile"));
        assertEquals(List.of("Bob: Wrong arguments. Type /icbmbukkit for help."), h.run(bob, "fire a b"));

        Player carol = h.join("Carol", true);
        h.aim(carol, 200.5, 0.5, 230, 0);
        h.world.getBlockAt(200, 66, 0).setType(Material.STONE);
        carol.setGameMode(GameMode.CREATIVE);
        assertEquals(List.of("Carol: Missile exploded at (X:200.50 Y:66.00 Z:0.50)."), h.run(carol, "fire standard_missile"));
        assertEquals(Material.AIR, h.world.getBlockAt(200, 66, 0).getType());
        assertEquals(List.of("CONSOLE: Only a player can use this command."), h.console("fire"));
    }

    @Test
    void fireatTakesRelativeCoordinatesFromPlayersAndAWorldFromTheConsole() {
        Player dave = h.join("Dave", true);
        dave.teleport(h.at(300.5, 64, 0.5));
        dave.setGameMode(GameMode.CREATIVE);
        assertEquals(List.of("Dave: Missile launched from (X:300.50 Y:67.00 Z:0.50)."), h.run(dave, "fireat ~ 64 40 standard_missile"));
        assertTrue(h.tick(300).get(0).startsWith("Dave: Missile exploded at (X:300.50 Y:64.00 Z:39.9"));
        assertEquals(Material.AIR, h.world.getBlockAt(300, 63, 40).getType());

        assertEquals(List.of("CONSOLE: Missile exploded at (X:400.00 Y:64.00 Z:0.00)."), h.console("fireat 400 64 0 standard_missile world"));
        assertEquals(Material.AIR, h.world.getBlockAt(400, 63, 0).getType());
        assertEquals(List.of("CONSOLE: Invalid coordinate."), h.console("fireat ~ 64 0 standard_missile world"));
        assertEquals(List.of("CONSOLE: No world has that name."), h.console("fireat 0 64 0 standard_missile nowhere"));
        assertEquals(List.of("CONSOLE: No missile has that name."), h.console("fireat 0 64 0 tracker world"));
        assertEquals(List.of("CONSOLE: Wrong arguments. Type /icbmbukkit for help."), h.console("fireat 0 64 0 standard_missile"));
        assertEquals(List.of("Dave: Invalid coordinate."), h.run(dave, "fireat 0 9999 0"));
    }

    @Test
    void firetoAimsAtAPlayer() {
        Player erin = h.join("Erin", true);
        erin.teleport(h.at(500.5, 64, 0.5));
        assertEquals(List.of("CONSOLE: Target: Erin at (X:500.50 Y:64.00 Z:0.50).", "CONSOLE: Missile exploded at (X:500.50 Y:64.00 Z:0.50)."),
            h.console("fireto Erin standard_missile"));
        assertEquals(List.of("CONSOLE: Player Nobody is not online."), h.console("fireto Nobody standard_missile"));
        assertEquals(List.of("Erin: Wrong arguments. Type /icbmbukkit for help."), h.run(erin, "fireto"));
        assertEquals(List.of("Erin: Target: Erin at (X:500.50 Y:64.00 Z:0.50).", "Erin: You are not holding a missile."), h.run(erin, "fireto Erin"));
    }
}
