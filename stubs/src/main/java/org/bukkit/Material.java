/* Stand-in for the Bukkit server API. */
package org.bukkit;

public enum Material {
	IRON_SWORD, BOW, ARROW
}
