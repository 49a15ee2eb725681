/*
 * When a create-root-comment response arrives, refetches the root comments for parentId through
 * the view model instead of posting the response. Any other object posts an unknown-error message.
 */
package app.viewmodel;

import app.network.api.ApiCallback;
import app.notification.AnalyticsWrapper;

import com.taltanix.bw.data.models.user.graphql.comments.UserCreateRootComment;
import com.taltanix.bw.data.models.user.graphql.comments.UserGetRootComments;

public final class RootCommentCreateCallback implements ApiCallback<Object> {

    /** Parent view model. */
    public final UserCommentsViewModel viewModel;
    /**
     * Parent id used to build the reload request.
     */
    public final String parentId;

    public RootCommentCreateCallback(UserCommentsViewModel viewModel, String parentId) {
        this.viewModel = viewModel;
        this.parentId = parentId;
    }

    @Override
    public void onResult(Object response) {
        // Only the response's type is tested, so a failed creation still triggers the reload.
        if (response instanceof UserCreateRootComment.Response) {
            AnalyticsWrapper.INSTANCE.trackValueEvent("user_comments_network", "get_comments_success");
            final UserGetRootComments request = UserGetRootComments.Companion.createUserGetRootComments(parentId);
            viewModel.getRootComments(request);

        } else {
            AnalyticsWrapper.INSTANCE.trackValueEvent("user_comments_network", "get_comments_error");
            viewModel.errorMessage.postValue("Unknown error.");
        }
    }

}
