// Stand-in for CraftBukkit's item stack: a Bukkit stack made from a server stack, whose tag it shows.
package org.bukkit.craftbukkit.v1_7_R3.inventory;

import org.bukkit.inventory.ItemStack;

public class CraftItemStack extends ItemStack {
	private final net.minecraft.server.v1_7_R3.ItemStack handle;

	private CraftItemStack(net.minecraft.server.v1_7_R3.ItemStack handle) {
		super(handle.type);
		// Copies name and lore once, where CraftBukkit's mirror writes later meta changes into the
		// handle.
		setItemMeta(handle.meta);
		this.handle = handle;
	}

	public static net.minecraft.server.v1_7_R3.ItemStack asNMSCopy(ItemStack item) {
		net.minecraft.server.v1_7_R3.ItemStack copy = new net.minecraft.server.v1_7_R3.ItemStack(item.getType(), item.getItemMeta());
		if (item instanceof CraftItemStack && ((CraftItemStack) item).handle.hasTag())
			copy.setTag(((CraftItemStack) item).handle.getTag().clone());
		return copy;
	}

	public static CraftItemStack asCraftMirror(net.minecraft.server.v1_7_R3.ItemStack handle) {
		return new CraftItemStack(handle);
	}

	@Override
	public String toString() {
		return super.toString() + (handle.hasTag() ? " tag=" + handle.getTag() : "");
	}
}
