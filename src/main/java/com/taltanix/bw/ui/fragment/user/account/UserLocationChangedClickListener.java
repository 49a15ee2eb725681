/*
 * Handles the location-changed dialog's two buttons. Id 0 logs an "_ok" event and dismisses. Any
 * other id logs a "_logout" event and then logs out: it sends a server logout when a view model is
 * present, clears the alias and tokens from the session and preferences, posts a user-changed
 * event on the default EventBus and dismisses. The local clearing does not wait for the network
 * reply.
 */
package com.taltanix.bw.ui.fragment.user.account;

import android.app.Dialog;
import android.view.View;

import app.core.UserSession;
import app.network.api.ApiClients;
import app.notification.AnalyticsWrapper;
import app.notification.AppPreferences;
import app.ui3.MultiHolder;
import app.viewmodel.AccountTokenCallback;
import app.viewmodel.UserAccountViewModel;
import callbacks.ResponseCallback;
import com.taltanix.bw.data.models.user.account.UserApiLogout;
import com.taltanix.bw.root.data.models.bus.BusEventOnUserChanged;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Callback;

/**
 * Two-way click dispatcher for this dialog, where id 0 does what the dialog's OK click does.
 */
public final class UserLocationChangedClickListener implements View.OnClickListener {
    // Selects which handler this listener forwards to
    public final int handlerId;
    public final UserLocationChangedDialog dialog;

    public UserLocationChangedClickListener(UserLocationChangedDialog userLocationChangedDialog, int i) {
        this.handlerId = i;
        this.dialog = userLocationChangedDialog;
    }

    @Override
    public final void onClick(View view) {
        // Read once before the switch and possibly null, so each dismiss checks it.
        Dialog shown = this.dialog.getDialog();
        switch (this.handlerId) {
            case 0:
                AnalyticsWrapper.INSTANCE.trackValueEvent("user_account_ui", this.dialog.getScreen().name() + "_ok");
                if (shown != null) shown.dismiss();
                return;
            // Every nonzero id, negative included, logs out as the dialog's logout click does.
            default:
                AnalyticsWrapper.INSTANCE.trackValueEvent("user_account_ui", this.dialog.getScreen().name() + "_logout");
                UserAccountViewModel viewModel = this.dialog.getUserAccountViewModel();
                // With no view model, no logout request goes out, but the local session is still
                // cleared below.
                if (viewModel != null) {
                    UserApiLogout logout = new UserApiLogout();
                    // The token and its country code are read before the session fields are nulled
                    // further down; reversing that order would send a null token.
                    logout.setAccessToken(UserSession.INSTANCE.getAccessToken());
                    logout.setTokenCountryCode(UserSession.INSTANCE.getTokenCountryCode());
                    // enqueue runs the call asynchronously, and the view model is handed to the
                    // callback that receives the reply.
                    ApiClients.INSTANCE.getUserApi().logout(logout).enqueue((Callback) new MultiHolder(15, new ResponseCallback(23), new AccountTokenCallback(viewModel, 0)));
                }
                // Alias and access token are cleared in memory and in preferences, but the refresh
                // token only in preferences.
                UserSession.INSTANCE.setUserAlias(null);
                UserSession.INSTANCE.setAccessToken(null);
                AppPreferences.putString("USER_ALIAS_KEY", null);
                AppPreferences.putString("USER_ACCESS_TOKEN_KEY", null);
                AppPreferences.putString("USER_REFRESH_TOKEN_KEY", null);
                // Posted after all clearing, so subscribers see the logged-out state.
                EventBus.getDefault().post(new BusEventOnUserChanged(UserSession.class, false, false));
                if (shown != null) shown.dismiss();
                return;
        }
    }
}
