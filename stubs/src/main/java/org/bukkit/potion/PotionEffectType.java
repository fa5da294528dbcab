// Stand-in for Bukkit's PotionEffectType: the effects that the listener gives.
package org.bukkit.potion;

public enum PotionEffectType {
	POISON, WITHER, REGENERATION
}
