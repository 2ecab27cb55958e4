/*
 * Enforces the in-game combat rules. Item drops and item wear are always cancelled, and so is
 * every entity-on-entity damage event, so nobody loses health. While Game.started is set, a melee
 * hit by a player or an arrow shot by a player counts as a kill. The attacker's vanilla
 * PLAYER_KILLS statistic serves as the score, every online player's scoreboard is refreshed, and
 * the victim is teleported to a random spawn read from Config.game. Reaching 25 kills calls
 * Game.endGame with the attacker.
 */
package de.evdanix.opensource.ragemode.events;

import de.evdanix.opensource.ragemode.main.Data;
import de.evdanix.opensource.ragemode.scoreboard.ScoreboardManager;
import de.evdanix.opensource.ragemode.utils.Config;
import de.evdanix.opensource.ragemode.utils.Game;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Statistic;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerItemDamageEvent;

public class InGameEvents implements Listener {
	
	@EventHandler
	public void onDrop(PlayerDropItemEvent e){
		e.setCancelled(true);
	}
	
	@EventHandler
	public void onItemDamage(PlayerItemDamageEvent e){
		e.setCancelled(true);
	}
	
	@EventHandler
	public void onHit(EntityDamageByEntityEvent e){
		
		// Cancelling before the started check means hits deal no damage even outside a round.
		e.setCancelled(true);
		
		if(Game.started){
		   
			if(e.getEntity() instanceof Player && e.getDamager() instanceof Player){
				Player p = (Player)e.getEntity();
				Player t = (Player)e.getDamager();
				// spawns are numbered 1-12
				int spawn = new Random().nextInt(12) + 1;
				p.sendMessage(Data.Prefix + "Du wurdest von §c" + t.getName() + " §2gekillt!");
				t.sendMessage(Data.Prefix + "Du hast §c" + p.getName() + " §2gekillt!");
				t.setStatistic(Statistic.PLAYER_KILLS, t.getStatistic(Statistic.PLAYER_KILLS) + 1);
				// The check uses the count after the increment, so the win fires on the hit that
				// reaches 25. endGame sees that count before it is clamped to 25 on the next line.
				if(t.getStatistic(Statistic.PLAYER_KILLS) == 25 || t.getStatistic(Statistic.PLAYER_KILLS) > 25){
					Game.endGame(t);
					t.setStatistic(Statistic.PLAYER_KILLS, 25);
				} else if(t.getStatistic(Statistic.PLAYER_KILLS) == 24){
					Bukkit.broadcastMessage(Data.Prefix + "Der Spieler §c" + t.getName() + " §2braucht noch §c1 Kills!");
				} else if(t.getStatistic(Statistic.PLAYER_KILLS) == 23){
					Bukkit.broadcastMessage(Data.Prefix + "Der Spieler §c" + t.getName() + " §2braucht noch §c2 Kills!");
				} else if(t.getStatistic(Statistic.PLAYER_KILLS) == 22){
					Bukkit.broadcastMessage(Data.Prefix + "Der Spieler §c" + t.getName() + " §2braucht noch §c3 Kills!");
				} else if(t.getStatistic(Statistic.PLAYER_KILLS) == 21){
					Bukkit.broadcastMessage(Data.Prefix + "Der Spieler §c" + t.getName() + " §2braucht noch §c4 Kills!");
				} else if(t.getStatistic(Statistic.PLAYER_KILLS) == 20){
					Bukkit.broadcastMessage(Data.Prefix + "Der Spieler §c" + t.getName() + " §2braucht noch §c5 Kills!");
				} else if(t.getStatistic(Statistic.PLAYER_KILLS) <= 0){
					t.setStatistic(Statistic.PLAYER_KILLS, 0);
				}
				// Scoreboards refresh after the new score is set and before the victim is moved.
				for(Player all : Bukkit.getOnlinePlayers()){
					ScoreboardManager.update(all);
				}
				// After the winning kill the victim stays in the lobby with the others.
				if(Game.started){
					// Coordinates are read with getInt, so a stored 10.5 places the victim at 10.
					// The Location is built without yaw or pitch.
					p.teleport(new Location(Bukkit.getWorld(Config.game.getString("Spawn." + spawn + ".world")), Config.game.getInt("Spawn." + spawn + ".x"), Config.game.getInt("Spawn." + spawn + ".y"), Config.game.getInt("Spawn." + spawn + ".z")));
				}
			} else if(e.getEntity() instanceof Player && e.getDamager() instanceof Arrow && ((Arrow)e.getDamager()).getShooter() instanceof Player){
				Player p = (Player)e.getEntity();
				Arrow ar = (Arrow)e.getDamager();
				Player t = (Player)ar.getShooter();
				// Self-hits are matched by name, ignoring case. They cost one kill, but never go
				// below 0.
				if(t.getName().equalsIgnoreCase(p.getName())){
					// A self-hit neither checks for a win nor broadcasts a countdown. The shooter,
					// who is also the victim, is still teleported below.
					t.sendMessage(Data.Prefix + "Du hast §cdich §2selbst gekillt!");
					t.setStatistic(Statistic.PLAYER_KILLS, Math.max(0, t.getStatistic(Statistic.PLAYER_KILLS) - 1));
				} else {
					p.sendMessage(Data.Prefix + "Du wurdest von §c" + t.getName() + " §2gekillt!");
					t.sendMessage(Data.Prefix + "Du hast §c" + p.getName() + " §2gekillt!");
					t.setStatistic(Statistic.PLAYER_KILLS, t.getStatistic(Statistic.PLAYER_KILLS) + 1);
					// Same win and countdown rules as the melee branch, applied to the shooter's
					// new count.
					if(t.getStatistic(Statistic.PLAYER_KILLS) == 25 || t.getStatistic(Statistic.PLAYER_KILLS) > 25){
						Game.endGame(t);
						t.setStatistic(Statistic.PLAYER_KILLS, 25);
					} else if(t.getStatistic(Statistic.PLAYER_KILLS) == 24){
						Bukkit.broadcastMessage(Data.Prefix + "Der Spieler §c" + t.getName() + " §2braucht noch §c1 Kills!");
					} else if(t.getStatistic(Statistic.PLAYER_KILLS) == 23){
						Bukkit.broadcastMessage(Data.Prefix + "Der Spieler §c" + t.getName() + " §2braucht noch §c2 Kills!");
					} else if(t.getStatistic(Statistic.PLAYER_KILLS) == 22){
						Bukkit.broadcastMessage(Data.Prefix + "Der Spieler §c" + t.getName() + " §2braucht noch §c3 Kills!");
					} else if(t.getStatistic(Statistic.PLAYER_KILLS) == 21){
						Bukkit.broadcastMessage(Data.Prefix + "Der Spieler §c" + t.getName() + " §2braucht noch §c4 Kills!");
					} else if(t.getStatistic(Statistic.PLAYER_KILLS) == 20){
						Bukkit.broadcastMessage(Data.Prefix + "Der Spieler §c" + t.getName() + " §2braucht noch §c5 Kills!");
					} else if(t.getStatistic(Statistic.PLAYER_KILLS) <= 0){
						t.setStatistic(Statistic.PLAYER_KILLS, 0);
					}
				}
				// Like melee victims, arrow victims respawn at a random spawn from 1 to 12.
				int spawn = new Random().nextInt(12) + 1;
				// This refresh and the teleport below run for self-hits as well as for hits on
				// other players.
				for(Player all : Bukkit.getOnlinePlayers()){
					ScoreboardManager.update(all);
				}
				// After the winning kill the victim stays in the lobby with the others.
				if(Game.started){
					p.teleport(new Location(Bukkit.getWorld(Config.game.getString("Spawn." + spawn + ".world")), Config.game.getInt("Spawn." + spawn + ".x"), Config.game.getInt("Spawn." + spawn + ".y"), Config.game.getInt("Spawn." + spawn + ".z")));
				}
			}
		}
	}

}
