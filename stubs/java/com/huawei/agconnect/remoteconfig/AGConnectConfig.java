// Stand-in for Huawei AGConnect remote config (com.huawei.agconnect:agconnect-remoteconfig, not
// served by the Maven registry). It keeps the defaults the app applies and "fetches" the values
// from the Java properties file named by the system property bw.remoteconfig.file and from system
// properties bw.remoteconfig.<key>, the same source as the Firebase stand-in, so a run or a test
// can set a value. Fetched values take effect on apply(), as with the real service.
package com.huawei.agconnect.remoteconfig;

import com.huawei.hmf.tasks.Task;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import stubs.remoteconfig.RunValues;

public class AGConnectConfig {
    private static AGConnectConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    public static synchronized AGConnectConfig getInstance() {
        if (instance == null) {
            instance = new AGConnectConfig();
        }
        return instance;
    }

    public synchronized void applyDefault(Map<String, Object> values) {
        for (Map.Entry<String, Object> e : values.entrySet()) {
            defaults.put(e.getKey(), String.valueOf(e.getValue()));
        }
    }

    /** Drops the applied values and the defaults. */
    public synchronized void clearAll() {
        defaults.clear();
        active.clear();
    }

    public Task<ConfigValues> fetch() {
        Map<String, String> values;
        try {
            values = RunValues.read();
        } catch (IOException e) {
            return Task.forException(e);
        }
        return Task.forResult(new ConfigValues(values));
    }

    public synchronized void apply(ConfigValues values) {
        if (values != null) {
            active.clear();
            active.putAll(values.values);
        }
    }

    private synchronized String value(String key) {
        String value = active.get(key);
        return value != null ? value : defaults.get(key);
    }

    public String getValueAsString(String key) {
        String value = value(key);
        return value != null ? value : "";
    }

    public Long getValueAsLong(String key) {
        String value = value(key);
        try {
            return value != null ? Long.parseLong(value.trim()) : 0L;
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public Boolean getValueAsBoolean(String key) {
        String value = value(key);
        return value != null && Boolean.parseBoolean(value.trim());
    }
}
