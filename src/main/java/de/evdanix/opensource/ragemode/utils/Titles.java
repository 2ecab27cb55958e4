package de.evdanix.opensource.ragemode.utils;

import org.bukkit.entity.Player;

public class Titles {
	
	/**
	 * Shows a title and subtitle; the times are in ticks.
	 */
	public static void send(Player player, int fadeIn, int stay, int fadeOut, String title, String subtitle) {
		player.sendTitle(title, subtitle, fadeIn, stay, fadeOut);
	}

}
