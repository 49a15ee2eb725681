/*
 * Queues notifications and flushes them on the main thread after a one-second delay. It also
 * decides which notifications belong in the ticker: only soccer goals and red cards qualify, and
 * only while the ticker setting is on.
 */
package app.core

import android.os.Handler
import android.os.Looper
import app.notification.AppPreferences
import app.sorting.FlushRunnable
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.favourites.data.models.core.CoreNotification

object NotificationTicker {
	@JvmField val pendingNotifications = ArrayList<CoreNotification>()
	var tickerActive = false
	val mainHandler = Handler(Looper.getMainLooper())
	private val TICKER_DELAY_MS = 1000L

	@Synchronized
	fun scheduleFlush() {
		if (pendingNotifications.isEmpty()) return

		// Every pending callback on mainHandler is cleared before a new one is posted. A burst of
		// calls therefore produces one flush, one second after the last call.
		mainHandler.removeCallbacksAndMessages(null)
		mainHandler.postDelayed(FlushRunnable(1), TICKER_DELAY_MS)
	}

	fun isTickerNotification(notification: CoreNotification): Boolean {
		if (!AppPreferences.getBooleanDefaultTrue("IS_TICKER_ENABLED")) {
			return false
		}

		if (notification.sportId != Sport.SOCCER.id.toString()) {
			return false
		}

		if (notification.isTypeScoreGoal) {
			return true
		}

		if (notification.isTypeRedCard) {
			return true
		}

		return false
	}
}
