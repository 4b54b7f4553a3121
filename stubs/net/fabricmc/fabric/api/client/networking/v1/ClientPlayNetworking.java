package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;

/** Stand-in for Fabric API's client networking: the client's receivers, by channel. */
public class ClientPlayNetworking {
	/** The integrated server hands each packet straight to these. */
	public static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

	public static boolean registerGlobalReceiver(class_2960 channelName, PlayChannelHandler channelHandler) {
		return RECEIVERS.putIfAbsent(channelName, channelHandler) == null;
	}

	public interface PlayChannelHandler {
		/** The stand-in host has no network handler or response sender to hand on: both are null. */
		void receive(class_310 client, Object handler, class_2540 buf, Object responseSender);
	}
}
