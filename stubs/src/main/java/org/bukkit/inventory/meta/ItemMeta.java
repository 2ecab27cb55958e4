/* Stand-in for the Bukkit server API: an item's name, lore, flags and enchantments. */
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta {

	private String displayName;
	private List<String> lore = new ArrayList<>();
	private final Set<ItemFlag> itemFlags = EnumSet.noneOf(ItemFlag.class);
	private final Map<Enchantment, Integer> enchants = new LinkedHashMap<>();

	public void setDisplayName(String name) {
		displayName = name;
	}

	public void setLore(List<String> lore) {
		this.lore = new ArrayList<>(lore);
	}

	public void addItemFlags(ItemFlag... flags) {
		Collections.addAll(itemFlags, flags);
	}

	public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		// The level is stored even above the enchantment's maximum, which Bukkit refuses unless
		// ignoreLevelRestriction is true.
		Integer old = enchants.put(enchantment, level);
		return old == null || old != level;
	}

	@Override
	public String toString() {
		return (displayName == null ? "" : displayName) + (lore.isEmpty() ? "" : " " + lore)
				+ (enchants.isEmpty() ? "" : " " + enchants) + (itemFlags.isEmpty() ? "" : " " + itemFlags);
	}
}
