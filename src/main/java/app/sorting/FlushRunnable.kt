package app.sorting

import app.core.NotificationTicker
import com.taltanix.bw.root.data.models.bus.BusOnTickerChanged
import org.greenrobot.eventbus.EventBus

/**
 * Posted by [NotificationTicker.scheduleFlush] one second after the last ticker notification
 * came in: the pending notifications are handed to the screen (the main screen rereads
 * [NotificationTicker.pendingNotifications] on [BusOnTickerChanged]). [kind] is the flush kind
 * the ticker passes (1).
 */
class FlushRunnable(val kind: Int) : Runnable {
    override fun run() {
        EventBus.getDefault().post(BusOnTickerChanged(NotificationTicker::class.java))
    }
}
