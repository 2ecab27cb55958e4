/* Stand-in for the Bukkit server API: an arrow, and who shot it. */
package org.bukkit.entity;

public class Arrow implements Entity {

	private final Entity shooter;

	public Arrow(Entity shooter) {
		this.shooter = shooter;
	}

	public Entity getShooter() {
		return shooter;
	}
}
