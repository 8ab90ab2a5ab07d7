// Stand-in for the Bukkit API, written from the plug-in's callers; not part of the plug-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

// The settings loaded or set, over the defaults that the getters fall back to; YAML through snakeyaml
public abstract class FileConfiguration {
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private final FileConfigurationOptions options = new FileConfigurationOptions();

    public void addDefault(String path, Object value) { defaults.put(path, value); }
    public FileConfigurationOptions options() { return options; }
    public void set(String path, Object value) { values.put(path, value); }

    /**
     * Keys are flat here; Bukkit splits paths at dots into sections.
     */
    public Object get(String path) {
        return values.containsKey(path) ? values.get(path) : defaults.get(path);
    }

    public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
    public double getDouble(String path) { return get(path) instanceof Number ? ((Number) get(path)).doubleValue() : 0; }
    public String getString(String path) { return get(path) == null ? null : get(path).toString(); }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        if (get(path) instanceof List) for (Object o : (List<?>) get(path)) list.add(String.valueOf(o));
        return list;
    }

    // Reads YAML into the values, or into the defaults
    public void load(Reader reader, boolean asDefaults) {
        Map<String, Object> map = new Yaml().load(reader);
        if (map != null) (asDefaults ? defaults : values).putAll(map);
    }

    public void load(File file) throws IOException {
        // A missing file is skipped here; Bukkit throws FileNotFoundException.
        if (file.exists()) try (Reader reader = new FileReader(file)) { load(reader, false); }
    }

    // Writes the values, over the defaults when copyDefaults is on
    public void save(File file) throws IOException {
        Map<String, Object> saved = new LinkedHashMap<>(options.copyDefaults() ? defaults : Map.of());
        saved.putAll(values);
        DumperOptions dumperOptions = new DumperOptions();
        dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(file)) { new Yaml(dumperOptions).dump(saved, writer); }
    }
}
