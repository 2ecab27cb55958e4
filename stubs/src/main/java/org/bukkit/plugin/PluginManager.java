/* Stand-in for the Bukkit server API: hands each event to the listeners' handlers that take it. */
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

	private final Map<Method, Listener> handlers = new LinkedHashMap<>();

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.put(method, listener);
			}
		}
	}

	/** A handler's exception is printed; the other handlers still get the event. */
	public void callEvent(Event event) {
		handlers.forEach((method, listener) -> {
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(listener, event);
				} catch (InvocationTargetException | IllegalAccessException e) {
					Bukkit.getServer().log("Could not pass " + event.getEventName() + ": " + (e.getCause() != null ? e.getCause() : e));
				}
			}
		});
	}
}
