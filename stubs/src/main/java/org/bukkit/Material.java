package org.bukkit;

/** Stand-in for the Bukkit server API. */
public enum Material {
	IRON_SWORD, BOW, ARROW
}
