/*
 * Handles the two buttons of the feedback prompt dialog. Both paths log a survey event, set
 * CommonUtils.cachedFlag to false, store FEEDBACK_SHOW as false and close the dialog. Only the
 * continue path also logs a button event and navigates to the feedback destination with a URL
 * taken from remote config.
 */
package com.taltanix.bw.ui.fragment.dialog;

import android.os.Bundle;
import android.view.View;

import com.taltanix.bw.R;
import com.mivenix.favourites.data.enums.Event;

import app.core.MatchNavigator;
import app.notification.AnalyticsWrapper;
import app.notification.AppPreferences;
import app.remoteconfig2.RemoteConfigs;
import app.util.CommonUtils;

public final class MenuFeedbackClickListener implements View.OnClickListener {
    // Selects which fragment callback onClick() dispatches to
    public final int id;
    public final MenuFeedbackDialogFragment fragment;

    public MenuFeedbackClickListener(MenuFeedbackDialogFragment menuFeedbackDialogFragment, int i) {
        this.id = i;
        this.fragment = menuFeedbackDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                // As the dialog's continue button: the feedback form opens, then the dialog closes.
                AnalyticsWrapper.INSTANCE.trackEvent(Event.SURVEY_CONTINUE);
                AnalyticsWrapper.INSTANCE.trackEventWithValue(Event.BUTTON, "drawer_info_feedback");
                Bundle bundle = new Bundle();
                // The feedback URL is read from remote config at click time and passed under the
                // ARG_URL key.
                bundle.putString("ARG_URL", RemoteConfigs.INSTANCE.getFeedbackUrl());
                MatchNavigator.INSTANCE.navigate(R.id.nav_feedback, bundle, null);
                CommonUtils.cachedFlag = false;
                // Both branches write false here and reset the cached flag, so the stored prompt
                // state ends up the same whether the user continues or skips.
                AppPreferences.putBoolean("FEEDBACK_SHOW", false);
                // Closing comes last, after navigation has been requested.
                this.fragment.closeDialog();
                return;
            default:
                // Skip logs only the survey skip event, without the button event or any
                // navigation.
                AnalyticsWrapper.INSTANCE.trackEvent(Event.SURVEY_SKIP);
                CommonUtils.cachedFlag = false;
                AppPreferences.putBoolean("FEEDBACK_SHOW", false);
                this.fragment.closeDialog();
                return;
        }
    }
}
