package net.minecraft;

/** Stand-in for Minecraft's status effects: the saturation effect. */
public class class_1294 {
	public static final class_1291 field_5922 = new class_1291();
}
