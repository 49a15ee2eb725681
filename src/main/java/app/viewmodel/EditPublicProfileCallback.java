/*
 * Handles an edit-public-profile reply. Success is tracked and posted to the edit-profile result.
 * A failed response has its error text taken from the nested data and posted to errorMessage.
 * Objects that are not a UserEditPublicProfile.Response post a fixed unknown-error message.
 */
package app.viewmodel;

import app.network.api.ApiCallback;
import app.notification.AnalyticsWrapper;

import com.taltanix.bw.data.models.user.graphql.profile.UserEditPublicProfile;

public final class EditPublicProfileCallback implements ApiCallback<Object> {

    /** Parent view model. */
    public final UserCommentsViewModel viewModel;

    public EditPublicProfileCallback(UserCommentsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResult(Object response) {
        if (response instanceof UserEditPublicProfile.Response) {
            final UserEditPublicProfile.Response result = (UserEditPublicProfile.Response) response;
            if (result.isSuccessful()) {
                AnalyticsWrapper.INSTANCE.trackValueEvent("user_profile_network", "edit_public_profile_success");
                viewModel.getEditProfileResult().postValue(result);

            } else {
                AnalyticsWrapper.INSTANCE.trackValueEvent("user_profile_network", "edit_public_profile_error");
                final String error;
                final UserEditPublicProfile.Data data = result.getData();
                // Data, profileEditMyProfile and result are null-checked in turn, so a missing
                // level anywhere yields a null error instead of a NullPointerException.
                final UserEditPublicProfile.ProfileEditMyProfile profileEditMyProfile = (data != null) ? data.getProfileEditMyProfile() : null;
                final UserEditPublicProfile.Result errorResult = (profileEditMyProfile != null) ? profileEditMyProfile.getResult() : null;

                if (errorResult != null) {
                    error = errorResult.getError();
                } else {
                    error = null;
                }

                // A null error is still posted, so observers of errorMessage must accept null.
                viewModel.errorMessage.postValue(error);
            }

        } else {
            AnalyticsWrapper.INSTANCE.trackValueEvent("user_profile_network", "edit_public_profile_error");
            viewModel.errorMessage.postValue("Unknown error.");
        }
    }

}
