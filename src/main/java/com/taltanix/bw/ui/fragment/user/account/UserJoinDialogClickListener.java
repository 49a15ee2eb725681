/*
 * Serves the join dialog's close, login and sign-up buttons through one listener whose id picks
 * the branch. Each branch first logs a "user_account_ui" event named after the dialog's screen
 * plus a suffix. Close dismisses the dialog. Login records LOGIN as the next dialog and then
 * dismisses. Sign-up makes sure the session has a user config, reads its sign-up URL and opens it
 * in a browser, leaving the dialog shown.
 */
package com.taltanix.bw.ui.fragment.user.account;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.core.UserSession;
import app.notification.AnalyticsWrapper;
import app.remoteconfig2.RemoteConfigs;
import com.taltanix.bw.data.models.user.config.UserConfig;

/**
 * One class serves the dialog's close, login and sign-up buttons, each doing what the dialog's own
 * click does. The dialog is held so each case knows which instance to act on.
 */
public final class UserJoinDialogClickListener implements View.OnClickListener {
    // Selects which handler this listener forwards to
    public final int handlerId;
    public final UserJoinDialog dialog;

    public UserJoinDialogClickListener(UserJoinDialog userJoinDialog, int i) {
        this.handlerId = i;
        this.dialog = userJoinDialog;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is read once before the switch and can be null, so each dismiss below checks
        // it first.
        Dialog shown = this.dialog.getDialog();
        switch (this.handlerId) {
            case 0:
                AnalyticsWrapper.INSTANCE.trackValueEvent("user_account_ui", this.dialog.getScreen().name() + "_close");
                if (shown != null) shown.dismiss();
                return;
            case 1:
                AnalyticsWrapper.INSTANCE.trackValueEvent("user_account_ui", this.dialog.getScreen().name() + "_login");
                // The next-dialog choice is stored before the dismiss, so it is already set when
                // the dismissal runs.
                this.dialog.setNextDialog(UserJoinDialog.NextDialog.LOGIN);
                if (shown != null) shown.dismiss();
                return;
            default:
                AnalyticsWrapper.INSTANCE.trackValueEvent("user_account_ui", this.dialog.getScreen().name() + "_signup");
                // requireContext throws instead of returning null when the fragment has no
                // context, so it must be attached for sign-up to work.
                Context context = this.dialog.requireContext();
                // Fills the session config lazily: first from the remote-config JSON, then, if
                // that conversion gives null, from a default UserConfig. Either way getUserConfig
                // is non-null when getUrl is called below.
                if (UserSession.INSTANCE.getUserConfig() == null) {
                    UserSession.INSTANCE.setUserConfig(UserConfig.Companion.convertFromJson(RemoteConfigs.INSTANCE.getUserConfig()));
                }
                if (UserSession.INSTANCE.getUserConfig() == null) {
                    UserSession.INSTANCE.setUserConfig(new UserConfig());
                }
                UserConfig.Url url = UserSession.INSTANCE.getUserConfig().getUrl();
                // A missing Url object and a missing sign-up URL both become null, and null skips
                // the browser step, so the click then only logs the event.
                String signUpUrl = url != null ? url.getSignUpUrl() : null;
                if (signUpUrl != null) {
                    try {
                        // An empty URL is skipped as well. Any exception from parsing the URI or
                        // starting the activity, such as no app handling ACTION_VIEW, is caught,
                        // so the click just ends.
                        if (signUpUrl.length() > 0) {
                            AnalyticsWrapper.INSTANCE.trackValueEvent("open_url_in_browser", signUpUrl);
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(signUpUrl));
                            context.startActivity(intent);
                        }
                    } catch (Exception e) {
                        // failures to open the browser are ignored
                    }
                }
                return;
        }
    }
}
