/*
 * Drives the whole mod through the launcher. Each test types a script of lines into Launcher.run,
 * which loads the mod on its first call and then plays a fresh game on those lines. The test then
 * compares the printed lines with the expected ones. loadMod makes the first run, so the mod's
 * load message lands in log. The last test calls Utilities directly.
 */
package net.selnero.saturation_plus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import net.fabricmc.loader.Launcher;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Each job through the start: the launcher applying the mixins, the mod's entrypoints and the game, on typed lines. */
class SaturationPlusTest {
	private static String log;

	/**
	 * Gives every line the game printed for the script, in order; an empty script gives an empty
	 * list.
	 */
	private static List<String> play(String script) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Launcher.run(new ByteArrayInputStream(script.getBytes()), new PrintStream(out, true));
		return out.toString().lines().toList();
	}

	private static void assertPrints(String script, String... lines) throws Exception {
		assertEquals(List.of(lines), play(script));
	}

	@BeforeAll
	static void loadMod() throws Exception {
		PrintStream err = System.err;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		// Only the first run loads the mod, so only its standard error holds the load message; the
		// stream is restored even when loading fails.
		System.setErr(new PrintStream(captured, true));
		try {
			play("");
		} finally {
			System.setErr(err);
		}
		log = captured.toString();
	}

	@Test
	void loadsTheModWithItsRulesAndHud() throws Exception {
		assertTrue(log.contains("Loading Saturation Plus"), log);
		assertPrints("gamerule hungerLimitsSaturation false\ngamerule maxSaturation 30\ngamerule alwaysHungry false\n"
				+ "gamerule maxExhaustion 4\ngamerule saturationEffectDecayRate 1\ntick",
			"draw \"5.00\" x=305 y=202 color=ffffff00", "draw \"0%\" x=305 y=212 color=ff808080", "food 20");
	}

	@Test
	void getSaturationCountsWholeHungerBars() throws Exception {
		assertPrints("getSaturation", "Saturation: 5.00 (2 hunger bars)");
	}

	@Test
	void addSaturationNeedsLevel3AndFloorsAtZero() throws Exception {
		// Level 2 cannot reach the command, so nothing matches. From 5, adding 2.5 gives 7.50,
		// which is 3 whole bars. Adding -10 would reach -2.5, so saturation stops at 0 and the
		// change is -7.5.
		assertPrints("op 2\naddSaturation 2.5\nop 3\naddSaturation 2.5\naddSaturation -10\naddSaturation 0",
			"Unknown or incomplete command",
			"Saturation changed by +2.5", "Saturation: 7.50 (3 hunger bars)",
			"Saturation changed by -7.5", "Saturation: 0.00 (0 hunger bars)",
			"Saturation unchanged", "Saturation: 0.00 (0 hunger bars)");
	}

	@Test
	void setSaturationRefusesNegativeValues() throws Exception {
		// -1 is refused by the argument's minimum of 0 before the command runs; setting 2 from the
		// starting 5 is a change of -3.
		assertPrints("op 3\nsetSaturation -1\nsetSaturation 2",
			"Double must not be less than 0.0, found -1.0", "Saturation changed by -3.0", "Saturation: 2.00 (1 hunger bar)");
	}

	@Test
	void gamerulesCapSaturation() throws Exception {
		// With a cap of 10, setting 50 reports +5 and 10, yet getSaturation reads 50 until a tick
		// brings it to 10; with hungerLimitsSaturation on, 30 stops at food 20.
		assertPrints("gamerule maxSaturation -2\ngamerule maxSaturation 10\nop 3\nsetSaturation 50\ngetSaturation\ntick\ngetSaturation\n"
				+ "gamerule maxSaturation 25\ngamerule hungerLimitsSaturation true\nsetSaturation 30",
			"Integer must not be less than -1, found -2",
			"Saturation changed by +5.0", "Saturation: 10.00 (5 hunger bars)", "Saturation: 50.00 (25 hunger bars)",
			"draw \"10.00\" x=305 y=202 color=ffffff00", "draw \"0%\" x=305 y=212 color=ff808080", "food 20",
			"Saturation: 10.00 (5 hunger bars)",
			"Saturation changed by +10.0", "Saturation: 20.00 (10 hunger bars)");
	}

	@Test
	void eatingTurnsFoodOverAFullBarIntoSaturation() throws Exception {
		// Eating 6 at 0.6 gives 6*0.6*2 = 7.2 saturation, and food 19 + 6 = 25 runs 5 over the
		// full 20, making 12.2 in all.
		assertPrints("op 3\nsetSaturation 0\nexhaust 8\ntick\neat 6 0.6\ngetSaturation\neat 1 0",
			"Saturation changed by -5.0", "Saturation: 0.00 (0 hunger bars)",
			"draw \"0.00\" x=305 y=202 color=ffffff00", "draw \"200%\" x=305 y=212 color=ff808080", "food 19",
			"Saturation: 12.20 (6 hunger bars)", "You are not hungry");
	}

	@Test
	void updateSpendsExhaustionByTheRuleAndStepsPastFloatPrecision() throws Exception {
		// 6 under a rule of 8 spends nothing and draws 75%. At 2^25 a float's step is 4 above and
		// 2 below, so taking 1 would round back; 33554430 is the next float down.
		assertPrints("gamerule maxExhaustion 8\nexhaust 6\ntick\ngetSaturation\n"
				+ "gamerule maxExhaustion 0\nexhaust 5\ntick\ngetSaturation\ngamerule maxExhaustion 4\nop 3\nsetSaturation 33554432\nexhaust 6\ntick",
			"draw \"5.00\" x=305 y=202 color=ffffff00", "draw \"75%\" x=305 y=212 color=ff808080", "food 20",
			"Saturation: 5.00 (2 hunger bars)",
			"draw \"5.00\" x=305 y=202 color=ffffff00", "draw \"0%\" x=305 y=212 color=ff808080", "food 20",
			"Saturation: 5.00 (2 hunger bars)",
			"Saturation changed by +3.3554428E7", "Saturation: 33554432.00 (16777216 hunger bars)",
			"draw \"33554430.00\" x=305 y=202 color=ffffff00", "draw \"50%\" x=305 y=212 color=ff808080", "food 20");
	}

	@Test
	void alwaysHungryLetsAFullPlayerEat() throws Exception {
		// Food 20 refuses eating until alwaysHungry is on; then 5 + 4*0.3*2 = 7.4, plus 4 food
		// over the full bar, gives 11.4.
		assertPrints("eat 4 0.3\ngamerule alwaysHungry true\neat 4 0.3\ngetSaturation", "You are not hungry", "Saturation: 11.40 (5 hunger bars)");
	}

	@Test
	void saturationEffectSlowsAbove20() throws Exception {
		// Each of the first 6 ticks gives 2 saturation and 1 food over a full bar, so 5 + 6*3 =
		// 23; the seventh, above 20, adds only 0.12.
		assertPrints("effect 1 0\ntick 6\ntick",
			"draw \"23.00\" x=305 y=202 color=ffffff00", "draw \"0%\" x=305 y=212 color=ff808080", "food 20",
			"draw \"23.12\" x=305 y=202 color=ffffff00", "draw \"0%\" x=305 y=212 color=ff808080", "food 20");
	}

	@Test
	void clientReceivesSaturationExhaustionAndItsMaximum() throws Exception {
		assertPrints("op 3\nsetSaturation 7\nexhaust 2\ngamerule maxExhaustion 8\ntick",
			"Saturation changed by +2.0", "Saturation: 7.00 (3 hunger bars)",
			"draw \"7.00\" x=305 y=202 color=ffffff00", "draw \"25%\" x=305 y=212 color=ff808080", "food 20");
	}

	@Test
	void overlayShowsOnlyInSurvivalAndAdventure() throws Exception {
		assertPrints("gamemode creative\ntick\ngamemode spectator\ntick\ngamemode adventure\ntick",
			"food 20", "food 20", "draw \"5.00\" x=305 y=202 color=ffffff00", "draw \"0%\" x=305 y=212 color=ff808080", "food 20");
	}

	@Test
	void powersOfTwoAndTheExhaustionLimitWithoutGamerules() {
		assertTrue(Utilities.isPowerOf2(0.25F));
		assertFalse(Utilities.isPowerOf2(0.75F));
		assertFalse(Utilities.isPowerOf2(6F));
		assertTrue(Utilities.isPowerOf2(33554432F));
		// With no game rules, a limit of 0 becomes Integer.MAX_VALUE, and 3 is kept.
		assertEquals(Integer.MAX_VALUE, Utilities.clampExhaustion(null, 0F));
		assertEquals(3F, Utilities.clampExhaustion(null, 3F));
	}
}
