package de.evdanix.opensource.ragemode.utils;

import java.util.ArrayList;

/**
 * Static holder shared by all classes. Game.end appends one name per finished game.
 */
public class ArrayLists {
	
	public static ArrayList<String> winners = new ArrayList<String>(); // Display names of game winners
	
}
