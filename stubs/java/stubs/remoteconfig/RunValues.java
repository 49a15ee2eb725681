// Part of the remote-config stand-ins (FirebaseRemoteConfig, AGConnectConfig): the values a run
// or a test sets, which both stand-ins "fetch".
package stubs.remoteconfig;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public final class RunValues {
    public static final String SOURCE_FILE = "bw.remoteconfig.file";
    public static final String SOURCE_PREFIX = "bw.remoteconfig.";

    private RunValues() {
    }

    /**
     * The values of the Java properties file named by the system property bw.remoteconfig.file,
     * then the system properties bw.remoteconfig.&lt;key&gt; over them.
     */
    public static Map<String, String> read() throws IOException {
        Map<String, String> values = new HashMap<>();
        String file = System.getProperty(SOURCE_FILE);
        if (file != null) {
            Properties properties = new Properties();
            try (InputStream in = new FileInputStream(file)) {
                properties.load(in);
            }
            for (String key : properties.stringPropertyNames()) {
                values.put(key, properties.getProperty(key));
            }
        }
        for (String key : System.getProperties().stringPropertyNames()) {
            if (key.startsWith(SOURCE_PREFIX) && !key.equals(SOURCE_FILE)) {
                values.put(key.substring(SOURCE_PREFIX.length()), System.getProperty(key));
            }
        }
        return values;
    }
}
