package de.evdanix.opensource.ragemode.scoreboard;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

/**
 * A player's own sidebar on Bukkit's scoreboard API. Each line is an entry whose score is the line
 * number, so the entries of one board must differ.
 */
public class PacketScoreboard {

	private final Player player;
	private final Scoreboard scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
	private final HashMap<Integer, String> lines = new HashMap<Integer, String>();
	private Objective objective;
	public boolean displayed;
	
	public PacketScoreboard(Player player) {
		this.player = player;
	}
	
	public void sendSidebar(String title) {
		objective = scoreboard.registerNewObjective("sidebar", "dummy");
		objective.setDisplayName(title);
		objective.setDisplaySlot(DisplaySlot.SIDEBAR);
		player.setScoreboard(scoreboard);
		displayed = true;
	}
	
	/**
	 * Replaces whatever the line showed.
	 */
	public void setLine(int line, String text) {
		removeLine(line);
		objective.getScore(text).setScore(line);
		lines.put(line, text);
	}
	
	public void removeLine(int line) {
		String text = lines.remove(line);
		if (text != null) {
			scoreboard.resetScores(text);
		}
	}
	
	/**
	 * Hides the sidebar. A board not shown yet has nothing to hide.
	 */
	public void remove() {
		if (objective != null) {
			objective.unregister();
			objective = null;
			lines.clear();
		}
		displayed = false;
	}

}
