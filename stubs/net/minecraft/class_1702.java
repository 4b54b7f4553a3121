package net.minecraft;

/** Stand-in for Minecraft's hunger manager: food level, saturation, exhaustion and food tick timer, with vanilla eating and updating. */
public class class_1702 {
	private int foodLevel = 20;
	private float saturationLevel = 5;
	private float exhaustion;
	// Only the mod's accessor reads and writes it.
	private int foodTickTimer;

	/** Eating: food is capped at 20, saturation at the food level. */
	public void method_7585(int food, float saturationModifier) {
		foodLevel = Math.min(food + foodLevel, 20);
		saturationLevel = Math.min(saturationLevel + food * saturationModifier * 2, foodLevel);
	}

	/** Each tick: 4 exhaustion take 1 saturation, or 1 food when saturation is 0. */
	public void update(class_1657 player) {
		if (exhaustion > 4) {
			exhaustion -= 4;
			if (saturationLevel > 0) saturationLevel = Math.max(saturationLevel - 1, 0);
			else foodLevel = Math.max(foodLevel - 1, 0);
		}
	}

	public void addExhaustion(float exhaustion) {
		this.exhaustion = Math.min(this.exhaustion + exhaustion, 40);
	}

	public int method_7586() {
		return foodLevel;
	}

	public float method_7589() {
		return saturationLevel;
	}

	public void method_7581(float saturationLevel) {
		this.saturationLevel = saturationLevel;
	}
}
