package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's living entity: its world, and its status effects, applied each tick while they last. */
public class class_1309 {
	private final class_1937 world;
	// effect -> {ticks left, amplifier}
	private final Map<class_1291, int[]> effects = new HashMap<>();

	public class_1309(class_1937 world) {
		this.world = world;
	}

	public class_1937 method_37908() {
		return world;
	}

	public void addStatusEffect(class_1291 effect, int ticks, int amplifier) {
		effects.put(effect, new int[] {ticks, amplifier});
	}

	public void tick() {
		effects.forEach((effect, state) -> effect.applyUpdateEffect(this, state[1]));
		effects.values().removeIf(state -> --state[0] <= 0);
	}
}
