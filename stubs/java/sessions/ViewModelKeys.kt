// Stand-in for the Firebase sessions event (com.google.firebase:firebase-sessions, not served by the
// Maven registry).
package sessions

class ViewModelKeys(@JvmField val sessionId: String)
