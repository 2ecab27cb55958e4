package org.bukkit.event;

/** Stand-in for the Bukkit server API. */
public abstract class Event {

	public String getEventName() {
		return getClass().getSimpleName();
	}
}
