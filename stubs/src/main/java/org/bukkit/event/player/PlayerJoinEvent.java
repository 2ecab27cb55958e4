/* Stand-in for the Bukkit server API: the server broadcasts the join message that is left set. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {

	private String joinMessage;

	public PlayerJoinEvent(Player player) {
		super(player);
		joinMessage = "§e" + player.getName() + " joined the game";
	}

	public String getJoinMessage() {
		return joinMessage;
	}

	public void setJoinMessage(String joinMessage) {
		this.joinMessage = joinMessage;
	}
}
