// Stand-in for Google's data transport schedule callback (com.google.android.datatransport, not in
// this build): hears whether an event was scheduled.
package callbacks

class ScheduleCallback(@JvmField val kind: Int) {
    fun onSchedule(error: Exception?) {}
}
