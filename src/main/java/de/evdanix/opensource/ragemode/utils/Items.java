/*
 * Builds a fresh kit item on each call; Game.start puts them into each player's inventory slots
 * when the countdown ends.
 */
package de.evdanix.opensource.ragemode.utils;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Items {
	
	/**
	 * Starts empty, and bow() uses whatever lines it holds at the time of the call.
	 */
	public static ArrayList<String> bowlore = new ArrayList<String>();
	
	public static ItemStack sword() { //Build RageSword
		ItemStack is = new ItemStack(Material.IRON_SWORD);
		ItemMeta ism = is.getItemMeta();
		ism.setDisplayName("§cRageSword");
		// Only hides the tooltip line for the unbreakable tag.
		ism.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
		is.setItemMeta(ism);
		return is;
	}
	
	public static ItemStack bow() { //Build RageBow
		ItemStack is = new ItemStack(Material.BOW);
		ItemMeta ism = is.getItemMeta();
		ism.setDisplayName("§cRageBow");
		ism.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
		ism.setLore(bowlore);
		ism.addEnchant(Enchantment.ARROW_INFINITE, 1, false);
		is.setItemMeta(ism);
		return is;
	}
	
	public static ItemStack arrow() { //Build Arrow
		return new ItemStack(Material.ARROW);
	}

}
