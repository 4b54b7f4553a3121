package net.minecraft;

/** Stand-in for Minecraft's window: its scaled width (method_4486) and height (method_4502). */
public record class_1041(int method_4486, int method_4502) {}
