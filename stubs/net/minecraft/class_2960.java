package net.minecraft;

/** Stand-in for Minecraft's identifier. */
public record class_2960(String namespace, String path) {
	public static class_2960 method_43902(String namespace, String path) {
		return new class_2960(namespace, path);
	}
}
