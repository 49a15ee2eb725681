package accessibility

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import androidx.core.view.accessibility.AccessibilityViewCommand

/**
 * The androidx.core ViewCompat accessibility-action helpers that ViewPager2's page actions use
 * (SubscriptionDao.updatePageActions), in their public forms where ViewCompat has one.
 */
object AccessibilityHelper {

    fun removeActionWithId(view: View, actionId: Int) = ViewCompat.removeAccessibilityAction(view, actionId)

    /** Tells accessibility services that the view's state changed, when any is listening. */
    fun notifyStateChanged(view: View, changeType: Int) {
        val manager = view.context.getSystemService(AccessibilityManager::class.java)
        if (manager == null || !manager.isEnabled) {
            return
        }
        val event = AccessibilityEvent.obtain()
        event.eventType = AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED
        event.contentChangeTypes = changeType
        view.sendAccessibilityEventUnchecked(event)
    }

    fun replaceAction(view: View, action: AccessibilityActionCompat, command: AccessibilityViewCommand) =
        ViewCompat.replaceAccessibilityAction(view, action, null, command)
}
