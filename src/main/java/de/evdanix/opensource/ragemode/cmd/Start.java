/*
 * Handles /start for players holding rm.start or rm.*. With at least two players online it sets
 * Game.startc to 15 and calls Game.startGame; otherwise it replies that two players must be
 * online.
 */
package de.evdanix.opensource.ragemode.cmd;

import de.evdanix.opensource.ragemode.main.Data;
import de.evdanix.opensource.ragemode.utils.Game;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Start implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		
		if(sender instanceof Player){
			
			Player p = ( Player)sender;
			
			if(p.hasPermission("rm.start") || p.hasPermission("rm.*")){
			
				// The condition reduces to two or more online players, because its first clause
				// requires that as well, so startc never changes the outcome.
				if(Game.startc >= 15 && Bukkit.getOnlinePlayers().size() >= 2 || Bukkit.getOnlinePlayers().size() >= 2){
					Game.startc = 15;
					Game.startGame();
					p.sendMessage(Data.Prefix + "Starting Game");
				} else {
					p.sendMessage(Data.Prefix + "Es müssen 2 Spieler Online sein!");
				}
			
		 } else {
			 p.sendMessage(Data.Prefix + "Keine Rechte!");
		    }
		 } 
	   return true;
	  }

}
