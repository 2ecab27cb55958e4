package org.bukkit.inventory;

/** Stand-in for the Bukkit server API. */
public enum ItemFlag {
	HIDE_UNBREAKABLE
}
