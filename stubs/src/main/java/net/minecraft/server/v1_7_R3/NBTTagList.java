// Stand-in for the server's NBT list: the empty list that makes an item glow.
package net.minecraft.server.v1_7_R3;

public class NBTTagList {
	@Override
	public String toString() {
		return "[]";
	}
}
