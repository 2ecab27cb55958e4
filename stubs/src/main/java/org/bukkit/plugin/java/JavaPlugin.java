/* Stand-in for the Bukkit server API: the base of a plugin's main class. */
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	/** One of this plugin's own commands, or null. */
	public PluginCommand getCommand(String name) {
		PluginCommand command = Bukkit.getServer().getPluginCommand(name);
		return command != null && command.getPlugin() == this ? command : null;
	}
}
