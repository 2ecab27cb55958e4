package org.bukkit.event;

/** Stand-in for the Bukkit server API: a class whose @EventHandler methods get the events. */
public interface Listener {
}
