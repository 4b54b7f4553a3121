package net.minecraft;

import com.google.gson.Gson;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import net.fabricmc.loader.Launcher;

/** Stand-in for Minecraft's mutable text: a translation key and its arguments, shown through each mod's assets/<id>/lang/en_us.json. */
public class class_5250 implements class_2561 {
	private static final Map<String, String> LANGUAGE = new HashMap<>();
	private final String key;
	private final Object[] args;

	static {
		for (String id : Launcher.MOD_IDS) {
			// Only each listed mod's en_us file is read here, whereas Minecraft loads the chosen
			// language, with en_us as fallback.
			try (InputStream in = class_5250.class.getClassLoader().getResourceAsStream("assets/" + id + "/lang/en_us.json")) {
				if (in != null) LANGUAGE.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public class_5250(String key, Object... args) {
		this.key = key;
		this.args = args;
	}

	@Override
	public String getString() {
		Object[] shown = Arrays.stream(args).map(arg -> arg instanceof class_2561 text ? text.getString() : arg).toArray();
		return String.format(LANGUAGE.getOrDefault(key, key), shown);
	}
}
