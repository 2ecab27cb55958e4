/* Stand-in for the Bukkit server API. */
package org.bukkit.configuration.file;

/**
 * Unlike Bukkit's options, this stub has setters but no getters for the values set.
 */
public class FileConfigurationOptions {

	boolean copyDefaults;
	boolean copyHeader = true;
	String header;

	public FileConfigurationOptions copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}

	public FileConfigurationOptions copyHeader(boolean value) {
		copyHeader = value;
		return this;
	}

	public FileConfigurationOptions header(String value) {
		header = value;
		return this;
	}
}
