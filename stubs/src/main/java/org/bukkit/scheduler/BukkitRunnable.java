package org.bukkit.scheduler;

/** Stand-in for the Bukkit server API. */
public abstract class BukkitRunnable implements Runnable {
}
