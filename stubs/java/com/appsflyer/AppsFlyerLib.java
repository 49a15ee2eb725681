// Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk, not served by the Maven registry).
// Keeps the settings the app makes and the events it logs in memory; sends nothing.
package com.appsflyer;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private boolean debugLog;
    private String outOfStore;
    private String devKey;
    private boolean started;
    private String uninstallToken;
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void setDebugLog(boolean enabled) {
        debugLog = enabled;
    }

    public void setOutOfStore(String store) {
        outOfStore = store;
    }

    public String getOutOfStore(Context context) {
        return outOfStore;
    }

    /** The listener (AppsFlyerConversionListener in the SDK) is never called here. */
    public AppsFlyerLib init(String devKey, Object conversionListener, Context context) {
        this.devKey = devKey;
        return this;
    }

    public void start(Context context) {
        started = true;
    }

    public boolean isStarted() {
        return started;
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        events.add(eventName);
    }

    public List<String> getLoggedEvents() {
        return new ArrayList<>(events);
    }

    public void updateServerUninstallToken(Context context, String token) {
        uninstallToken = token;
    }
}
