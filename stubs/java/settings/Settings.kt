// Stand-in for Firebase Crashlytics' settings (com.google.firebase:firebase-crashlytics, not served
// by the Maven registry).
package settings

/** The app settings Crashlytics fetches at start-up. */
class AppSettings
