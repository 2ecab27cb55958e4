package org.bukkit.command;

/** Stand-in for the Bukkit server API. */
public interface CommandSender {

	String getName();

	void sendMessage(String message);

	boolean hasPermission(String name);
}
