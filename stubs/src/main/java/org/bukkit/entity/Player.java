/* Stand-in for the Bukkit server API: a player, who holds exactly the permissions given at the join. What the
 * player gets is printed with the player's name in front. */
package org.bukkit.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Statistic;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

public class Player implements Entity, CommandSender {

	private final String name;
	private final Set<String> permissions;
	private final Map<Statistic, Integer> statistics = new EnumMap<>(Statistic.class);
	private final PlayerInventory inventory = new PlayerInventory(this);
	private Location location;
	private Scoreboard scoreboard;

	public Player(String name, Collection<String> permissions, Location location) {
		this.name = name;
		this.permissions = new HashSet<>(permissions);
		this.location = location;
	}

	private void log(String line) {
		Bukkit.getServer().log(name + " " + line);
	}

	@Override
	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	@Override
	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}

	@Override
	public void sendMessage(String message) {
		if (Bukkit.getServer().getPlayerExact(name) == this) {
			log("<- " + message);
		}
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location;
	}

	/**
	 * Always succeeds and fires no PlayerTeleportEvent, unlike Bukkit, where a cancelled teleport
	 * event makes it return false.
	 */
	public boolean teleport(Location location) {
		this.location = location;
		log("teleported to " + location);
		return true;
	}

	public int getStatistic(Statistic statistic) {
		return statistics.getOrDefault(statistic, 0);
	}

	public void setStatistic(Statistic statistic, int value) {
		statistics.put(statistic, value);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public void playEffect(Location location, Effect effect, int data) {
		log("sees " + effect + " at " + location);
	}

	/**
	 * Goes straight to the server's quit with no PlayerKickEvent, which Bukkit fires first; a
	 * player who is no longer online is left alone.
	 */
	public void kickPlayer(String message) {
		if (Bukkit.getServer().getPlayerExact(name) == this) {
			log("kicked: " + message.replace('\n', ' '));
			Bukkit.getServer().quit(this);
		}
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		log("title: " + title + " / " + subtitle);
	}
}
