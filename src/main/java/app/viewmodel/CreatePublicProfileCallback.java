/*
 * Handles the server reply to a create-public-profile request for UserCommentsViewModel. A
 * successful UserCreatePublicProfile.Response is tracked and posted to the view model's
 * create-profile result. A failed one has its error text logged and posted to errorMessage. Any
 * other object, including null, posts a fixed "Unknown error." message.
 */
package app.viewmodel;

import app.network.api.ApiCallback;
import app.notification.AnalyticsWrapper;
import app.ui2.ViewHelpers;

import com.taltanix.bw.data.models.user.graphql.profile.UserCreatePublicProfile;

public final class CreatePublicProfileCallback implements ApiCallback<Object> {

    /** Parent view model. */
    public final UserCommentsViewModel viewModel;

    public CreatePublicProfileCallback(UserCommentsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResult(Object response) {
        if (response instanceof UserCreatePublicProfile.Response) {
            final UserCreatePublicProfile.Response result = (UserCreatePublicProfile.Response) response;
            if (result.isSuccessful()) {
                AnalyticsWrapper.INSTANCE.trackValueEvent("user_profile_network", "create_public_profile_success");
                // postValue is used rather than setValue, which lets this method run off the main
                // thread.
                viewModel.getCreateProfileResult().postValue(result);

            } else {
                // The failure path logs under the error tag but fires no analytics event, unlike
                // the wrong-type branch below.
                final String error = result.getError();
                ViewHelpers.logMessage("create_public_profile_error_", error, "user_profile_network");
                viewModel.errorMessage.postValue(error);
            }

        } else {
            AnalyticsWrapper.INSTANCE.trackValueEvent("user_profile_network", "create_public_profile_error");
            viewModel.errorMessage.postValue("Unknown error.");
        }
    }

}
