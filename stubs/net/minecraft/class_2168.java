package net.minecraft;

import java.io.PrintStream;

/** Stand-in for Minecraft's command source: the player who typed, their permission level, and where feedback goes. */
public class class_2168 {
	private final class_3222 player;
	private final int level;
	private final PrintStream out;

	public class_2168(class_3222 player, int level, PrintStream out) {
		this.player = player;
		this.level = level;
		this.out = out;
	}

	public class_3222 method_44023() {
		return player;
	}

	public boolean method_9259(int level) {
		return this.level >= level;
	}

	public void method_9226(class_2561 text, boolean broadcastToOps) {
		out.println(text.getString());
	}
}
