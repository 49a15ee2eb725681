// Stand-in for Google's data transport API (com.google.android.datatransport, not in this build):
// events are handed to a transport and never sent.
package transportapi

import callbacks.ScheduleCallback

class EncodingType(@JvmField val name: String)

enum class EventPriority { DEFAULT, VERY_LOW, HIGHEST }

class TransportEvent(@JvmField val payload: Any?, @JvmField val priority: EventPriority, @JvmField val productData: Any?)

interface TransportProvider

interface Transport {
    fun schedule(event: TransportEvent, callback: ScheduleCallback)
}
