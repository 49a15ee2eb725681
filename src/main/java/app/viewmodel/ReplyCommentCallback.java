/*
 * Handles a create-reply response by stamping the request's parent id onto the response data and
 * posting the whole response to createReplyCommentResult; any other object posts an unknown-error
 * message.
 */
package app.viewmodel;

import app.network.api.ApiCallback;
import app.notification.AnalyticsWrapper;

import com.taltanix.bw.data.models.user.graphql.comments.UserCreateReplyComment;

public final class ReplyCommentCallback implements ApiCallback<Object> {

    /** The request that was sent to the server. */
    public final UserCreateReplyComment request;

    /** Parent view model. */
    public final UserCommentsViewModel viewModel;

    public ReplyCommentCallback(UserCreateReplyComment request, UserCommentsViewModel viewModel) {
        this.request = request;
        this.viewModel = viewModel;
    }

    @Override
    public void onResult(Object response) {
        if (response instanceof UserCreateReplyComment.Response) {
            // Tracked under the get_comments labels, the same ones RootCommentCreateCallback uses.
            AnalyticsWrapper.INSTANCE.trackValueEvent("user_comments_network", "get_comments_success");
            final UserCreateReplyComment.Data data = ((UserCreateReplyComment.Response) response).getData();
            // The data is changed in place before posting, so observers see the parent id; a
            // response with no data is posted without it.
            if (data != null) {
                data.setParentCommentId(request.getVariables().getParentId());
            }
            viewModel.createReplyCommentResult.postValue(response);

        } else {
            AnalyticsWrapper.INSTANCE.trackValueEvent("user_comments_network", "get_comments_error");
            viewModel.errorMessage.postValue("Unknown error.");
        }
    }

}
