// Stand-in of the server API, which no registry here serves: only the members this plug-in calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** The values of a YAML file over the defaults bundled in the plug-in's jar. */
public class FileConfiguration {
    private final Map<String, Object> defaults;
    private final Map<String, Object> values;
    private boolean copyDefaults;

    public FileConfiguration(InputStream defaults, InputStream values) {
        this.defaults = load(defaults);
        this.values = load(values);
    }

    /**
     * Bukkit's options() returns a separate FileConfigurationOptions object; this stub returns the
     * configuration itself.
     */
    public FileConfiguration options() {
        return this;
    }

    /** When true, save also writes the defaults that the file lacks. */
    public FileConfiguration copyDefaults(boolean value) {
        copyDefaults = value;
        return this;
    }

    /** Reads a dotted path such as "staff.prefix", falling back to the default. */
    public String getString(String path) {
        Object value = find(values, path);
        if (value == null) {
            value = find(defaults, path);
        }
        return value == null ? null : value.toString();
    }

    public void save(File file) {
        if (copyDefaults) {
            copyMissing(defaults, values);
        }
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        try (Writer out = new FileWriter(file)) {
            new Yaml(options).dump(values, out);
        } catch (IOException e) {
            // Bukkit's save(File) declares a checked IOException; this stub rethrows it unchecked
            // instead.
            throw new UncheckedIOException(e);
        }
    }

    private static Map<String, Object> load(InputStream in) {
        if (in == null) {
            return new LinkedHashMap<>();
        }
        try (in) {
            Map<String, Object> map = new Yaml().load(in);
            return map == null ? new LinkedHashMap<>() : map;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Object find(Map<?, ?> map, String path) {
        Object value = map;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private static void copyMissing(Map<String, Object> from, Map<String, Object> to) {
        for (Map.Entry<String, Object> entry : from.entrySet()) {
            Object have = to.putIfAbsent(entry.getKey(), entry.getValue());
            if (have instanceof Map && entry.getValue() instanceof Map) {
                copyMissing((Map<String, Object>) entry.getValue(), (Map<String, Object>) have);
            }
        }
    }
}
