/*
 * Posts every remove-public-profile response to removeProfileResult, tagging analytics as success
 * or uncertain by isSuccessful, so observers decide from the response itself. An object of another
 * type posts an unknown-error message instead.
 */
package app.viewmodel;

import app.network.api.ApiCallback;
import app.notification.AnalyticsWrapper;

import com.taltanix.bw.data.models.user.graphql.profile.UserRemovePublicProfile;

public final class RemovePublicProfileCallback implements ApiCallback<Object> {

    /** Parent view model. */
    public final UserCommentsViewModel viewModel;

    public RemovePublicProfileCallback(UserCommentsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResult(Object response) {
        if (response instanceof UserRemovePublicProfile.Response) {
            if (((UserRemovePublicProfile.Response) response).isSuccessful()) {
                AnalyticsWrapper.INSTANCE.trackValueEvent("user_profile_network", "remove_public_profile_success");
                viewModel.removeProfileResult.postValue((UserRemovePublicProfile.Response) response);

            } else {
                // An unsuccessful reply is logged as uncertain rather than as an error. It reaches
                // the same LiveData as a success, unlike the create and edit profile callbacks,
                // which send failures to errorMessage.
                AnalyticsWrapper.INSTANCE.trackValueEvent("user_profile_network", "remove_public_profile_uncertain");
                viewModel.removeProfileResult.postValue((UserRemovePublicProfile.Response) response);
            }

        } else {
            AnalyticsWrapper.INSTANCE.trackValueEvent("user_profile_network", "remove_public_profile_error");
            viewModel.errorMessage.postValue("Unknown error.");
        }
    }

}
