/*
 * Draws two lines of text above the right half of the hotbar area on each HUD render. The first
 * shows saturation to two decimals and the second shows exhaustion as a percentage of the maximum.
 * The maximum is read back from the food tick timer, where SaturationPlusClient stores it.
 */
package net.selnero.saturation_plus.client;

import java.text.DecimalFormat;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.selnero.saturation_plus.UtilitiesClient;
import net.selnero.saturation_plus.mixin.HungerManagerAccessor;
import net.minecraft.class_1934;
import net.minecraft.class_310;
import net.minecraft.class_4587;

public class SaturationOverlay implements HudRenderCallback {
	@Override
	public void onHudRender(class_4587 stack, float tickDelta) {
		class_310 client = class_310.method_1551();
		int x = 0;
		int y = 0;
		float saturation = 0;
		float exhaustion = 0;
		// This default matters only when there is no player, and then nothing is drawn anyway.
		float maxExhaustion = 4;
		boolean isValidSession = false;
		boolean isSurvivalOrAdventure = false;
		if (client != null && client.field_1724 != null) {
			saturation = client.field_1724.method_7344().method_7589();
			exhaustion = ((HungerManagerAccessor) client.field_1724.method_7344()).getExhaustion();
			maxExhaustion = ((HungerManagerAccessor) client.field_1724.method_7344()).getFoodTickTimer();
			x = client.method_22683().method_4486()/2;
			y = client.method_22683().method_4502();
			isSurvivalOrAdventure = UtilitiesClient.isGameMode(client.field_1724, class_1934.field_9215) || UtilitiesClient.isGameMode(client.field_1724, class_1934.field_9216);
			// A zero maximum or a NaN ratio hides the overlay, so the percentage is never divided
			// by zero.
			isValidSession = maxExhaustion != 0 && !Float.isNaN(exhaustion/maxExhaustion);
		}

		// Both lines are drawn only when the player's mode is field_9215 or field_9216.
		if (isValidSession && isSurvivalOrAdventure) {
			UtilitiesClient.drawText(stack, client.field_1772, new DecimalFormat("0.00").format(saturation), x + 92, y - 38, 0xFFFFFF00);
			// Drawn 10 pixels below the saturation line; exhaustion 1 with maximum 4 shows "25%".
			UtilitiesClient.drawText(stack, client.field_1772, new DecimalFormat("0%").format(exhaustion/maxExhaustion), x + 92, y - 28, 0xFF808080);
		}
	}
}
