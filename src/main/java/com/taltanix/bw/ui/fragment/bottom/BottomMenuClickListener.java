/*
 * Handles clicks for several screens, choosing its navigation step from an action code given to
 * the constructor. Every step goes through the MatchNavigator singleton. The last two steps also
 * log a button event to analytics before they navigate.
 */
package com.taltanix.bw.ui.fragment.bottom;

import android.view.View;

import app.core.MatchNavigator;
import app.notification.AnalyticsWrapper;
import com.taltanix.bw.R;
import com.taltanix.bw.ui.activity.MainActivity;
import com.mivenix.favourites.data.enums.Event;

public final class BottomMenuClickListener implements View.OnClickListener {
    public final int action;

    public BottomMenuClickListener(int i) {
        this.action = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // Actions 0 to 3 are the click lambdas of the bet slip, predictor game, create-profile
            // and profile-details screens, which those screens now set inline; the same steps here.
            case 0:
                MatchNavigator.INSTANCE.navigate(R.id.betSlipInfoDialogFragment, null, null);
                return;
            // Action 1 steps back in the navigation stack instead of opening a destination.
            case 1:
                MatchNavigator.INSTANCE.popBackStack();
                return;
            case 2:
                MatchNavigator.INSTANCE.navigate(R.id.fragment_user_create_profile_photo, null, null);
                return;
            case 3:
                MatchNavigator.INSTANCE.navigate(R.id.userAboutPublicProfileDialog, null, null);
                return;
            // Action 4 logs the toolbar_search button event, then opens the search destination
            // with both extra arguments null.
            case 4:
                int i = MainActivity.DEFAULT_VALUE;
                MatchNavigator matchNavigator = MatchNavigator.INSTANCE;
                AnalyticsWrapper.INSTANCE.trackEventWithValue(Event.BUTTON, "toolbar_search");
                matchNavigator.navigate(R.id.search, null, null);
                return;
            // Any code other than 0 to 4 lands here. It logs menu_play and opens the play
            // destination, so an out-of-range code acts like the play button.
            default:
                int i2 = MainActivity.DEFAULT_VALUE;
                MatchNavigator matchNavigator2 = MatchNavigator.INSTANCE;
                AnalyticsWrapper.INSTANCE.trackEventWithValue(Event.BUTTON, "menu_play");
                matchNavigator2.navigate(R.id.play, null, null);
                return;
        }
    }
}
