package net.minecraft;

/** Stand-in for Minecraft's world: its game rules, and whether it is the client's. */
public class class_1937 {
	private final class_1928 gameRules = new class_1928();

	public class_1928 method_8450() {
		return gameRules;
	}

	public boolean method_8608() {
		return false;
	}
}
