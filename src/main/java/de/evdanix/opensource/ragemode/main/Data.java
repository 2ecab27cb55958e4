/*
 * Holds the shared chat prefix used in broadcast and player messages.
 */
package de.evdanix.opensource.ragemode.main;

public class Data {
	
	public static String Prefix = "§7[§cRageMode§7] §2"; // Prefix

}
