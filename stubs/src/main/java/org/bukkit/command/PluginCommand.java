package org.bukkit.command;

import org.bukkit.plugin.Plugin;

/** Stand-in for the Bukkit server API: a command that a plugin's plugin.yml names. */
public class PluginCommand extends Command {

	private final Plugin owner;
	private CommandExecutor executor;

	public PluginCommand(String name, Plugin owner) {
		super(name);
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
