/*
 * Tracks an edit-comment reply and posts it to editCommentResult only when it is a successful
 * UserEditComment.Response; every other reply is tracked as edit_error.
 */
package app.viewmodel;

import app.network.api.ApiCallback;
import app.notification.AnalyticsWrapper;

import com.taltanix.bw.data.models.user.graphql.comments.UserEditComment;

public final class EditCommentCallback implements ApiCallback<Object> {

    /** Parent view model. */
    public final UserCommentsViewModel viewModel;

    public EditCommentCallback(UserCommentsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResult(Object response) {
        if (response instanceof UserEditComment.Response && ((UserEditComment.Response) response).isSuccessful()) {
            AnalyticsWrapper.INSTANCE.trackValueEvent("user_comments_network", "edit_success");
            // The response is posted uncast, as the Object it arrived as, and failures post
            // nothing to errorMessage.
            viewModel.editCommentResult.postValue(response);

        } else {
            AnalyticsWrapper.INSTANCE.trackValueEvent("user_comments_network", "edit_error");
        }
    }

}
