/* Stand-in for the Bukkit server API: values under dotted paths, each dot a nested section. A value that is
 * not set reads from the defaults, then as 0 or null. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class FileConfiguration {

	protected final Map<String, Object> root = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public FileConfigurationOptions options() {
		return options;
	}

	private Object find(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	/**
	 * Defaults match only the whole path, so a path above a default, such as its section, gives
	 * null here, whereas Bukkit keeps defaults as a nested configuration that answers for sections
	 * too.
	 */
	public Object get(String path) {
		Object value = find(path);
		return value != null ? value : defaults.get(path);
	}

	public String getString(String path) {
		Object value = get(path);
		return value != null ? value.toString() : null;
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		Map<String, Object> section = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			Object child = section.get(keys[i]);
			if (!(child instanceof Map)) {
				section.put(keys[i], child = new LinkedHashMap<String, Object>());
			}
			section = (Map<String, Object>) child;
		}
		section.put(keys[keys.length - 1], value);
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	protected abstract String saveToString();

	/** Writes the header as comment lines, and the defaults too when copyDefaults is set. */
	public void save(File file) throws IOException {
		if (options.copyDefaults) {
			defaults.forEach((path, value) -> {
				if (find(path) == null) {
					set(path, value);
				}
			});
		}
		StringBuilder text = new StringBuilder();
		if (options.header != null) {
			for (String line : options.header.split("\n")) {
				text.append("# ").append(line).append('\n');
			}
			text.append('\n');
		}
		file.getAbsoluteFile().getParentFile().mkdirs();
		Files.write(file.toPath(), text.append(saveToString()).toString().getBytes(StandardCharsets.UTF_8));
	}
}
