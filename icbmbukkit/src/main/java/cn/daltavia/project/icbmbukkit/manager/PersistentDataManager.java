/*
 * Stores per-player settings and missile-interceptor records in a SQLite file, data.db, in the
 * plugin's data folder. Locations are written as Base64 text of a Bukkit object stream, and UUIDs
 * as plain strings. Every query and update except the deletes runs through one shared Statement,
 * so a result set must be read before the next call. loadPlayerData copies a player's rows into
 * the DataExchange maps, and unloadPlayerData writes them back and drops them from memory. The
 * interceptor list is saved by rewriting the whole table and loaded by appending to the shared
 * list.
 */
package cn.daltavia.project.icbmbukkit.manager;

import cn.daltavia.project.icbmbukkit.DataExchange;
import cn.daltavia.project.icbmbukkit.ProjectConst;
import cn.daltavia.project.icbmbukkit.missileinterceptor.MissileInterceptorSerializationRecord;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Base64;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.util.io.BukkitObjectInputStream;
import org.bukkit.util.io.BukkitObjectOutputStream;

public class PersistentDataManager {
    private final Base64.Encoder base64Encoder;
    private final Base64.Decoder base64Decoder;
    /**
     * Both stay null if the constructor's setup fails.
     */
    private Connection connection;
    private Statement statement;

    public PersistentDataManager() {
        base64Encoder = Base64.getEncoder();
        base64Decoder = Base64.getDecoder();

        try {
            // Loads the SQLite JDBC driver so DriverManager can resolve the jdbc:sqlite URL.
            Class.forName("org.sqlite.JDBC");
            String databaseFilePath = String.format("%s/data.db", ProjectConst.PLUGIN_INSTANCE.getDataFolder().getAbsolutePath());
            connection = DriverManager.getConnection(String.format("jdbc:sqlite:%s", databaseFilePath));
            statement = connection.createStatement();
        } catch (ClassNotFoundException | SQLException e) {
            e.printStackTrace();
            // On a missing driver or a failed connection the plugin is disabled and this object is
            // left without a connection or statement.
            ProjectConst.PLUGIN_INSTANCE.getPluginLoader().disablePlugin(ProjectConst.PLUGIN_INSTANCE);
        }
    }

    /**
     * Closes the statement before the connection that created it.
     */
    public void close() throws SQLException {
        statement.close();
        connection.close();
    }

    /**
     * Reverses serializeFromLocation: Base64 text to bytes, then one object read through Bukkit's
     * stream and cast to Location.
     */
    private Location deserializeToLocation(String serializedData) throws IOException, ClassNotFoundException {
        byte[] deserializedData = base64Decoder.decode(serializedData);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(deserializedData);
        BukkitObjectInputStream bukkitObjectInputStream = new BukkitObjectInputStream(byteArrayInputStream);
        return (Location) bukkitObjectInputStream.readObject();
    }

    /**
     * Base64 turns the binary object stream into text, so a Location fits in a quoted string
     * column.
     */
    private String serializeFromLocation(Location locationToSerialize) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        BukkitObjectOutputStream bukkitObjectOutputStream = new BukkitObjectOutputStream(byteArrayOutputStream);
        bukkitObjectOutputStream.writeObject(locationToSerialize);
        // Flushes so every buffered byte is in the array before it is encoded.
        bukkitObjectOutputStream.flush();
        return base64Encoder.encodeToString(byteArrayOutputStream.toByteArray());
    }

    /**
     * An SQLException yields false, so the caller goes on to read the set as if it had a row.
     */
    private boolean isResultSetEmpty(ResultSet resultSet) {
        try {
            return !resultSet.isBeforeFirst() && resultSet.getRow() == 0;
        } catch (SQLException e) {
            return false;
        }
    }

    public Location getDefaultDst(UUID playerUuid) throws IOException, ClassNotFoundException, SQLException {
        String sql = String.format("SELECT Location FROM DefaultDst WHERE PlayerUuid = '%s'", playerUuid);
        // Re-running the shared statement closes any result set it returned earlier.
        ResultSet resultSet = statement.executeQuery(sql);

        if (isResultSetEmpty(resultSet)) {
            return null;
        }

        String serializedData = resultSet.getString("Location");
        resultSet.close();
        return deserializeToLocation(serializedData);
    }

    public void updateDefaultDst(UUID playerUuid, Location location) throws IOException, SQLException {
        String serializedData = serializeFromLocation(location);
        // The upsert needs a unique or primary-key constraint on PlayerUuid; without it the ON
        // CONFLICT clause fails instead of replacing the row.
        String sql = String.format("INSERT INTO DefaultDst(PlayerUuid, Location) VALUES ('%s', '%s') ON CONFLICT (PlayerUuid) DO UPDATE SET Location='%s'", playerUuid, serializedData, serializedData);
        statement.execute(sql);
    }

    public UUID getTrackerBind(UUID playerUuid) throws SQLException {
        String sql = String.format("SELECT LivingEntityUuid FROM TrackerBind WHERE PlayerUuid = '%s'", playerUuid);
        ResultSet resultSet = statement.executeQuery(sql);

        if (isResultSetEmpty(resultSet)) {
            return null;
        }

        String stringUuid = resultSet.getString("LivingEntityUuid");
        resultSet.close();
        return UUID.fromString(stringUuid);
    }

    public void updateTrackerBind(UUID playerUuid, UUID newUuid) throws SQLException {
        String stringUuid = newUuid.toString();
        // Same upsert pattern as updateDefaultDst: one row per player, the entity UUID is replaced
        // on conflict.
        String sql = String.format("INSERT INTO TrackerBind(PlayerUuid, LivingEntityUuid) VALUES ('%s', '%s') ON CONFLICT (PlayerUuid) DO UPDATE SET LivingEntityUuid='%s'", playerUuid, stringUuid, stringUuid);
        statement.execute(sql);
    }

    /**
     * Removes the player's stored default destination, so that a cleared one stays cleared.
     */
    public void deleteDefaultDst(UUID playerUuid) {
        deletePlayerRow("DefaultDst", playerUuid);
    }

    /**
     * Removes the player's stored tracker bind, so that a cleared one stays cleared.
     */
    public void deleteTrackerBind(UUID playerUuid) {
        deletePlayerRow("TrackerBind", playerUuid);
    }

    /**
     * A failed delete only logs a warning; the in-memory entry is already gone.
     */
    private void deletePlayerRow(String table, UUID playerUuid) {
        // The table name is formatted in because JDBC placeholders bind only values; both callers
        // pass a fixed name, and the UUID itself is bound.
        try (PreparedStatement preparedStatement = connection.prepareStatement(String.format("DELETE FROM %s WHERE PlayerUuid = ?", table))) {
            preparedStatement.setString(1, playerUuid.toString());
            preparedStatement.execute();
        } catch (SQLException e) {
            ProjectConst.PLUGIN_INSTANCE.getLogger().warning(String.format("Failed to clear %s data", table));
        }
    }

    public void serializeMissileInterceptorListToDatabase() throws SQLException, IOException {
        // The table is wiped first so it mirrors the list exactly; an exception partway through
        // leaves only the rows inserted so far.
        statement.execute("DELETE FROM MissileInterceptor");

        for (MissileInterceptorSerializationRecord missileInterceptorSerializationRecord : DataExchange.MISSILE_INTERCEPTOR_LIST) {
            // Values are positional and must follow the table's column order: PlayerUuid, Center,
            // type, StorageChestLocation, the names the loader reads.
            String sql = String.format("INSERT INTO MissileInterceptor VALUES ('%s', '%s', '%s', '%s')",
                    missileInterceptorSerializationRecord.playerUuid, serializeFromLocation(missileInterceptorSerializationRecord.center),
                    missileInterceptorSerializationRecord.type, serializeFromLocation(missileInterceptorSerializationRecord.storageChestLocation));
            statement.execute(sql);
        }
    }

    public void deserializeMissileInterceptorListFromDatabase() throws SQLException, IOException, ClassNotFoundException {
        String sql = "SELECT * FROM MissileInterceptor";
        ResultSet resultSet = statement.executeQuery(sql);

        while (resultSet.next()) {
            String stringPlayerUuid = resultSet.getString("PlayerUuid");
            UUID playerUuid = UUID.fromString(stringPlayerUuid);
            String serializedCenter = resultSet.getString("Center");
            Location center = deserializeToLocation(serializedCenter);
            String type = resultSet.getString("type");
            String serializedStorageChestLocation = resultSet.getString("StorageChestLocation");
            Location storageChestLocation = deserializeToLocation(serializedStorageChestLocation);
            // Rows are appended, so loading twice without clearing the list duplicates every
            // record.
            DataExchange.MISSILE_INTERCEPTOR_LIST.add(new MissileInterceptorSerializationRecord(center, playerUuid, type, storageChestLocation));
        }

        resultSet.close();
    }

    public void loadPlayerData(Player player) {
        UUID playerUuid = player.getUniqueId();

        Location defaultDst;
        try {
            // Reads through the shared DataExchange instance, not this one; any read or decode
            // failure is treated as no stored value.
            defaultDst = DataExchange.PERSISTENT_DATA_MANAGER.getDefaultDst(playerUuid);
        } catch (IOException | ClassNotFoundException | SQLException e) {
            defaultDst = null;
        }

        if (defaultDst != null) {
            // Only a found value is put, so a player with no row has no map entry.
            DataExchange.DEFAULT_DST.put(playerUuid, defaultDst);
        }

        UUID trackerBind;
        try {
            trackerBind = DataExchange.PERSISTENT_DATA_MANAGER.getTrackerBind(playerUuid);
        } catch (SQLException e) {
            trackerBind = null;
        }

        if (trackerBind != null) {
            DataExchange.TRACKER_BIND.put(playerUuid, trackerBind);
        }
    }

    public void unloadPlayerData(Player player) {
        UUID playerUuid = player.getUniqueId();

        // A write failure is swallowed and the entry is still removed, so that change is lost for
        // the session.
        if (DataExchange.DEFAULT_DST.containsKey(playerUuid)) {
            try {
                DataExchange.PERSISTENT_DATA_MANAGER.updateDefaultDst(playerUuid, DataExchange.DEFAULT_DST.get(playerUuid));
            } catch (IOException | SQLException ignored) {

            }
            DataExchange.DEFAULT_DST.remove(playerUuid);
        }

        if (DataExchange.TRACKER_BIND.containsKey(playerUuid)) {
            try {
                DataExchange.PERSISTENT_DATA_MANAGER.updateTrackerBind(playerUuid, DataExchange.TRACKER_BIND.get(playerUuid));
            } catch (SQLException ignored) {

            }
            DataExchange.TRACKER_BIND.remove(playerUuid);
        }
    }
}
