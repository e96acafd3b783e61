// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): a player's game mode.
package org.bukkit;

public enum GameMode {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
