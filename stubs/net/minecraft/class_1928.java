package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

/** Stand-in for Minecraft's game rules: the registered rules, and a value per world that starts at the rule's default. */
public class class_1928 {
	public static final Map<class_4313<?>, Supplier<? extends Rule>> RULES = new LinkedHashMap<>();
	private final Map<class_4313<?>, Rule> values = new HashMap<>();

	@SuppressWarnings("unchecked")
	private <T extends Rule> T get(class_4313<T> key) {
		return (T) values.computeIfAbsent(key, k -> RULES.get(k).get());
	}

	public boolean method_8355(class_4313<class_4310> key) {
		return get(key).value;
	}

	public int method_8356(class_4313<class_4312> key) {
		return get(key).value;
	}

	/** The gamerule command: refuses an unknown name or a value that the rule does not take. */
	public void set(String name, String value) {
		get(RULES.keySet().stream().filter(key -> key.name().equals(name)).findFirst()
			.orElseThrow(() -> new IllegalArgumentException("Unknown game rule " + name))).set(value);
	}

	public record class_4313<T extends Rule>(String name) {}

	public enum class_5198 { field_24094 }

	public abstract static class Rule {
		abstract void set(String value);
	}

	public static class class_4310 extends Rule {
		private boolean value;

		public class_4310(boolean value) {
			this.value = value;
		}

		void set(String value) {
			if (!value.matches("true|false")) throw new IllegalArgumentException("Invalid boolean '" + value + "'");
			this.value = Boolean.parseBoolean(value);
		}
	}

	public static class class_4312 extends Rule {
		private int value;
		private final int minimum;

		public class_4312(int value, int minimum) {
			this.value = value;
			this.minimum = minimum;
		}

		void set(String value) {
			// A value that is no integer reaches the player as Integer.parseInt's message, not the
			// gamerule command's invalid integer error as in Minecraft.
			int parsed = Integer.parseInt(value);
			if (parsed < minimum) throw new IllegalArgumentException("Integer must not be less than " + minimum + ", found " + parsed);
			this.value = parsed;
		}
	}
}
