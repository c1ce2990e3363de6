// Stand-in for the host's translations: reads lang/en_US.lang (key=value); a missing key shows as itself.
package net.minecraft.core.lang;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class I18n {
	private static final I18n INSTANCE = new I18n("/lang/en_US.lang");
	private final Map<String, String> entries = new HashMap<>();

	private I18n(String path) {
		try (InputStream in = I18n.class.getResourceAsStream(path)) {
			if (in == null) return;
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
			String line;
			while ((line = reader.readLine()) != null) {
				int eq = line.indexOf('=');
				if (eq > 0 && !line.startsWith("#")) this.entries.put(line.substring(0, eq), line.substring(eq + 1));
			}
		} catch (Exception e) {
			throw new RuntimeException("Cannot read " + path, e);
		}
	}

	public static I18n getInstance() {
		return INSTANCE;
	}

	public String translateKey(String key) {
		return this.entries.getOrDefault(key, key);
	}

	public String translateKeyAndFormat(String key, Object... args) {
		return String.format(this.translateKey(key), args);
	}
}
