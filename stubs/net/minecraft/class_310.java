package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;

/** Stand-in for Minecraft's client: its player, world, window and text renderer, and the tasks queued for its thread. */
public class class_310 {
	private static class_310 instance;
	public class_746 field_1724;
	public class_638 field_1687;
	public final class_327 field_1772;
	private final class_1041 window = new class_1041(427, 240);
	private final Queue<Runnable> tasks = new ArrayDeque<>();

	public class_310(class_327 textRenderer) {
		field_1772 = textRenderer;
		instance = this;
	}

	public static class_310 method_1551() {
		return instance;
	}

	public class_1041 method_22683() {
		return window;
	}

	public void execute(Runnable task) {
		tasks.add(task);
	}

	public void runTasks() {
		for (Runnable task; (task = tasks.poll()) != null; ) task.run();
	}
}
