/*
 * Reacts to a like-comment reply. On success it tracks the event and, if refresh was set at
 * construction, asks the view model to fetch root comments again for parentId. Failures are only
 * tracked.
 */
package app.viewmodel;

import app.network.api.ApiCallback;
import app.notification.AnalyticsWrapper;

import com.taltanix.bw.data.models.user.graphql.comments.UserGetRootComments;
import com.taltanix.bw.data.models.user.graphql.comments.UserLikeComment;

public final class LikeCommentCallback implements ApiCallback<Object> {

    /** Whether to refresh the list. */
    public final boolean refresh;
    /** Parent view model. */
    public final UserCommentsViewModel viewModel;
    /**
     * Id passed to createUserGetRootComments when a refresh is requested; it is not read
     * otherwise.
     */
    public final String parentId;

    public LikeCommentCallback(boolean refresh, UserCommentsViewModel viewModel, String parentId) {
        this.refresh = refresh;
        this.viewModel = viewModel;
        this.parentId = parentId;
    }

    @Override
    public void onResult(Object response) {
        if (response instanceof UserLikeComment.Response && ((UserLikeComment.Response) response).isSuccessful()) {
            AnalyticsWrapper.INSTANCE.trackValueEvent("user_comments_network", "set_like_success");
            if (refresh) {
                final UserGetRootComments request = UserGetRootComments.Companion.createUserGetRootComments(parentId);
                viewModel.getRootComments(request);
            }

        } else {
            // Nothing reaches errorMessage on failure, so observers are not told the like did not
            // take.
            AnalyticsWrapper.INSTANCE.trackValueEvent("user_comments_network", "set_like_error");
        }
    }

}
