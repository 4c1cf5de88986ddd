// Stand-in for the Bukkit API's FileConfiguration: the values read from a YAML file.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration{

	private final Map<String, Object> values;

	public FileConfiguration(Map<String, Object> values){
		this.values = values == null ? Map.of() : values;
	}

	public boolean getBoolean(String key){
		return Boolean.TRUE.equals(values.get(key));
	}

	public String getString(String key){
		Object value = values.get(key);
		return value == null ? null : value.toString();
	}
}
