// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging), which the
// Maven registry does not serve. No campaign is shown: triggered events go to the log.
package com.google.firebase.inappmessaging;

import android.util.Log;

public final class FirebaseInAppMessaging {
    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();

    private FirebaseInAppMessaging() {
    }

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    public void triggerEvent(String eventName) {
        Log.i("FirebaseInAppMessaging", "triggerEvent " + eventName);
    }
}
