/*
 * Handles clicks on the notification ticker in one of two modes fixed at construction. Mode 0
 * dismisses the ticker when exactly one notification is left, and otherwise sets showAll and
 * refreshes the list. Any other mode always dismisses. Dismissing clears NotificationTicker's
 * shared pending queue and posts a BusOnTickerChanged event on the default EventBus. Every path
 * ends by updating the activity's ticker shadow.
 */
package app.clicks;

import android.view.View;

import app.core.NotificationTicker;
import com.taltanix.bw.root.data.models.bus.BusOnTickerChanged;
import org.greenrobot.eventbus.EventBus;

public final class TeamActionListener implements View.OnClickListener {
    public final int mode;
    public final NotificationsAdapter adapter;

    public TeamActionListener(NotificationsAdapter adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        NotificationsAdapter adapter = this.adapter;
        switch (mode) {
            case 0:
                if (adapter.notifications.size() == 1) {
                    adapter.showAll = false;
                    NotificationTicker.pendingNotifications.clear();
                    EventBus.getDefault().post(new BusOnTickerChanged(NotificationTicker.class));
                } else {
                    adapter.showAll = true;
                    adapter.notifyDataSetChanged();
                }
                adapter.activity.updateTickerShadow();
                return;
            default:
                {
                    // The queue is emptied before the event is posted, so the change is already in
                    // place when the event goes out. Unlike mode 0 with several items, no
                    // notifyDataSetChanged is issued here.
                    NotificationTicker.pendingNotifications.clear();
                    EventBus.getDefault().post(new BusOnTickerChanged(NotificationTicker.class));
                    adapter.showAll = false;
                    adapter.activity.updateTickerShadow();
                    return;
                }
        }
    }
}
