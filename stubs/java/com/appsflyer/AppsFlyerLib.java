// Stand-in for the AppsFlyer attribution SDK (com.appsflyer:af-android-sdk), an outside service
// not in the offline repository. Nothing is sent: set-up calls and in-app events go to the log.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class AppsFlyerLib {
    private static final String TAG = "AppsFlyerLib";
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void setDebugLog(boolean debug) {
        Log.d(TAG, "setDebugLog " + debug);
    }

    public void setOutOfStore(String store) {
        Log.d(TAG, "setOutOfStore " + store);
    }

    /** The real SDK takes an AppsFlyerConversionListener as listener; the app passes null. */
    public AppsFlyerLib init(String devKey, Object listener, Context context) {
        Log.d(TAG, "init");
        return this;
    }

    public void start(Context context) {
        Log.d(TAG, "start");
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Log.d(TAG, "logEvent " + eventName + " " + eventValues);
    }

    public void updateServerUninstallToken(Context context, String token) {
        Log.d(TAG, "updateServerUninstallToken");
    }
}
