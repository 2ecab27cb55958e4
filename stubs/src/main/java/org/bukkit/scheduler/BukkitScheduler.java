/* Stand-in for the Bukkit server API: runs tasks on the server's ticks, 20 a second, oldest task first.
 * Task ids start at 1. A task can cancel itself or others while it runs. */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	private final Map<Integer, BukkitTask> tasks = new TreeMap<>();
	private int lastId;
	private long tick;

	public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
		BukkitTask scheduled = new BukkitTask(++lastId, plugin, task, tick + delay, period);
		tasks.put(scheduled.id, scheduled);
		return scheduled;
	}

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		return runTaskTimer(plugin, task, delay, period).id;
	}

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		return runTaskTimer(plugin, task, delay, 0).id;
	}

	public void cancelTask(int id) {
		tasks.remove(id);
	}

	public void cancelTasks(Plugin plugin) {
		tasks.values().removeIf(task -> task.owner == plugin);
	}

	/** Moves the server one tick on and runs the tasks due by then. */
	public void tick() {
		tick++;
		for (BukkitTask task : new ArrayList<>(tasks.values())) {
			if (task.due > tick || tasks.get(task.id) != task) {
				continue;
			}
			if (task.period > 0) {
				task.due = tick + task.period;
			} else {
				tasks.remove(task.id);
			}
			try {
				task.task.run();
			} catch (RuntimeException e) {
				Bukkit.getServer().log("Task " + task.id + " failed: " + e);
			}
		}
	}
}
