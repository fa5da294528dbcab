package it.midemex.listeners;

import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class UsingEnchantedItem implements Listener{
    @EventHandler(priority = EventPriority.NORMAL)
    public void onUsingEnchantedItem (EntityDamageByEntityEvent e) {
		 // Only player-on-player hits count; damage from mobs, or damage dealt to non-players, is
		 // ignored.
		 if ((e.getDamager() instanceof Player) && (e.getEntity() instanceof Player))
		 {
			   Player p = (Player) e.getDamager();
			   ItemStack is = p.getItemInHand();
			   Player p2 = (Player) e.getEntity();
			   // Items without meta, such as an empty hand, are skipped before the meta is read.
			   if(is.hasItemMeta()){
				   ItemMeta im = is.getItemMeta();
				   if(im.hasLore()){
					   List<String> lore = im.getLore();
					   // Matching is exact on the gray-prefixed text that /denchant writes, so a
					   // renamed or recolored line will not trigger.
					   if(lore.contains(ChatColor.GRAY + "Poison Aspect I")){
						   Random r = new Random();
						   // Duration is in ticks: 200 ticks is 10 seconds at 20 ticks per second,
						   // and amplifier 1 means Poison II.
						   int i = r.nextInt(100);
						   if(i>=0 && i<=10){
							   //Le probabilità di effetto salgono all'11%
							   p2.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 200, 1));
						   }
					   }
					   else if(lore.contains(ChatColor.GRAY + "Poison Aspect II")){
						   Random r = new Random();
						   // 250 ticks is 12.5 seconds, and amplifier 2 gives Poison III.
						   int i = r.nextInt(100);
						   if(i>=0 && i<=20){
							   //Le probabilità di effetto salgono al 21%
							   p2.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 250, 2));
						   }
					   }
					   
					   if(lore.contains(ChatColor.GRAY + "Curse of Wither I")){
						   Random r = new Random();
						   int i = r.nextInt(100);
						   if(i>=0 && i<=10){
							   //Le probabilità di effetto salgono all'11%
							   p2.addPotionEffect(new PotionEffect(PotionEffectType.WITHER, 200, 1));
						   }
					   }
					   else if(lore.contains(ChatColor.GRAY + "Curse of Wither II")){
						   Random r = new Random();
						   // Same odds and strength as Poison II, here with Wither III.
						   int i = r.nextInt(100);
						   if(i>=0 && i<=20){
							   //Le probabilità di effetto salgono al 21%
							   p2.addPotionEffect(new PotionEffect(PotionEffectType.WITHER, 250, 2));
						   }
					   }
					   
					   // This effect buffs the attacker instead of the victim: 400 ticks, 20
					   // seconds, of Regeneration III.
					   if(lore.contains(ChatColor.GRAY + "Rigenerator I")){
						   Random r = new Random();
						   int i = r.nextInt(100);
						   if(i>=0 && i<=6){
							   //Le probabilità di effetto salgono al 7%
							   p.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 400, 2));
						   }
					   }
					   
					   if(lore.contains(ChatColor.GRAY + "Lightning I")){
						   Random r = new Random();
						   int i = r.nextInt(100);
						   if(i>=0 && i<=8){
							   //Le probabilità di effetto salgono al 9%
							  try{
								  // If the server has no lightning command or dispatching it throws,
								  // the bolt is struck directly at the victim's location instead.
								  if(!Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "lightning " + p2.getName())){
									  p2.getWorld().strikeLightning(p2.getLocation());
								  }
							  }catch(Exception ex){
								  p2.getWorld().strikeLightning(p2.getLocation());
							  }
						   }
					   }
					   else if(lore.contains(ChatColor.GRAY + "Lightning II")){
						   Random r = new Random();
						   int i = r.nextInt(100);
						   // Rolls 0 through 16 succeed, 17 of 100 values, a 17% chance.
						   if(i>=0 && i<=16){
							   try{
								   // Same command-then-fallback sequence as level I; only the odds
								   // differ.
								   if(!Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "lightning " + p2.getName())){
									   p2.getWorld().strikeLightning(p2.getLocation());
								   }
							   }catch(Exception exc){
								   p2.getWorld().strikeLightning(p2.getLocation());
							   } 
						   }
					   }
					   
				   }
			   }
		 }
}
}
