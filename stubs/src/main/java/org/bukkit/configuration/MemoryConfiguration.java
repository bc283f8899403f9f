// Stand-in for Bukkit's MemoryConfiguration: top-level values, with defaults read where a value is missing.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;

public class MemoryConfiguration {
    protected Map<String, Object> values = new LinkedHashMap<>();
    private MemoryConfiguration defaults;

    public void setDefaults(MemoryConfiguration defaults) { this.defaults = defaults; }

    public boolean getBoolean(String path) {
        Object value = values.containsKey(path) || defaults == null ? values.get(path) : defaults.values.get(path);
        return Boolean.TRUE.equals(value);
    }
}
