package de.evdanix.opensource.ragemode.scoreboard;

import de.evdanix.opensource.ragemode.main.Main;
import de.evdanix.opensource.ragemode.utils.ArrayLists;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Statistic;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitTask;

public class ScoreboardManager {

    /**
     * Holds one board per player; each send call replaces that player's entry once its delayed
     * task runs.
     */
    public static HashMap<Player, PacketScoreboard> scoreboards = new HashMap<Player, PacketScoreboard>();
    
    /**
     * Index into both animation arrays, shared by animate and sendWaitingSidebar; it wraps on
     * animationLabels.length, so both arrays must have the same length.
     */
    static int counter = 0;
    private static BukkitTask bukkitTask;
    private static String[] animationLabels = new String[] {"§7Twitter:", "§7Discord:", "§7Insta:"};
    private static String[] animationHandles = new String[] {"§3@YourTwitter", "§dYour Discord", "§5@YourInsta"};
    
    public static void sendGameSidebar(final Player player)
    {
        final PacketScoreboard packetScoreboard = new PacketScoreboard(player);
        // The new board is only stored after the 3-tick delay, so update and animate skip this
        // player during that delay.
        packetScoreboard.remove();

        Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable()
        {
            @Override
			public void run()
            {
                scoreboards.put(player, packetScoreboard);
                packetScoreboard.sendSidebar("§c§lRageMode");
                // Spacer lines use different runs of spaces, so no two lines share the same text.
                packetScoreboard.setLine(20, " ");
                packetScoreboard.setLine(17, "  ");
                packetScoreboard.setLine(1, "");
                packetScoreboard.setLine(19, "§7Your Kills");
                packetScoreboard.setLine(18, "§c" + player.getStatistic(Statistic.PLAYER_KILLS));
                int i = 16;
                
                for(Player all : Bukkit.getOnlinePlayers()) {
                	packetScoreboard.setLine(i, "§6" + all.getName() + " §c" + all.getStatistic(Statistic.PLAYER_KILLS));
                	i--;
                }
            }
        }, 3L);
    }
    
    public static void sendWaitingSidebar(final Player player)
    {
        final PacketScoreboard packetScoreboard = new PacketScoreboard(player);
        packetScoreboard.remove();

        Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable()
        {
            @Override
			public void run()
            {
                scoreboards.put(player, packetScoreboard);
                packetScoreboard.sendSidebar("§c§lRageMode");
                packetScoreboard.setLine(13, " ");
                packetScoreboard.setLine(1, "");
                packetScoreboard.setLine(12, "§7Status");
                packetScoreboard.setLine(11, "§cWaiting...");
                packetScoreboard.setLine(10, "  ");
                // Shows the current animation frame, so a board sent between timer ticks matches
                // the boards already animating.
                packetScoreboard.setLine(3, animationLabels[counter]);
                packetScoreboard.setLine(2, "§8 " + animationHandles[counter]);
            }
        }, 3L);
    }
    
    public static void sendFinishedSidebar(final Player player)
    {
        final PacketScoreboard packetScoreboard = new PacketScoreboard(player);
        packetScoreboard.remove();

        Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable()
        {
            @Override
			public void run()
            {
                scoreboards.put(player, packetScoreboard);
                packetScoreboard.sendSidebar("§c§lRageMode");
                packetScoreboard.setLine(13, " ");
                packetScoreboard.setLine(1, "      ");
                packetScoreboard.setLine(12, "§7Status");
                packetScoreboard.setLine(11, "§6Finished");
                packetScoreboard.setLine(10, "  ");
                packetScoreboard.setLine(3, "§6Winner");
                // Prints the list's toString form, for example "[Steve]" for one winner, or
                // comma-separated names inside brackets for several.
                packetScoreboard.setLine(2, "§c" + ArrayLists.winners);
            }
        }, 3L);
    }
    
    /**
     * Only hides a board marked displayed; the map entry stays, so update and animate still find
     * and write to it.
     */
    public static void removeScoreboard(Player player)
    {
        PacketScoreboard packetScoreboard = scoreboards.get(player);
        if ((packetScoreboard != null) && (packetScoreboard.displayed)) {
            packetScoreboard.remove();
        }
    }
    
    /**
     * Refreshes the kill lines written by sendGameSidebar, removing each line before rewriting it.
     * Any exception is swallowed, leaving the old lines in place.
     */
    public static void update(final Player player){
    	try {
	    	PacketScoreboard packetScoreboard = scoreboards.get(player);
	    	
	    	if(packetScoreboard != null) {
	    		// Each line is removed before it is rewritten, and the numbering matches
	    		// sendGameSidebar: 18 holds the viewer's kills, and 16 downward holds one line per
	    		// online player.
	    		packetScoreboard.removeLine(18);
	    		packetScoreboard.setLine(18, "§c" + player.getStatistic(Statistic.PLAYER_KILLS));
	    		

	            int i = 16;
	            
	            for(Player all : Bukkit.getOnlinePlayers()) {
	            	packetScoreboard.removeLine(i);
	            	packetScoreboard.setLine(i, "§6" + all.getName() + " §c" + all.getStatistic(Statistic.PLAYER_KILLS));
	            	i--;
	            }
	    	}
    	}catch(Exception e){}
    }
    
    /**
     * Calling this again schedules a second timer and overwrites bukkitTask, so only the latest
     * timer can be reached through the field.
     */
    public static void animate()
    {
    	bukkitTask = Bukkit.getScheduler().runTaskTimer(Main.getInstance(), new Runnable() {
			
			@Override
			public void run() {
                // Increments before use, so the first tick after the 3-tick delay shows index 1,
                // not 0; then 2, 0, 1 and so on.
                counter++;
                if (counter == animationLabels.length) {
                    counter = 0;
                }
                for(Player all : Bukkit.getOnlinePlayers())
                {
                	PacketScoreboard packetScoreboard= ScoreboardManager.scoreboards.get(all);
                	if(packetScoreboard != null)
                    {
                    	packetScoreboard.removeLine(3);
                    	packetScoreboard.removeLine(2);
                    	packetScoreboard.setLine(3, animationLabels[counter]);
                    	packetScoreboard.setLine(2, "§8 " + animationHandles[counter]);
                    }
                }
				
			}
		}
    	, 3L, 400L);
    }
}
