/*
 * Posts a load-public-profile response to the view model's load-profile result whether or not it
 * reports success, so observers must check isSuccessful themselves. Only objects of another type
 * post an unknown-error message.
 */
package app.viewmodel;

import app.network.api.ApiCallback;
import app.notification.AnalyticsWrapper;

import com.taltanix.bw.data.models.user.graphql.profile.UserLoadPublicProfile;

public final class LoadPublicProfileCallback implements ApiCallback<Object> {

    /** Parent view model. */
    public final UserCommentsViewModel viewModel;

    public LoadPublicProfileCallback(UserCommentsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResult(Object response) {
        if (response instanceof UserLoadPublicProfile.Response) {
            if (((UserLoadPublicProfile.Response) response).isSuccessful()) {
                AnalyticsWrapper.INSTANCE.trackValueEvent("user_profile_network", "load_public_profile_success");
                viewModel.getLoadProfileResult().postValue((UserLoadPublicProfile.Response) response);

            } else {
                // An unsuccessful response is tracked as empty rather than as an error, and is
                // still delivered through the same LiveData as a success.
                AnalyticsWrapper.INSTANCE.trackValueEvent("user_profile_network", "load_public_profile_empty");
                viewModel.getLoadProfileResult().postValue((UserLoadPublicProfile.Response) response);
            }

        } else {
            AnalyticsWrapper.INSTANCE.trackValueEvent("user_profile_network", "load_public_profile_error");
            viewModel.errorMessage.postValue("Unknown error.");
        }
    }

}
