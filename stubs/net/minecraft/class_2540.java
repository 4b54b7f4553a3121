package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;

/** Stand-in for Minecraft's packet buffer: floats read back in the order they were written. */
public class class_2540 {
	private final Queue<Float> floats = new ArrayDeque<>();

	public void writeFloat(float value) {
		floats.add(value);
	}

	public float readFloat() {
		return floats.remove();
	}
}
