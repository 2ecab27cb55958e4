/* Stand-in for the Bukkit server API. */
package org.bukkit;

public enum Statistic {
	PLAYER_KILLS
}
