// Stand-in for Bukkit's World: a strike shows on standard output.
package org.bukkit;

public class World {
	public void strikeLightning(Location location) {
		System.out.println("lightning at " + location);
	}
}
