package app.clicks

import android.view.View
import app.core.MatchNavigator
import com.mivenix.favourites.data.models.core.CoreNotification

/**
 * A tap on a ticker notification row of the main screen (NotificationsAdapter, [kind] 1): the
 * notification's match is opened, by its match and stage ids.
 */
class NotificationItemListener(val kind: Int, val notification: CoreNotification) : View.OnClickListener {
    override fun onClick(view: View) {
        MatchNavigator.showMatchDetailById(notification.matchId!!, notification.stageId)
    }
}
