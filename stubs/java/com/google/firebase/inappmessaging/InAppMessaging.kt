// Stand-in for the Kotlin extension of Firebase In-App Messaging (Firebase.inAppMessaging), which
// the Maven registry does not serve.
package com.google.firebase.inappmessaging

import com.google.firebase.Firebase

val Firebase.inAppMessaging: FirebaseInAppMessaging
    get() = FirebaseInAppMessaging.getInstance()
