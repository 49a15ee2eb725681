// Stand-in for Huawei AGConnect remote config (not served by the Maven registry): the values one
// fetch returned; AGConnectConfig.apply makes them the active ones.
package com.huawei.agconnect.remoteconfig;

import java.util.Map;

public class ConfigValues {
    final Map<String, String> values;

    ConfigValues(Map<String, String> values) {
        this.values = values;
    }

    public boolean containKey(String key) {
        return values.containsKey(key);
    }
}
