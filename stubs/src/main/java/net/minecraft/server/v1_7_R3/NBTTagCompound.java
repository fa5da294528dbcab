// Stand-in for the server's NBT compound: named values, shown as {name:value,...}.
package net.minecraft.server.v1_7_R3;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringJoiner;

public class NBTTagCompound {
	private final Map<String, Object> values = new LinkedHashMap<>();

	public void set(String name, Object value) {
		values.put(name, value);
	}

	/**
	 * Shares the values, unlike the server's compound, which clones each.
	 */
	@Override
	public NBTTagCompound clone() {
		NBTTagCompound copy = new NBTTagCompound();
		copy.values.putAll(values);
		return copy;
	}

	@Override
	public String toString() {
		StringJoiner text = new StringJoiner(",", "{", "}");
		values.forEach((name, value) -> text.add(name + ":" + value));
		return text.toString();
	}
}
