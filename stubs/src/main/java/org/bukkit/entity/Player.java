// Stand-in for Bukkit's Player: what the plug-in does to a player shows on standard output.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

public class Player implements Entity, CommandSender {
	private final String name;
	private final World world;
	private final Location location;
	private boolean op;
	private ItemStack itemInHand = new ItemStack(Material.AIR);

	public Player(String name, World world, Location location) {
		this.name = name;
		this.world = world;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/** An op holds every permission, anyone else none. */
	public boolean hasPermission(String permission) {
		return op;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println(name + ": " + message);
	}

	/**
	 * Only prints the item, where Bukkit resends the inventory.
	 */
	public void updateInventory() {
		System.out.println(name + " holds " + itemInHand);
	}

	/**
	 * Only prints, where Bukkit's player applies the effect and returns a boolean.
	 */
	public void addPotionEffect(PotionEffect effect) {
		System.out.println(name + " gets " + effect);
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return location;
	}
}
