// Stand-in for the server's item stack: a type, a name and lore, and an NBT tag.
package net.minecraft.server.v1_7_R3;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	public final Material type;
	public final ItemMeta meta;
	private NBTTagCompound tag;

	public ItemStack(Material type, ItemMeta meta) {
		this.type = type;
		this.meta = meta;
	}

	public boolean hasTag() {
		return tag != null;
	}

	public NBTTagCompound getTag() {
		return tag;
	}

	public void setTag(NBTTagCompound tag) {
		this.tag = tag;
	}
}
