/*
 * Bukkit creates this class and calls onEnable once; the rest of the plugin reaches it through the
 * static instance set there, which stays null until then.
 */
package de.evdanix.opensource.ragemode.main;

import de.evdanix.opensource.ragemode.cmd.Rm;
import de.evdanix.opensource.ragemode.cmd.Start;
import de.evdanix.opensource.ragemode.events.InGameEvents;
import de.evdanix.opensource.ragemode.events.Join;
import de.evdanix.opensource.ragemode.events.Leave;
import de.evdanix.opensource.ragemode.scoreboard.ScoreboardManager;
import de.evdanix.opensource.ragemode.utils.Config;
import de.evdanix.opensource.ragemode.utils.Game;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	private static Main instance;
	
	public static Main getInstance() {
		return instance;
	}
	
	/**
	 * Loads the files, sets the countdown from config.yml, wires the listeners and commands, then
	 * starts the missing-players reminder and the sidebar animation.
	 */
	@Override
	public void onEnable() {
		// Assigned before any other step, so code run by the later steps can already call
		// getInstance and get this plugin.
		instance = this;
		Config config = new Config();
		config.initGame();
		config.initConfig();
		Game.startc = Config.config.getInt("Game.StartGame.countdown");
		
		Bukkit.getPluginManager().registerEvents(new Join(), this);
		Bukkit.getPluginManager().registerEvents(new Leave(), this);
		Bukkit.getPluginManager().registerEvents(new InGameEvents(), this);
		// Both commands must be declared in plugin.yml, or getCommand returns null and enabling
		// fails with an exception here.
		getCommand("rm").setExecutor(new Rm());
		getCommand("start").setExecutor(new Start());
		
		Game.needPlayers();
		ScoreboardManager.animate();
	}

}
