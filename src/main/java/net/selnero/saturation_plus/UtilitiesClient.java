/*
 * Client helpers for the overlay: a game-mode test through the player-list entry, and a text draw
 * that shifts x by half the text width.
 */
package net.selnero.saturation_plus;

import net.selnero.saturation_plus.mixin.AbstractClientPlayerEntityInvoker;
import net.minecraft.class_1934;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_640;
import net.minecraft.class_742;

public class UtilitiesClient {
	public static boolean isGameMode(class_742 player, class_1934 gameMode) {
		class_640 playerListEntry = ((AbstractClientPlayerEntityInvoker)player).callGetPlayerListEntry();
		// Returns false when the player has no player-list entry.
		return playerListEntry != null && playerListEntry.method_2958() == gameMode;
	}

	public static void drawText(class_4587 stack, class_327 textRenderer, String text, int x, int y, int color) {
		// Adds half of method_1727(text) to x before drawing.
		class_332.method_25300(stack, textRenderer, text, x + textRenderer.method_1727(text)/2, y, color);
	}
}
