/* Stand-in for the Bukkit server API. */
package org.bukkit.command;

public abstract class Command {
}
