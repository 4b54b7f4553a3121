package net.minecraft;

/** Stand-in for Minecraft's player: its hunger manager, whether it may eat, and its tick. */
public class class_1657 extends class_1309 {
	private final class_1702 hungerManager = new class_1702();

	public class_1657(class_1937 world) {
		super(world);
	}

	public class_1702 method_7344() {
		return hungerManager;
	}

	public boolean canConsume(boolean ignoreHunger) {
		return ignoreHunger || hungerManager.method_7586() < 20;
	}

	@Override
	public void tick() {
		super.tick();
		if (!method_37908().method_8608()) hungerManager.update(this);
	}
}
