/*
 * Registers the combat listener on enable and handles /denchant, which appends a gray lore line
 * naming a custom enchantment and level to the item in the player's hand. That lore text is the
 * only marker of an enchantment, so it must match exactly the strings the listener looks for.
 * setName edits item meta in place, while addGlow returns a new stack built from a server-side
 * copy, which is why the command reassigns its result.
 */
package it.midemex;

import it.midemex.listeners.UsingEnchantedItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.server.v1_7_R3.NBTTagCompound;
import net.minecraft.server.v1_7_R3.NBTTagList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_7_R3.inventory.CraftItemStack;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class DreamEnchantments extends JavaPlugin{

	PluginManager pm = this.getServer().getPluginManager();
	public void onEnable(){
			// One listener instance handles every custom effect; without this registration the
			// lore lines would do nothing in combat.
			pm.registerEvents(new UsingEnchantedItem(), this);
			this.getLogger().info("Loaded 4 custom enchantments.");
			this.getLogger().info("Plugin is now active.");
	}
	public void onDisable(){
			this.getLogger().info("Plugin is not more active.");
	}
    /**
     * Name and lore are each optional: a null argument leaves that part of the meta as it was. The
     * meta must be set back on the stack for the change to take effect.
     */
    public static ItemStack setName(ItemStack item, String name, List lore) {
        ItemMeta meta = item.getItemMeta();
        if (name != null)
            meta.setDisplayName(name);
        if (lore != null)
            meta.setLore(lore);
        item.setItemMeta(meta);
        return item;
    }
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public boolean onCommand(CommandSender sender,Command cmd,String label, String[] args){
		// The method returns true on every path, so Bukkit never shows the plugin.yml usage text,
		// and a sender that is not a player gets no reply at all.
		if(cmd.getName().equalsIgnoreCase("denchant")){
			if(sender instanceof Player){
				Player p = (Player)sender;
				if(p.hasPermission("dreamenchantments.denchant")){
					// Two arguments are required even for regen, which ignores the level; any
					// arguments beyond the second are ignored.
					if(args.length>=2){//Controllo gli argomenti.
						if(p.getItemInHand().getType() != Material.AIR){//Controllo se l'item in mano non sia aria
							ItemStack is = p.getItemInHand();//Definisco l'itemstack in mano con is
							ItemMeta im = is.getItemMeta();
							if(args[0].equalsIgnoreCase("wither")){
								p.sendMessage("Withering");
								// Any level other than "2" gives level I; for example "/denchant
								// wither 3" writes Curse of Wither I. Only Wither II also adds the
								// glow.
								if(args[1].equalsIgnoreCase("2")){
									try{
										// For an item with no lore, getLore yields null, so add
										// throws and the catch starts a fresh one-line list.
										// Existing lore is kept only on the try path.
										List lore = im.getLore();	
										lore.add(ChatColor.GRAY + "Curse of Wither II");//Eseguo solo quando non incontro un nullpointer exception
										is = addGlow(is);
										is = setName(is, is.getItemMeta().getDisplayName(), lore);
									}catch(Exception e){
										List lore = new ArrayList<>();
										lore.add(ChatColor.GRAY + "Curse of Wither II");
										is = addGlow(is);
										is = setName(is, is.getItemMeta().getDisplayName(), lore);
									}
								}
								else{
									try{
										List lore = is.getItemMeta().getLore();
										lore.add(ChatColor.GRAY + "Curse of Wither I");
										is = setName(is, is.getItemMeta().getDisplayName(), lore);
									}catch(Exception e){
										List lore = new ArrayList<>();
										lore.add(ChatColor.GRAY + "Curse of Wither I");
										is = setName(is, is.getItemMeta().getDisplayName(), lore);
									}
								}
							}
							else if(args[0].equalsIgnoreCase("poison")){
								if(args[1].equalsIgnoreCase("2")){
									try{
										List lore = im.getLore();
										lore.add(ChatColor.GRAY + "Poison Aspect II");
										is = setName(is, is.getItemMeta().getDisplayName(), lore);
									}catch(Exception e){
										List lore = new ArrayList<>();
										lore.add(ChatColor.GRAY + "Poison Aspect II");
										is = setName(is, is.getItemMeta().getDisplayName(), lore);
									}
								}
								else{
									try{
										List lore = im.getLore();
										lore.add(ChatColor.GRAY + "Poison Aspect I");
										is = setName(is, is.getItemMeta().getDisplayName(), lore);
									}catch(Exception e){
										List lore = new ArrayList<>();
										lore.add(ChatColor.GRAY + "Poison Aspect I");
										is = setName(is, is.getItemMeta().getDisplayName(), lore);
									}
								}
							}
							else if(args[0].equalsIgnoreCase("regen")){
									// Regen has a single level, so args[1] is never read here.
									try{
										List lore = is.getItemMeta().getLore();
										lore.add(ChatColor.GRAY + "Rigenerator I");
										is = setName(is, is.getItemMeta().getDisplayName(), lore);
									}catch(Exception e){
										List lore = new ArrayList<>();
										lore.add(ChatColor.GRAY + "Rigenerator I");
										is = setName(is, is.getItemMeta().getDisplayName(), lore);
									}
							}
							else if(args[0].equalsIgnoreCase("lightning")){
								if(args[1].equalsIgnoreCase("2")){
									try{
										List lore = is.getItemMeta().getLore();
										lore.add(ChatColor.GRAY + "Lightning II");
										is = setName(is, is.getItemMeta().getDisplayName(), lore);
									}catch(Exception e){
										List lore = new ArrayList<>();
										lore.add(ChatColor.GRAY + "Lightning II");
										is = setName(is, is.getItemMeta().getDisplayName(), lore);
									}
								}
								else{
									try{
										List lore = is.getItemMeta().getLore();
										lore.add(ChatColor.GRAY + "Lightning I");
										is = setName(is, is.getItemMeta().getDisplayName(), lore);
									}catch(Exception e){
										List lore = new ArrayList<>();
										lore.add(ChatColor.GRAY + "Lightning I");
										is = setName(is, is.getItemMeta().getDisplayName(), lore);
									}
								}
							}
							else{
								// The unchanged item is still written back below.
								p.sendMessage("§eUnknown Enchantment: " + args[0]);
							}
							// Writing the stack back is required because addGlow returns a new
							// stack rather than modifying the one held.
							p.setItemInHand(is);
							p.updateInventory();
						}
					}
					else{
						p.sendMessage("§eUsage: /denchant <enchantname> <level>");
					}
				}
				else{
					//No Permission
					p.sendMessage("§cNo permissions.");
				}
			}
		}
		return true;
	}
	/**
	 * Replaces both name and lore outright; with no lore arguments the lore becomes an empty list.
	 * Arrays.asList gives a fixed-size list backed by the array.
	 */
	public static ItemStack ItemWithLore(final ItemStack is, final String name,
			final String... lore) {
		final ItemMeta im = is.getItemMeta();
		im.setDisplayName(name);
		im.setLore(Arrays.asList(lore));
		is.setItemMeta(im);
		return is;
	}
	public static ItemStack addGlow(ItemStack item) 
	 {
	        // asNMSCopy copies the item, so the edits below do not touch the caller's stack.
	        net.minecraft.server.v1_7_R3.ItemStack nmsStack = CraftItemStack.asNMSCopy(item);
	        NBTTagCompound tag = null;
	        // A stack without a tag gets a fresh compound; otherwise the existing tag is reused,
	        // so its other data survives.
	        if (!nmsStack.hasTag()) {
	              tag = new NBTTagCompound();
	              nmsStack.setTag(tag);
	        }
	        if (tag == null) tag = nmsStack.getTag();
	        // Setting an empty list under "ench" replaces any enchantment list already stored
	        // under that key; the client then draws the enchantment glint with no enchantment
	        // lines.
	        NBTTagList ench = new NBTTagList();
	        tag.set("ench", ench);
	        nmsStack.setTag(tag);
	    // asCraftMirror wraps the server stack without copying it, so the returned item carries
	    // the new tag.
	    return CraftItemStack.asCraftMirror(nmsStack);
	 }
}
