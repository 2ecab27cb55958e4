/* Stand-in for the Bukkit server API: a scheduled task, due on a tick and then every period. */
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public class BukkitTask {

	final int id;
	final Plugin owner;
	final Runnable task;
	final long period;
	long due;

	BukkitTask(int id, Plugin owner, Runnable task, long due, long period) {
		this.id = id;
		this.owner = owner;
		this.task = task;
		this.due = due;
		this.period = period;
	}
}
