package net.minecraft;

/** Stand-in for Minecraft's text: translatable texts. */
public interface class_2561 {
	String getString();

	static class_5250 method_43471(String key) {
		return new class_5250(key);
	}

	static class_5250 method_43469(String key, Object... args) {
		return new class_5250(key, args);
	}
}
