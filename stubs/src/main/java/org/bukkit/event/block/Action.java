// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): the kind of click.
package org.bukkit.event.block;

public enum Action { RIGHT_CLICK_BLOCK, RIGHT_CLICK_AIR }
