/* Stand-in for the Bukkit server API: static access to the running server. */
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {

	private static Server server;

	public static Server getServer() {
		return server;
	}

	/**
	 * Replaces any earlier server, unlike Bukkit, which throws when a server is already set.
	 */
	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static Collection<Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	public static int broadcastMessage(String message) {
		return server.broadcastMessage(message);
	}

	public static World getWorld(String name) {
		return server.getWorld(name);
	}

	public static int getMaxPlayers() {
		return server.getMaxPlayers();
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static ScoreboardManager getScoreboardManager() {
		return server.getScoreboardManager();
	}
}
