/*
 * Runs three plug-in starts in turn over one temporary data folder, so each start reads what the
 * one before it stored. The first start sets Alice's default destination, binds her tracker to a
 * cow and places an interceptor sign by a chest, then checks these through a quit and join. The
 * second start checks them after the restart, lets Bob fire at the chest so that Alice's stocked
 * interceptor fires, and then clears both settings. The third start checks the clearing; a last
 * start is then made against a database holding an unreadable interceptor row.
 */
package cn.daltavia.project.icbmbukkit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Chest;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Default destination, tracker binding and interceptors survive quit/join and a restart, and so
 * does their clearing; unreadable interceptor data is kept.
 */
class PersistenceTest {
    /**
     * Replies from getDefaultDst and then getTracking once both are cleared, each a one-line list.
     */
    private static final List<List<String>> CLEARED = List.of(
            List.of("Alice: No default destination set. Use /icbmbukkit setDefaultDst."),
            List.of("Alice: Your tracker is not bound to any entity."));

    /**
     * One folder per test method; every Harness made in the test reads and writes it.
     */
    @TempDir
    File dataFolder;

    @Test
    void defaultDestinationTrackerBindingInterceptorAndTheirClearingSurviveQuitJoinAndRestart() throws Exception {
        Harness h = new Harness(dataFolder);
        Player alice = h.join("Alice", true);
        h.run(alice, "icbmbukkit setDefaultDst 10 64 20");
        h.console("icbmbukkit give Alice tracker");
        alice.rightClickEntity(h.world.spawnEntity(h.at(5, 64, 5), EntityType.COW));
        h.world.getBlockAt(0, 64, 100).setType(Material.CHEST);
        alice.writeSign(h.world.getBlockAt(0, 64, 101), BlockFace.SOUTH, "[Interceptor]", "Standard", "", "");
        h.server.quit("Alice");
        alice = h.join("Alice", true);
        assertEquals(List.of("Alice: Default destination: (X:10.00 Y:64.00 Z:20.00)"), h.run(alice, "icbmbukkit getDefaultDst"));
        // The cow is unharmed, so its health reads 100.0%.
        assertEquals(List.of("Alice: Tracking Cow at (X:5.00 Y:64.00 Z:5.00).", "Alice: Target health: 100.0%"), h.run(alice, "icbmbukkit getTracking"));
        // Changed after the rejoin and just before the stop, so the next start must show the
        // newest value, not the first.
        h.run(alice, "icbmbukkit setDefaultDst 30 64 40");
        h.stop();

        h = new Harness(dataFolder);
        alice = h.join("Alice", true);
        assertEquals(List.of("Alice: Default destination: (X:30.00 Y:64.00 Z:40.00)"), h.run(alice, "icbmbukkit getDefaultDst"));
        // The binding outlives the restart, since the reply is not the "not bound" line, but its
        // cow is reported dead or gone.
        assertEquals(List.of("Alice: The tracked entity is dead or gone."), h.run(alice, "icbmbukkit getTracking"));
        Block chest = h.world.getBlockAt(0, 64, 100);
        chest.setType(Material.CHEST);
        h.console("icbmbukkit give Alice standard_missile");
        alice.putHeldIntoChest(chest);
        Player bob = h.join("Bob", true);
        bob.teleport(h.at(0.5, 64, 400.5));
        bob.setGameMode(GameMode.CREATIVE);
        // Bob aims 20 blocks past the chest; Alice must be the only one told of the interception,
        // and the missile she stocked must be gone from slot 0.
        h.run(bob, "fireat 0 64 120 standard_missile");
        List<String> told = h.tickUntilTold(400);
        assertTrue(told.size() == 1 && told.get(0).startsWith("Alice: Missile intercepted at (X:0."), told::toString);
        assertNull(((Chest) chest.getState()).getInventory().getItem(0));

        h.run(alice, "icbmbukkit clearDefaultDst");
        h.run(alice, "icbmbukkit clearTracking");
        h.server.quit("Alice");
        alice = h.join("Alice", true);
        assertEquals(CLEARED, List.of(h.run(alice, "icbmbukkit getDefaultDst"), h.run(alice, "icbmbukkit getTracking")));
        h.stop();

        h = new Harness(dataFolder);
        alice = h.join("Alice", true);
        assertEquals(CLEARED, List.of(h.run(alice, "icbmbukkit getDefaultDst"), h.run(alice, "icbmbukkit getTracking")));
        h.stop();

        // An unreadable interceptor row disables the start, and every stored row stays.
        String db = "jdbc:sqlite:" + new File(dataFolder, "data.db");
        try (Connection connection = DriverManager.getConnection(db)) {
            // Copies every stored row with 'AAAA' in two of its columns; the one row left from the
            // earlier starts becomes two, as the count below expects.
            connection.createStatement().execute("INSERT INTO MissileInterceptor SELECT PlayerUuid, 'AAAA', type, 'AAAA' FROM MissileInterceptor");
        }
        assertFalse(new Harness(dataFolder).plugin.isEnabled());
        try (Connection connection = DriverManager.getConnection(db)) {
            // Two rows show the failed start deleted nothing, the unreadable row included.
            assertEquals(2, connection.createStatement().executeQuery("SELECT COUNT(*) FROM MissileInterceptor").getInt(1));
        }
    }
}
