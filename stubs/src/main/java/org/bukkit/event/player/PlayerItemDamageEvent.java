/* Stand-in for the Bukkit server API. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerItemDamageEvent extends PlayerEvent implements Cancellable {

	private boolean cancelled;

	/**
	 * Carries no item or damage, unlike Bukkit's event.
	 */
	public PlayerItemDamageEvent(Player player) {
		super(player);
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
