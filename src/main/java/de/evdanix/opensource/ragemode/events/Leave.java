package de.evdanix.opensource.ragemode.events;

import de.evdanix.opensource.ragemode.main.Data;
import de.evdanix.opensource.ragemode.utils.Config;
import de.evdanix.opensource.ragemode.utils.Game;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class Leave implements Listener {
	
	@EventHandler
	public void onLeave(PlayerQuitEvent e){
		Player p = e.getPlayer();
		e.setQuitMessage(null);
		
		if(Game.isStarted()){
			for(Player all : Bukkit.getOnlinePlayers()){
				all.sendMessage(Data.Prefix + "§6" + p.getName() + " §2ist geleavet §6" + Bukkit.getOnlinePlayers().size() + "§7/§6" + Bukkit.getMaxPlayers());
			}
		} else {
			for(Player all : Bukkit.getOnlinePlayers()){
				all.sendMessage(Data.Prefix + " §6" + p.getName() + " §2ist geleavet!");
			}
		}
		
		// The quitting player still counts during PlayerQuitEvent. For example, with MinPlayers 2
		// and two online, a quit sees 2 and stops the countdown or the game.
		if(Bukkit.getOnlinePlayers().size() <= Config.config.getInt("Games.StartGame.MinPlayers") ){
			Game.stopGame();
		} 
	}

}
