/*
 * Server-side helpers that build chat messages about saturation and clamp values against the game
 * rules in SaturationPlus.
 */
package net.selnero.saturation_plus;

import java.text.DecimalFormat;

import net.minecraft.class_1928;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5250;

public class Utilities {
	public static class_5250 displaySaturation(class_3222 player, float saturation, boolean clamp) {
		saturation = clamp ? clampSaturation(player, saturation) : saturation;
		return formatSaturationUpdate(saturation);
	}

	public static class_5250 formatSaturationUpdate(float saturation) {
		// Each bar counts as 2 saturation, rounded down: 5.5 gives 2 (plural), and 3.9 gives 1
		// (singular).
		float hungerBars = (float) Math.floor(saturation / 2F);
		return class_2561.method_43469("message.saturation", new DecimalFormat("0.00").format(saturation), new DecimalFormat("0").format(hungerBars), hungerBars == 1 ? class_2561.method_43471("message.hungerbar.singular") : class_2561.method_43471("message.hungerbar.plural"));
	}

	public static class_5250 displayComparison(float prevSaturation, float newSaturation) {
		return formatSaturationDifference(newSaturation - prevSaturation);
	}

	public static class_5250 formatSaturationDifference(float diff) {
		// Negative values keep their own minus sign and others get a plus: 2.5 gives "+2.5".
		return class_2561.method_43469(diff == 0 ? "message.saturation.unchanged" : "message.saturation.changed", diff < 0F ? String.valueOf(diff) : "+" + diff);
	}

	public static boolean isPowerOf2(float f) {
		if (f <= 0F) return false;
		// Fractions are doubled until they become whole: 0.25 becomes 0.5, then 1, giving true.
		// 1.5 is not below 1, so it gives false.
		if (f % 1F != 0) return f < 1F && isPowerOf2(f * 2);
		// An odd whole number is a power of 2 only when it is 1, so 6 halves to 3 and gives false.
		if (f % 2F == 1F) return f == 1F;
		return isPowerOf2(f/2F);
	}

	public static float clampSaturation(class_3222 player, float projectedSat) {
		boolean foodLimitsSat = player.method_14220().method_8450().method_8355(SaturationPlus.HUNGER_LIMITS_SATURATION);
		int maxSat = player.method_14220().method_8450().method_8356(SaturationPlus.SATURATION_CAP);
		// With maxSaturation 10 and the hunger limit off, a projected 12 becomes 10 and -3 becomes
		// 0.
		float trueMaxSat = maxSat >= 0F ? maxSat : Float.MAX_VALUE;
		// When the rule is on, the cap also cannot exceed player.method_7344().method_7586().
		if (foodLimitsSat) trueMaxSat = Math.min(trueMaxSat, player.method_7344().method_7586());
		return Math.max(0F, Math.min(projectedSat, trueMaxSat));
	}

	public static float clampExhaustion(class_1928 gameRules, float defaultValue) {
		// With no game rules, the caller's defaultValue is used instead of the rule.
		float exhaustion = gameRules != null ? gameRules.method_8356(SaturationPlus.EXHAUSTION_LEVEL) : defaultValue;
		// A non-positive limit means exhaustion is effectively unlimited
		return exhaustion <= 0 ? Integer.MAX_VALUE : exhaustion;
	}
}
