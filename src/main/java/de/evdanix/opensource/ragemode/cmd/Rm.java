/*
 * Handles the /rm admin command. It stores the sender's current world name and x, y, z in
 * Config.game under Spawn.lobby or under Spawn.1 to Spawn.12, then saves the game file at once.
 * The join handler reads the lobby entry to teleport new players, and the hit handler reads a
 * random numbered entry from 1 to 12 to place a victim. The argument count picks the branch: none
 * gives a hint; one selects help, the spawn usage text or setlobby; two sets a numbered spawn.
 * Anything else gets an error or usage reply instead of a failure.
 */
package de.evdanix.opensource.ragemode.cmd;

import de.evdanix.opensource.ragemode.main.Data;
import de.evdanix.opensource.ragemode.utils.Config;

import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Rm implements CommandExecutor {
	
	/**
	 * Always returns true, so Bukkit never prints the command's own usage text, and bad input gets
	 * the plugin's messages instead. A sender that is not a player, such as the console, fails the
	 * outer check and gets no reply at all.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		
		if(sender instanceof Player){
			
		Player p = (Player)sender;
			
		// Only rm.* is checked here, whereas /start also accepts a narrower rm.start permission.
		if(p.hasPermission("rm.*")) {
			if(args.length == 0){
				p.sendMessage(Data.Prefix + "Bitte benutze §c/rm help");
			} else if (args.length == 1) {
				if(args[0].equalsIgnoreCase("help")){
					p.sendMessage(Data.Prefix + "Set Spawn §7- §c/rm spawn §7[1-12]");
					p.sendMessage(Data.Prefix + "Set LobbySpawn §7- §c/rm setlobby");
				} else if (args[0].equalsIgnoreCase("spawn")) {
					p.sendMessage(Data.Prefix + "§c/rm spawn §7[1-12]");
				} else if(args[0].equalsIgnoreCase("setlobby")){
					// Only the world name and three coordinates are written. The join and hit
					// handlers rebuild the point from these four keys alone, so yaw and pitch are
					// not kept.
					Config.game.set("Spawn.lobby.world", p.getWorld().getName());
					Config.game.set("Spawn.lobby.x", p.getLocation().getX());
					Config.game.set("Spawn.lobby.y", p.getLocation().getY());
					Config.game.set("Spawn.lobby.z", p.getLocation().getZ());
					// The save runs right after the four sets, so the file matches the in-memory
					// config. If writing fails, the stack trace is printed and the confirmation
					// below is still sent.
					try {
						Config.game.save(Config.getGameFile());
					} catch (IOException e) {
						e.printStackTrace();
					}
					p.sendMessage(Data.Prefix + "Lobby spawn set!");
				} else {
					p.sendMessage(Data.Prefix + "§cERROR §2use §c/rm help");
				}
			} else if(args.length == 2){
				if(args[0].equalsIgnoreCase("spawn")){
					// The spawn number is matched as exact text. "1" to "12" are accepted, while
					// "01" or "13" fall through to the usage reply at the end. Each branch writes
					// the same four keys under its own number. For example, /rm spawn 7 at x =
					// 10.5 stores Spawn.7.x = 10.5, which the hit handler's getInt reads back as
					// 10.
					if(args[1].equalsIgnoreCase("1")){
						Config.game.set("Spawn.1.world", p.getWorld().getName());
						Config.game.set("Spawn.1.x", p.getLocation().getX());
						Config.game.set("Spawn.1.y", p.getLocation().getY());
						Config.game.set("Spawn.1.z", p.getLocation().getZ());
						try {
							Config.game.save(Config.getGameFile());
						} catch (IOException e) {
							e.printStackTrace();
						}
						p.sendMessage(Data.Prefix + "Spawn 1 set!");
					} else if(args[1].equalsIgnoreCase("2")){
						Config.game.set("Spawn.2.world", p.getWorld().getName());
						Config.game.set("Spawn.2.x", p.getLocation().getX());
						Config.game.set("Spawn.2.y", p.getLocation().getY());
						Config.game.set("Spawn.2.z", p.getLocation().getZ());
						try {
							Config.game.save(Config.getGameFile());
						} catch (IOException e) {
							e.printStackTrace();
						}
						p.sendMessage(Data.Prefix + "Spawn 2 set!");
					} else if(args[1].equalsIgnoreCase("3")){
						Config.game.set("Spawn.3.world", p.getWorld().getName());
						Config.game.set("Spawn.3.x", p.getLocation().getX());
						Config.game.set("Spawn.3.y", p.getLocation().getY());
						Config.game.set("Spawn.3.z", p.getLocation().getZ());
						try {
							Config.game.save(Config.getGameFile());
						} catch (IOException e) {
							e.printStackTrace();
						}
						p.sendMessage(Data.Prefix + "Spawn 3 set!");
					} else if(args[1].equalsIgnoreCase("4")){
						Config.game.set("Spawn.4.world", p.getWorld().getName());
						Config.game.set("Spawn.4.x", p.getLocation().getX());
						Config.game.set("Spawn.4.y", p.getLocation().getY());
						Config.game.set("Spawn.4.z", p.getLocation().getZ());
						try {
							Config.game.save(Config.getGameFile());
						} catch (IOException e) {
							e.printStackTrace();
						}
						p.sendMessage(Data.Prefix + "Spawn 4 set!");
					} else if(args[1].equalsIgnoreCase("5")){
						Config.game.set("Spawn.5.world", p.getWorld().getName());
						Config.game.set("Spawn.5.x", p.getLocation().getX());
						Config.game.set("Spawn.5.y", p.getLocation().getY());
						Config.game.set("Spawn.5.z", p.getLocation().getZ());
						try {
							Config.game.save(Config.getGameFile());
						} catch (IOException e) {
							e.printStackTrace();
						}
						p.sendMessage(Data.Prefix + "Spawn 5 set!");
					} else if(args[1].equalsIgnoreCase("6")){
						Config.game.set("Spawn.6.world", p.getWorld().getName());
						Config.game.set("Spawn.6.x", p.getLocation().getX());
						Config.game.set("Spawn.6.y", p.getLocation().getY());
						Config.game.set("Spawn.6.z", p.getLocation().getZ());
						try {
							Config.game.save(Config.getGameFile());
						} catch (IOException e) {
							e.printStackTrace();
						}
						p.sendMessage(Data.Prefix + "Spawn 6 set!");
					} else if(args[1].equalsIgnoreCase("7")){
						Config.game.set("Spawn.7.world", p.getWorld().getName());
						Config.game.set("Spawn.7.x", p.getLocation().getX());
						Config.game.set("Spawn.7.y", p.getLocation().getY());
						Config.game.set("Spawn.7.z", p.getLocation().getZ());
						try {
							Config.game.save(Config.getGameFile());
						} catch (IOException e) {
							e.printStackTrace();
						}
						p.sendMessage(Data.Prefix + "Spawn 7 set!");
					} else if(args[1].equalsIgnoreCase("8")){
						Config.game.set("Spawn.8.world", p.getWorld().getName());
						Config.game.set("Spawn.8.x", p.getLocation().getX());
						Config.game.set("Spawn.8.y", p.getLocation().getY());
						Config.game.set("Spawn.8.z", p.getLocation().getZ());
						try {
							Config.game.save(Config.getGameFile());
						} catch (IOException e) {
							e.printStackTrace();
						}
						p.sendMessage(Data.Prefix + "Spawn 8 set!");
					} else if(args[1].equalsIgnoreCase("9")){
						Config.game.set("Spawn.9.world", p.getWorld().getName());
						Config.game.set("Spawn.9.x", p.getLocation().getX());
						Config.game.set("Spawn.9.y", p.getLocation().getY());
						Config.game.set("Spawn.9.z", p.getLocation().getZ());
						try {
							Config.game.save(Config.getGameFile());
						} catch (IOException e) {
							e.printStackTrace();
						}
						p.sendMessage(Data.Prefix + "Spawn 9 set!");
					} else if(args[1].equalsIgnoreCase("10")){
						Config.game.set("Spawn.10.world", p.getWorld().getName());
						Config.game.set("Spawn.10.x", p.getLocation().getX());
						Config.game.set("Spawn.10.y", p.getLocation().getY());
						Config.game.set("Spawn.10.z", p.getLocation().getZ());
						try {
							Config.game.save(Config.getGameFile());
						} catch (IOException e) {
							e.printStackTrace();
						}
						p.sendMessage(Data.Prefix + "Spawn 10 set!");
					} else if(args[1].equalsIgnoreCase("11")){
						Config.game.set("Spawn.11.world", p.getWorld().getName());
						Config.game.set("Spawn.11.x", p.getLocation().getX());
						Config.game.set("Spawn.11.y", p.getLocation().getY());
						Config.game.set("Spawn.11.z", p.getLocation().getZ());
						try {
							Config.game.save(Config.getGameFile());
						} catch (IOException e) {
							e.printStackTrace();
						}
						p.sendMessage(Data.Prefix + "Spawn 11 set!");
					} else if(args[1].equalsIgnoreCase("12")){
						Config.game.set("Spawn.12.world", p.getWorld().getName());
						Config.game.set("Spawn.12.x", p.getLocation().getX());
						Config.game.set("Spawn.12.y", p.getLocation().getY());
						Config.game.set("Spawn.12.z", p.getLocation().getZ());
						try {
							Config.game.save(Config.getGameFile());
						} catch (IOException e){
							e.printStackTrace();
						}
						p.sendMessage(Data.Prefix + "Spawn 12 set!");
					} else {
						// Reached for any second argument outside the twelve accepted numbers.
						p.sendMessage(Data.Prefix + "§c/rm spawn §7[1-12]");
					}
				} else {
					// Two arguments whose first one is not spawn.
					p.sendMessage(Data.Prefix + "§cERROR §2use §c/rm help");
			 }
		  } else {
			// Three or more arguments.
			p.sendMessage(Data.Prefix + "§cERROR §2use §c/rm help");
		   }
		 } else {
			 // Players without rm.* are refused here, whatever arguments they gave.
			 p.sendMessage(Data.Prefix + "Keine Rechte!");
		    }
		 }
      return true;
     }

}
