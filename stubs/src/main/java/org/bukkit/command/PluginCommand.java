/* Stand-in for the Bukkit server API: a command that a plugin's plugin.yml names. */
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public class PluginCommand extends Command {

	private final Plugin owner;
	private CommandExecutor executor;

	public PluginCommand(Plugin owner) {
		this.owner = owner;
	}

	public Plugin getPlugin() {
		return owner;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		return executor != null && executor.onCommand(sender, this, label, args);
	}
}
