// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): entity attributes.
package org.bukkit.attribute;

public enum Attribute {
    GENERIC_MAX_HEALTH
}
