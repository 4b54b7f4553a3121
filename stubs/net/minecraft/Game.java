package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

/**
 * Stand-in for the game: an integrated server with one world and one player, and its client, run by the lines
 * that the player types: the server's commands, and op, gamerule, gamemode, eat, effect, exhaust and tick.
 */
public class Game {
	public static void run(InputStream in, PrintStream out) throws IOException {
		class_3222 player = new class_3222(new class_3218());
		class_640 playerListEntry = new class_640();
		class_310 client = new class_310(new class_327(out));
		client.field_1687 = new class_638();
		client.field_1724 = new class_746(client.field_1687, playerListEntry);
		CommandDispatcher<class_2168> commands = new CommandDispatcher<>();
		CommandRegistrationCallback.EVENT.invoker().register(commands, null, null);
		int level = 0;
		BufferedReader reader = new BufferedReader(new InputStreamReader(in));
		for (String line; (line = reader.readLine()) != null; ) {
			String[] words = line.trim().split(" +");
			try {
				switch (words[0]) {
					case "" -> { }
					// Sets the permission level directly, unlike Minecraft's op command, which
					// names a player and grants the server's op level.
					case "op" -> level = Integer.parseInt(words[1]);
					// Prints nothing when a rule is set, unlike Minecraft's gamerule command,
					// which reports the new value.
					case "gamerule" -> player.method_14220().method_8450().set(words[1], words[2]);
					case "gamemode" -> playerListEntry.gameMode = class_1934.byName(words[1]);
					case "eat" -> {
						if (!player.canConsume(false)) out.println("You are not hungry");
						else player.method_7344().method_7585(Integer.parseInt(words[1]), Float.parseFloat(words[2]));
					}
					case "effect" -> player.addStatusEffect(class_1294.field_5922, 20 * Integer.parseInt(words[1]), Integer.parseInt(words[2]));
					case "exhaust" -> player.method_7344().addExhaustion(Float.parseFloat(words[1]));
					case "tick" -> {
						for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
							player.tick();
							client.runTasks();
						}
						HudRenderCallback.EVENT.invoker().onHudRender(new class_4587(), 0);
						out.println("food " + player.method_7344().method_7586());
					}
					default -> commands.execute(line, new class_2168(player, level, out));
				}
			} catch (Exception e) {
				out.println(e.getMessage());
			}
		}
	}
}
