package net.minecraft;

/** Stand-in for Minecraft's client player. */
public class class_746 extends class_742 {
	public class_746(class_638 world, class_640 playerListEntry) {
		super(world, playerListEntry);
	}
}
