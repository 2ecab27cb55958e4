package org.bukkit;

/** Stand-in for the Bukkit server API. */
public enum Statistic {
	PLAYER_KILLS
}
