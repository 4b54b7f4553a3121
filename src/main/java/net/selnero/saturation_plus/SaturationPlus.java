/*
 * Adds five world game rules, an identifier for the saturation packet, and three chat commands
 * that read or change the calling player's saturation. getSaturation reports the stored value as
 * it is. addSaturation and setSaturation write a new value and reply with two messages: the
 * change, then the result. Both messages use the value after Utilities.clampSaturation has applied
 * the hungerLimitsSaturation and maxSaturation rules.
 */
package net.selnero.saturation_plus;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleFactory;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleRegistry;
import net.minecraft.class_1702;
import net.minecraft.class_1928;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SaturationPlus implements ModInitializer {
	public static final String MOD_ID = "saturation_plus";
	public static final String MOD_NAME = "Saturation Plus";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	public static final class_1928.class_4313<class_1928.class_4310> HUNGER_LIMITS_SATURATION = GameRuleRegistry.register("hungerLimitsSaturation", class_1928.class_5198.field_24094, GameRuleFactory.createBooleanRule(false));
	/**
	 * Default -1 with minimum -1; clampSaturation treats any negative value as no cap.
	 */
	public static final class_1928.class_4313<class_1928.class_4312> SATURATION_CAP = GameRuleRegistry.register("maxSaturation", class_1928.class_5198.field_24094, GameRuleFactory.createIntRule(-1, -1));
	public static final class_1928.class_4313<class_1928.class_4310> CAN_ALWAYS_EAT = GameRuleRegistry.register("alwaysHungry", class_1928.class_5198.field_24094, GameRuleFactory.createBooleanRule(false));
	/**
	 * Default 4 with minimum 0; Utilities.clampExhaustion turns 0 into Integer.MAX_VALUE.
	 */
	public static final class_1928.class_4313<class_1928.class_4312> EXHAUSTION_LEVEL = GameRuleRegistry.register("maxExhaustion", class_1928.class_5198.field_24094, GameRuleFactory.createIntRule(4, 0));
	public static final class_1928.class_4313<class_1928.class_4312> SATURATION_EFFECT_DECAY_RATE = GameRuleRegistry.register("saturationEffectDecayRate", class_1928.class_5198.field_24094, GameRuleFactory.createIntRule(2, 0));
	/**
	 * SaturationPlusClient registers its receiver under this identifier, so the namespace and path
	 * must match on both sides.
	 */
	public static final class_2960 SATURATION_PACKET_ID = class_2960.method_43902(MOD_ID, "saturation");

	@Override
	public void onInitialize() {
		LOGGER.info("Loading " + MOD_NAME);
		// This code runs as soon as Minecraft is in a mod-load-ready state.
		// However, some things (like resources) may still be uninitialized.
		// Proceed with mild caution.

		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(class_2170.method_9247("getSaturation")
			.executes(context -> {
				class_2168 source = context.getSource();
				// The result may be null, and then the command sends nothing but still returns 1.
				class_3222 player = source.method_44023();
				if (player != null) {
					float saturation = player.method_7344().method_7589();
					// Passing false skips clamping, so the raw stored saturation is reported.
					source.method_9226(Utilities.displaySaturation(player, saturation, false), false);
				}
				return 1;
			})));

		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(class_2170.method_9247("addSaturation")
			.then(class_2170.method_9244("value", DoubleArgumentType.doubleArg())
			.requires(source -> source.method_9259(3))
			.executes(context -> {
				class_2168 source = context.getSource();
				class_3222 player = source.method_44023();
				if (player != null) {
					float value = (float) DoubleArgumentType.getDouble(context, "value");
					class_1702 hm = player.method_7344();
					float saturation = hm.method_7589();
					// The sum is floored at 0 before it is stored; for example, saturation 5 plus
					// -8 stores 0.
					hm.method_7581(Math.min(Math.max(saturation + value, 0), Float.MAX_VALUE));
					// The clamped value is used only for the two messages; the stored value is not
					// changed again here.
					float newSaturation = Utilities.clampSaturation(player, hm.method_7589());
					source.method_9226(Utilities.displayComparison(saturation, newSaturation), false);
					source.method_9226(Utilities.displaySaturation(player, newSaturation, false), false);
				}
				return 1;
			}))));

		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(class_2170.method_9247("setSaturation")
			.then(class_2170.method_9244("value", DoubleArgumentType.doubleArg(0))
				.requires(source -> source.method_9259(3))
				.executes(context -> {
					class_2168 source = context.getSource();
					class_3222 player = source.method_44023();
					if (player != null) {
						float value = (float) DoubleArgumentType.getDouble(context, "value");
						class_1702 hm = player.method_7344();
						float saturation = hm.method_7589();
						hm.method_7581(Math.min(Math.max(value, 0), Float.MAX_VALUE));
						float newSaturation = Utilities.clampSaturation(player, hm.method_7589());
						source.method_9226(Utilities.displayComparison(saturation, newSaturation), false);
						source.method_9226(Utilities.displaySaturation(player, newSaturation, false), false);
					}
					return 1;
				}))));
	}
}
