// Stand-in for Bukkit's Material: an empty hand and a few items to enchant.
package org.bukkit;

public enum Material {
	AIR, DIAMOND_SWORD, IRON_SWORD
}
