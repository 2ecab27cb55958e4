/* Stand-in for the Bukkit server API: an objective; unregistered, it leaves its display slot. */
package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

public class Objective {

	private final Scoreboard scoreboard;
	final Map<String, Integer> scores = new HashMap<>();
	DisplaySlot slot;
	private String displayName = "";

	Objective(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setDisplaySlot(DisplaySlot slot) {
		this.slot = slot;
	}

	public Score getScore(String entry) {
		return new Score(this, entry);
	}

	public void unregister() {
		scoreboard.objectives.remove(this);
	}

	/** As a sidebar shows it: the title, then each entry with its score, highest first. */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(displayName);
		scores.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
				.forEach(score -> text.append("\n  ").append(score.getValue()).append(' ').append(score.getKey()));
		return text.toString();
	}
}
