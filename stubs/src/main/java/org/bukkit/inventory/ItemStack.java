// Stand-in for Bukkit's ItemStack: a type with a name and lore, changed only by setItemMeta.
package org.bukkit.inventory;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private String displayName;
	private List<String> lore;

	public ItemStack(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public boolean hasItemMeta() {
		return displayName != null || lore != null;
	}

	/**
	 * Gives a meta even for AIR, where Bukkit gives null.
	 */
	public ItemMeta getItemMeta() {
		ItemMeta meta = new ItemMeta();
		meta.setDisplayName(displayName);
		meta.setLore(lore);
		return meta;
	}

	public void setItemMeta(ItemMeta meta) {
		displayName = meta.getDisplayName();
		lore = meta.getLore();
	}

	@Override
	public String toString() {
		return type + " name=" + displayName + " lore=" + lore;
	}
}
