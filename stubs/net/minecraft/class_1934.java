package net.minecraft;

import java.util.Arrays;

/** Stand-in for Minecraft's game modes. */
public enum class_1934 {
	field_9215("survival"), field_9220("creative"), field_9216("adventure"), field_9219("spectator");

	private final String name;

	class_1934(String name) {
		this.name = name;
	}

	public static class_1934 byName(String name) {
		// Unknown names throw here; Minecraft's byName falls back to survival.
		return Arrays.stream(values()).filter(mode -> mode.name.equals(name)).findFirst()
			.orElseThrow(() -> new IllegalArgumentException("Unknown game mode " + name));
	}
}
