package net.minecraft;

/** Stand-in for Minecraft's in-game HUD: only the older InGameHudMixin names it. */
public class class_329 {}
