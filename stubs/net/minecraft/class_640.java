package net.minecraft;

/** Stand-in for Minecraft's player list entry: the player's game mode as the client knows it. */
public class class_640 {
	public class_1934 gameMode = class_1934.field_9215;

	public class_1934 method_2958() {
		return gameMode;
	}
}
