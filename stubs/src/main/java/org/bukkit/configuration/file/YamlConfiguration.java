/* Stand-in for the Bukkit server API: a configuration kept as YAML, read and written through SnakeYAML. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	/** Map keys are read as text, as paths name them: a key 1 is found under "1". */
	private static Object sections(Object value) {
		if (!(value instanceof Map)) {
			return value;
		}
		Map<String, Object> section = new LinkedHashMap<>();
		((Map<?, ?>) value).forEach((key, child) -> section.put(String.valueOf(key), sections(child)));
		return section;
	}

	/** A missing or unreadable file gives an empty configuration. */
	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
				Object data = sections(new Yaml().load(reader));
				if (data instanceof Map) {
					config.root.putAll((Map<String, Object>) data);
				}
			} catch (Exception e) {
				Bukkit.getServer().log("Cannot load " + file + ": " + e);
			}
		}
		return config;
	}

	@Override
	protected String saveToString() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		String dump = new Yaml(options).dump(root);
		return dump.equals("{}\n") ? "" : dump;
	}
}
