package net.fabricmc.fabric.api.gamerule.v1;

import java.util.function.Supplier;
import net.minecraft.class_1928;

/** Stand-in for Fabric API's game rule registry. */
public class GameRuleRegistry {
	/**
	 * The category is ignored here, unlike Fabric API.
	 */
	public static <T extends class_1928.Rule> class_1928.class_4313<T> register(String name, class_1928.class_5198 category, Supplier<T> type) {
		class_1928.class_4313<T> key = new class_1928.class_4313<>(name);
		class_1928.RULES.put(key, type);
		return key;
	}
}
