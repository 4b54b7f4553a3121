package net.minecraft;

import java.io.PrintStream;

/** Stand-in for Minecraft's text renderer: a font 6 px a character, and draw calls printed instead of drawn. */
public class class_327 {
	private final PrintStream out;

	public class_327(PrintStream out) {
		this.out = out;
	}

	public int method_1727(String text) {
		return text.length() * 6;
	}

	public void method_1720(String text, float x, float y, int color) {
		out.printf("draw \"%s\" x=%d y=%d color=%08x%n", text, (int) x, (int) y, color);
	}
}
