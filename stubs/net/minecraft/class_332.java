package net.minecraft;

/** Stand-in for Minecraft's drawable helper. */
public class class_332 {
	public static void method_25300(class_4587 matrices, class_327 textRenderer, String text, int centerX, int y, int color) {
		// The matrix stack is ignored here, whereas Minecraft passes it on to the text draw.
		textRenderer.method_1720(text, centerX - textRenderer.method_1727(text) / 2, y, color);
	}
}
