package net.minecraft;

/** Stand-in for Minecraft's status effect: the saturation effect feeds a player each tick. */
public class class_1291 {
	public void applyUpdateEffect(class_1309 entity, int amplifier) {
		if (this == class_1294.field_5922 && !entity.method_37908().method_8608() && entity instanceof class_1657 player) {
			player.method_7344().method_7585(amplifier + 1, 1.0F);
		}
	}
}
