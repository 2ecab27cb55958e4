/* Stand-in for the Bukkit server API: objectives, each holding entries with scores. */
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.List;

public class Scoreboard {

	final List<Objective> objectives = new ArrayList<>();

	public Objective registerNewObjective(String name, String criteria) {
		// The name and criteria are ignored, while Bukkit rejects a name that is already in use.
		Objective objective = new Objective(this);
		objectives.add(objective);
		return objective;
	}

	public Objective getObjective(DisplaySlot slot) {
		for (Objective objective : objectives) {
			if (objective.slot == slot) {
				return objective;
			}
		}
		return null;
	}

	public void resetScores(String entry) {
		for (Objective objective : objectives) {
			objective.scores.remove(entry);
		}
	}
}
