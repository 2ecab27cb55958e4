/* Stand-in for the Bukkit server API: the server's players, worlds, commands and services. It prints what
 * happens to its output, with the colour codes taken out. */
package org.bukkit;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public class Server {

	private final PrintStream out;
	protected boolean running = true;
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, World> worlds = new HashMap<>();
	protected final Map<String, PluginCommand> commands = new HashMap<>();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final PluginManager pluginManager = new PluginManager();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final int maxPlayers;

	/** Starts in the working folder: max-players is read from its server.properties. */
	public Server(PrintStream out) throws IOException {
		this.out = out;
		for (String name : new String[] {"world", "world_nether", "world_the_end"}) {
			worlds.put(name, new World(name));
		}
		Properties properties = new Properties();
		File file = new File("server.properties");
		if (file.exists()) {
			try (Reader reader = new FileReader(file)) {
				properties.load(reader);
			}
		}
		maxPlayers = Integer.parseInt(properties.getProperty("max-players", "20").trim());
		Bukkit.setServer(this);
	}

	public void log(String line) {
		out.println(line.replaceAll("§.", ""));
	}

	/** The players online at the call; later joins and quits leave it as it is. */
	public Collection<Player> getOnlinePlayers() {
		return new ArrayList<>(players.values());
	}

	public Player getPlayerExact(String name) {
		return players.get(name);
	}

	public int broadcastMessage(String message) {
		log("[broadcast] " + message);
		return players.size();
	}

	public World getWorld(String name) {
		if (name == null) {
			throw new IllegalArgumentException("Name cannot be null");
		}
		return worlds.get(name);
	}

	public int getMaxPlayers() {
		return maxPlayers;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/**
	 * Only logs and clears running, unlike Bukkit, which stops the server and kicks the players;
	 * here they stay online.
	 */
	public void shutdown() {
		if (running) {
			log("Stopping the server");
		}
		running = false;
	}

	/**
	 * Adds the player without checking max-players and fires no PlayerLoginEvent, whereas Bukkit
	 * fires that event first and refuses a join to a full server through it.
	 */
	public void join(Player player) {
		players.put(player.getName(), player);
		PlayerJoinEvent event = new PlayerJoinEvent(player);
		pluginManager.callEvent(event);
		if (event.getJoinMessage() != null) {
			broadcastMessage(event.getJoinMessage());
		}
	}

	/** The player still counts as online while PlayerQuitEvent runs. */
	public void quit(Player player) {
		if (players.get(player.getName()) != player) {
			return;
		}
		PlayerQuitEvent event = new PlayerQuitEvent(player);
		pluginManager.callEvent(event);
		players.remove(player.getName());
		if (event.getQuitMessage() != null) {
			broadcastMessage(event.getQuitMessage());
		}
	}
}
