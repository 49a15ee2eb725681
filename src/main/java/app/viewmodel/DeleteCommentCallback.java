/*
 * Tracks the outcome of a delete-comment request. Only when the reply is a successful
 * UserDeleteComment.Response is it posted to the view model's delete-comment result.
 */
package app.viewmodel;

import app.network.api.ApiCallback;
import app.notification.AnalyticsWrapper;

import com.taltanix.bw.data.models.user.graphql.comments.UserDeleteComment;

public final class DeleteCommentCallback implements ApiCallback<Object> {

    /** Parent view model. */
    public final UserCommentsViewModel viewModel;

    public DeleteCommentCallback(UserCommentsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResult(Object response) {
        if (response instanceof UserDeleteComment.Response && ((UserDeleteComment.Response) response).isSuccessful()) {
            AnalyticsWrapper.INSTANCE.trackValueEvent("user_comments_network", "delete_success");
            viewModel.getDeleteCommentResult().postValue((UserDeleteComment.Response) response);

        } else {
            // Failures, including replies of another type, are only tracked; nothing is posted to
            // errorMessage, so observers see no change.
            AnalyticsWrapper.INSTANCE.trackValueEvent("user_comments_network", "delete_error");
        }
    }

}
