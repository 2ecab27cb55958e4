/*
 * Runs the round life cycle through shared static state: needPlayers reports missing players every
 * cycle, start counts startc down once per second and then teleports and equips everyone, and end
 * declares a winner and shuts the server down 15 seconds later. Scheduler ids are kept in static
 * fields so later calls can cancel the earlier timers. The started flag is true only between the
 * end of the countdown and end or stop.
 */
package de.evdanix.opensource.ragemode.utils;

import de.evdanix.opensource.ragemode.main.Data;
import de.evdanix.opensource.ragemode.main.Main;
import de.evdanix.opensource.ragemode.scoreboard.ScoreboardManager;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class Game {

	/**
	 * Scheduler id of the countdown; start and stop cancel it before it is replaced or reset.
	 */
	public static int startTask;
	public static int needPlayersTask;
	public static boolean started = false;
	public static int startc;
	public static int endTask;
	
	public static boolean isStarted() {
		return started;
	}
	
	public static void startGame() {
		start();
	}
	
	public static void endGame(Player p) {
		end(p);
	}
	
	public static void end(Player p) { //End Game Method

		started = false;
		
		// The name is appended before the finished sidebars are sent, so their winner line
		// includes it; earlier winners stay in the list.
		ArrayLists.winners.add(p.getDisplayName()); 
		p.playEffect(p.getLocation(), Effect.FIREWORKS_SPARK, 1);
		for (Player all : Bukkit.getOnlinePlayers()) { 
			// The lobby coordinates come from game.yml as integers, so players land on block
			// corners.
			all.teleport(new Location(Bukkit.getWorld(Config.game.getString("Spawn.lobby.world")),
					Config.game.getInt("Spawn.lobby.x"), Config.game.getInt("Spawn.lobby.y"),
					Config.game.getInt("Spawn.lobby.z")));

			ScoreboardManager.sendFinishedSidebar(all);
			Titles.send(all, 1, 30, 1, "§6The User §c" + p.getName(), " §6won the Game!");
		}
		
	    Bukkit.broadcastMessage(Data.Prefix + "Game Finished");
	    Bukkit.broadcastMessage(Data.Prefix + "The User §c" + p.getName() + " §2won the Game!");
		
		endTask = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new BukkitRunnable(){
			// Runs at ticks 0, 20, 40 and so on: the 15..1 messages take 15 seconds, and the 16th
			// run kicks everyone and shuts down.
			int endc = 15;
			@Override
			public void run() {
				if (endc <= 0) {
					for(Player all : Bukkit.getOnlinePlayers()){
						all.kickPlayer("§cRunde wird neu gestartet!");
					}
					Bukkit.getServer().shutdown();
					Bukkit.getScheduler().cancelTasks(Main.getInstance());
					return;
				}
				
				Bukkit.broadcastMessage(Data.Prefix + "Noch §c" + endc + " §2sekunden!");
				endc--;
				
			}
		}, 0L, 20L);
	}
	
	public static void stopGame() {
		stop();
	}
	
	public static void stop() {
		// Only the countdown is cancelled; the needPlayers timer keeps running.
		Bukkit.getScheduler().cancelTask(startTask);
		if(isStarted()) {
			started = false;
		}
	}
	
	/**
	 * startc must be set before calling, since it is not reset here. At 0, players go to Spawn.1,
	 * Spawn.2 and so on in online order, so game.yml needs one spawn per player. A countdown still
	 * running is replaced.
	 */
	public static void start() {
		Bukkit.getScheduler().cancelTask(startTask);
		startTask = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(),
				new BukkitRunnable() {
					@SuppressWarnings("deprecation")
					int spawn = 1;
					@Override
					public void run() {
						if (startc <= 0) {
							started = true;
							for (Player all : Bukkit.getOnlinePlayers()) {
								ScoreboardManager.sendGameSidebar(all);
								all.teleport(new Location(Bukkit.getWorld(Config.game.getString("Spawn." + spawn + ".world")),
										Config.game.getInt("Spawn." + spawn + ".x"), Config.game.getInt("Spawn." + spawn + ".y"),
										Config.game.getInt("Spawn." + spawn + ".z")));
								
								all.getInventory().setItem(0, Items.sword());
								all.getInventory().setItem(1, Items.bow());
								// Slot 12 is in the main inventory, not the hotbar (slots 0 to 8).
								all.getInventory().setItem(12, Items.arrow());
								
								all.sendMessage(Data.Prefix + "Game startet");
								spawn++;
							}
							// Both timers stop once the game begins, so the missing-player
							// messages end too.
							Bukkit.getScheduler().cancelTask(startTask);
							Bukkit.getScheduler().cancelTask(needPlayersTask);
							return;
						}
		
						if (startc <= 15) {
							// For example, with startc at 20, the countdown is silent for 20
							// through 16, announces 15 through 1, and starts the game on the next
							// run.
							Bukkit.broadcastMessage(Data.Prefix + "Es daurt noch §c" + startc + " §2sekunden!");
						}
						if (startc == (startc / 2)) {
							Bukkit.broadcastMessage(Data.Prefix + "Es daurt noch §c" + startc + " §2sekunden!");
						}
						if (startc == ((startc / 2) / 2)) {
							Bukkit.broadcastMessage(Data.Prefix + "Es daurt noch §c" + startc + " §2sekunden!");
						}
		
						startc--;
					}
		}, 0L, 20L);
	}
	
	public static void needPlayers() {
		// The counter runs from 30 down to 0 and is then reset without a decrement, so the first
		// check comes after 30 seconds and later checks every 31 seconds.
		needPlayersTask = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new BukkitRunnable() {
			int c = 30;
			@Override
			public void run() {
				if (c <= 0) {
					if(Bukkit.getOnlinePlayers().size() < Config.config.getInt("Games.StartGame.MinPlayers")) {
						// For example, with MinPlayers 4 and one player online, it reports 3
						// missing.
						Bukkit.broadcastMessage(Data.Prefix + "Es fehlen noch " + "§c" + ((Config.config.getInt("Games.StartGame.MinPlayers")) - Bukkit.getOnlinePlayers().size()) + " Spieler");
					}
					c = 30;
					return;
				}
				c--;
			}
		}, 0L, 20L);
	}
}
