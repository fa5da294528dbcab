/*
 * Exercises the DreamEnchantments plug-in by calling its item helpers directly and by running
 * Server.main on a scripted standard input, then searching the printed transcript. Script tests
 * give player A a diamond sword, make A an op and apply /denchant. They then check either the lore
 * line that /denchant appends or the effect that repeated hits from A on B cause.
 */
package it.midemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class DreamEnchantmentsTest {
	/**
	 * Five hundred hit lines as one script entry, so each run sends many hits from A to B.
	 */
	private static final String HITS = String.join("\n", Collections.nCopies(500, "A hit B"));

	/** Starts the stand-in server with the given lines as its input and returns what it printed. */
	private static String run(String... lines) throws Exception {
		// Server.main reads input until it ends, so the whole script must sit in this one stream.
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes("UTF-8")));
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// The finally restores the console even when the server throws.
		try {
			Server.main(new String[0]);
		} finally {
			System.setOut(console);
		}
		return out.toString("UTF-8");
	}

	private static ItemStack sword(String name, String... lore) {
		return DreamEnchantments.ItemWithLore(new ItemStack(Material.DIAMOND_SWORD), name, lore);
	}

	@Test
	public void itemWithLoreReplacesNameAndLore() {
		ItemStack is = sword("Old", "old line");
		assertSame(is, DreamEnchantments.ItemWithLore(is, "New", "a", "b"));
		assertEquals("New", is.getItemMeta().getDisplayName());
		assertEquals(Arrays.asList("a", "b"), is.getItemMeta().getLore());
	}

	@Test
	public void setNameKeepsWhatIsNull() {
		ItemStack is = DreamEnchantments.setName(sword("Old", "old line"), null, Arrays.asList("new line"));
		assertEquals("Old", is.getItemMeta().getDisplayName());
		is = DreamEnchantments.setName(is, "New", null);
		assertEquals("New", is.getItemMeta().getDisplayName());
		assertEquals(Arrays.asList("new line"), is.getItemMeta().getLore());
	}

	@Test
	public void addGlowReturnsAGlowingCopy() {
		ItemStack is = sword("Old", "old line");
		ItemStack glowing = DreamEnchantments.addGlow(is);
		// The tag suffix only comes from CraftItemStack.toString, so addGlow hands back a mirror
		// of a tagged copy and leaves the original untouched.
		assertEquals("DIAMOND_SWORD name=Old lore=[old line] tag={ench:[]}", glowing.toString());
		assertEquals("DIAMOND_SWORD name=Old lore=[old line]", is.toString());
	}

	@Test
	public void denchantAddsTheLineThatTheListenerLooksFor() throws Exception {
		// Pairs of /denchant arguments and the expected text after the regen line, e.g. wither 1
		// gives lore [§7Rigenerator I, §7Curse of Wither I]; of these, only wither 2 also adds the
		// glow tag.
		String[] cases = { "wither 1", "Curse of Wither I]", "wither 2", "Curse of Wither II] tag={ench:[]}",
				"poison 1", "Poison Aspect I]", "poison 2", "Poison Aspect II]", "regen 1", "Rigenerator I]",
				"lightning 1", "Lightning I]", "lightning 2", "Lightning II]" };
		for (int i = 0; i < cases.length; i += 2) {
			String out = run("give A DIAMOND_SWORD", "op A", "A /denchant regen 1", "A /denchant " + cases[i]);
			assertTrue(out, out.contains("A holds DIAMOND_SWORD name=null lore=[§7Rigenerator I, §7" + cases[i + 1] + "\n"));
		}
		String out = run("give A DIAMOND_SWORD", "op A", "A /denchant wither 2");
		assertTrue(out, out.contains("A holds DIAMOND_SWORD name=null lore=[§7Curse of Wither II] tag={ench:[]}\n"));
	}

	@Test
	public void denchantRefusesWhatItCannotDo() throws Exception {
		// op A precedes give, so the first /denchant meets an empty hand; no line may mention AIR.
		String out = run("op A", "A /denchant wither 2", "give A DIAMOND_SWORD", "A /denchant frost 1",
				"A /denchant wither", "B /denchant wither 1");
		assertFalse(out, out.contains("AIR"));
		assertTrue(out, out.contains("A: §eUnknown Enchantment: frost\n"));
		assertTrue(out, out.contains("A: §eUsage: /denchant <enchantname> <level>\n"));
		assertTrue(out, out.contains("B: §cNo permissions.\n"));
	}

	@Test
	public void hitsGiveTheEffectOfEachLine() throws Exception {
		// Pairs of enchant and expected line: poison 2 gives 250 ticks at amplifier 2, regen lands
		// on attacker A, and lightning strikes B at 1.0,64.0,0.0 because B is the second player
		// created.
		String[] cases = { "poison 1", "B gets POISON 200 1", "poison 2", "B gets POISON 250 2",
				"wither 1", "B gets WITHER 200 1", "wither 2", "B gets WITHER 250 2",
				"regen 1", "A gets REGENERATION 400 2", "lightning 1", "lightning at 1.0,64.0,0.0",
				"lightning 2", "lightning at 1.0,64.0,0.0" };
		for (int i = 0; i < cases.length; i += 2) {
			String out = run("give A DIAMOND_SWORD", "op A", "A /denchant " + cases[i], HITS);
			assertTrue(out, out.contains(cases[i + 1] + "\n"));
		}
		String out = run("give A DIAMOND_SWORD", HITS);
		assertFalse(out, out.contains("gets") || out.contains("lightning"));
	}
}
