// Stand-in for the Firebase sessions event encoder (com.google.firebase:firebase-sessions, not
// served by the Maven registry).
package encode

class EventEncoder(@JvmField val kind: Int, @JvmField val owner: Any?)
