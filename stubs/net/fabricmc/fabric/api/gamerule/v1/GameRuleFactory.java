package net.fabricmc.fabric.api.gamerule.v1;

import java.util.function.Supplier;
import net.minecraft.class_1928;

/** Stand-in for Fabric API's game rule factory: each world gets a new rule at the default. */
public class GameRuleFactory {
	public static Supplier<class_1928.class_4310> createBooleanRule(boolean defaultValue) {
		return () -> new class_1928.class_4310(defaultValue);
	}

	public static Supplier<class_1928.class_4312> createIntRule(int defaultValue, int minimumValue) {
		return () -> new class_1928.class_4312(defaultValue, minimumValue);
	}
}
