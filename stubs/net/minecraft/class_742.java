package net.minecraft;

/** Stand-in for Minecraft's client-side player: its entry in the player list. */
public class class_742 extends class_1657 {
	private final class_640 playerListEntry;

	public class_742(class_638 world, class_640 playerListEntry) {
		super(world);
		this.playerListEntry = playerListEntry;
	}

	protected class_640 getPlayerListEntry() {
		return playerListEntry;
	}
}
