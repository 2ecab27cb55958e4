package de.evdanix.opensource.ragemode.events;

import de.evdanix.opensource.ragemode.main.Data;
import de.evdanix.opensource.ragemode.scoreboard.ScoreboardManager;
import de.evdanix.opensource.ragemode.utils.Config;
import de.evdanix.opensource.ragemode.utils.Game;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Statistic;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Join implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		Player p = e.getPlayer();
		e.setJoinMessage(null);
		// Kills restart at 0 on each join.
		p.setStatistic(Statistic.PLAYER_KILLS, 0);
		
		if(Game.started != true){ 
		for (Player all : Bukkit.getOnlinePlayers()){
			ScoreboardManager.sendWaitingSidebar(all);
		}
		
		p.teleport(new Location(Bukkit.getWorld(Config.game.getString("Spawn.lobby.world")), Config.game.getInt("Spawn.lobby.x"), Config.game.getInt("Spawn.lobby.y"), Config.game.getInt("Spawn.lobby.z")));
		
		for(Player all : Bukkit.getOnlinePlayers()){
			// When the server is full and the joiner has rm.premium or rm.*, an online player
			// holding neither is kicked to make room.
			if(Bukkit.getOnlinePlayers().size() == Bukkit.getMaxPlayers() && (p.hasPermission("rm.premium") || p.hasPermission("rm.*")) && (!all.hasPermission("rm.premium") && !all.hasPermission("rm.*"))){
				all.kickPlayer("§cRageMode \n §2Du wurdest gekickt damit Platz für eine Höhere Person gemacht werden kann!");
			}
			all.sendMessage(Data.Prefix + "§6" + p.getName() + " §2ist gejoint §6" + Bukkit.getOnlinePlayers().size() + "§7/§6" + Bukkit.getMaxPlayers());
		}
		
	 } else {
		p.kickPlayer("§cRageMode \n §2Diese Runde hat schon begonnen!");
		return;
 	 }
		
		// This runs on every join that was not refused. At MinPlayers or more, startGame is
		// called each time; below that, the Game.start task is cancelled.
		if(Bukkit.getOnlinePlayers().size() >= Config.config.getInt("Games.StartGame.MinPlayers") ){
			Game.startGame();
		} else {
			Bukkit.getScheduler().cancelTask(Game.startTask);
		}
	}
}
