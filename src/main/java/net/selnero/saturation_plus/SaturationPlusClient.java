/*
 * Draws the saturation HUD overlay and applies the server's saturation packets to the local
 * player. The overlay reads the values that the receiver writes into the player's hunger data.
 */
package net.selnero.saturation_plus;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.selnero.saturation_plus.client.SaturationOverlay;
import net.selnero.saturation_plus.mixin.HungerManagerAccessor;
import net.minecraft.class_638;
import net.minecraft.class_746;

public class SaturationPlusClient implements ClientModInitializer {
	public void onInitializeClient() {
		HudRenderCallback.EVENT.register(new SaturationOverlay());
		ClientPlayNetworking.registerGlobalReceiver(SaturationPlus.SATURATION_PACKET_ID, (client, handler, buf, responseSender) -> {
			// The three floats are read in the sender's order: saturation, exhaustion, maximum
			// exhaustion. They are read before scheduling, so the task captures only plain floats.
			float saturation = buf.readFloat();
			float exhaustion = buf.readFloat();
			float maxExhaustion = buf.readFloat();
			// The values are applied in a task passed to client.execute, not directly in the
			// network callback.
			client.execute(() -> {
				class_638 world = client.field_1687;
				// The packet is dropped when there is no world or when method_8608 returns false.
				if (world == null || !world.method_8608()) return;
				class_746 player = client.field_1724;
				if (player != null) {
					player.method_7344().method_7581(saturation);
					((HungerManagerAccessor) (player.method_7344())).setExhaustion(exhaustion);
					// The food tick timer field carries the max exhaustion on the client
					((HungerManagerAccessor) (player.method_7344())).setFoodTickTimer((int) maxExhaustion);
				}
			});
		});
	}
}
