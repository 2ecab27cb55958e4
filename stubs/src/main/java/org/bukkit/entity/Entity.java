package org.bukkit.entity;

/** Stand-in for the Bukkit server API: anything that can hit or be hit. */
public interface Entity {
}
