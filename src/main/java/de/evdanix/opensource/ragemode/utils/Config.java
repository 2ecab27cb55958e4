/*
 * Loads game.yml and config.yml from plugins/RageMode into two static FileConfiguration fields
 * that Game reads directly. The instance methods initGame and initConfig must run before any game
 * method reads Config.game or Config.config, because the fields stay null until then. Each file is
 * written with a header only when it does not yet exist on disk.
 */
package de.evdanix.opensource.ragemode.utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Config {
	
	public static FileConfiguration game;
	public static FileConfiguration config;
	
    /**
     * Loads first, so an existing file's contents are kept; only a missing file gets the header
     * written, and no keys are added, so spawn entries must be put into game.yml by other means.
     */
    public void initGame() {
    	game = getGame();
    	if(!getGameFile().exists()){
    		game.options().copyDefaults(true);
    		game.options().copyHeader(true);
    		game.options().header("###############################\n"
    				+  		      "#                             #\n"
    				+  		  	  "# RageModeV1 by Alex Doe      #\n"
    				+  		  	  "# Game Files                  #\n"
    				+  		  	  "#                             #\n"
    				+  		  	  "###############################");

    		try {
				game.save(getGameFile());
			} catch (IOException e) {
				// On a failed save the stack trace is printed and the loaded, still empty game
				// config stays in use for this run.
				e.printStackTrace();
			}
    	}
    }
    
    /**
     * Defaults are saved only when config.yml is first created. Later, missing keys read as 0
     * through getInt. needPlayers reads MinPlayers under the "Games" prefix, so keep that path.
     */
    public void initConfig() {
    	config = getConfig();
    	if(!getConfigFile().exists()){
    		config.options().copyDefaults(true);
    		config.options().copyHeader(true);
    		config.options().header("###############################\n"
    				+  		      "#                             #\n"
    				+  		  	  "# RageModeV1 by Alex Doe      #\n"
    				+  		  	  "# Config File                 #\n"
    				+  		  	  "#                             #\n"
    				+  		  	  "###############################");
    		
            config.addDefault("Game.StartGame.countdown", 60);
            config.addDefault("Games.StartGame.MinPlayers", 4);

    		try {
    			config.save(getConfigFile());
			} catch (IOException e) {
				// If saving fails, the in-memory defaults still answer reads for this run.
				e.printStackTrace();
			}
    	}
    }
    
    /**
     * Each call reads the file from disk again; the static fields keep the snapshot taken at init
     * time.
     */
    public static FileConfiguration getGame() {
    	return YamlConfiguration.loadConfiguration(getGameFile());
    }
    
    public static FileConfiguration getConfig() {
    	return YamlConfiguration.loadConfiguration(getConfigFile());
    }
    
    /**
     * The path is relative to the server's working directory.
     */
    public static File getGameFile() {
    	return new File("plugins/RageMode", "game.yml");
    }
    
    public static File getConfigFile() {
    	return new File("plugins/RageMode", "config.yml");
    }
}
