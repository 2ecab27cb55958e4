/* Stand-in for the Bukkit server API: the server broadcasts the quit message that is left set. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent extends PlayerEvent {

	private String quitMessage;

	public PlayerQuitEvent(Player player) {
		super(player);
		quitMessage = "§e" + player.getName() + " left the game";
	}

	public String getQuitMessage() {
		return quitMessage;
	}

	public void setQuitMessage(String quitMessage) {
		this.quitMessage = quitMessage;
	}
}
