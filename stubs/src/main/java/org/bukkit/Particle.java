// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): particle kinds (the stand-in draws none).
package org.bukkit;

public enum Particle {
    EXPLOSION_NORMAL
}
