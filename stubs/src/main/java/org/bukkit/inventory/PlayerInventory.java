/* Stand-in for the Bukkit server API: a player's 41 slots; 0 to 8 are the hotbar. */
package org.bukkit.inventory;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlayerInventory {

	private final Player holder;
	private final ItemStack[] slots = new ItemStack[41];

	public PlayerInventory(Player holder) {
		this.holder = holder;
	}

	public void setItem(int index, ItemStack item) {
		slots[index] = item;
		Bukkit.getServer().log(holder.getName() + " gets in slot " + index + ": " + item);
	}
}
