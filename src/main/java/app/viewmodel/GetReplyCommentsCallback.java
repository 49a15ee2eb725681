/*
 * Wraps a reply-comments response in a UserGetReplyComments.NodesWithCommentId and posts it to the
 * view model's replyComments; any other object posts an unknown-error message.
 */
package app.viewmodel;

import app.network.api.ApiCallback;
import app.notification.AnalyticsWrapper;

import com.taltanix.bw.data.models.user.graphql.comments.UserGetReplyComments;

public final class GetReplyCommentsCallback implements ApiCallback<Object> {

    /** Parent view model. */
    public final UserCommentsViewModel viewModel;
    /** The request that was sent to the server. */
    public final UserGetReplyComments request;

    public GetReplyCommentsCallback(UserCommentsViewModel viewModel, UserGetReplyComments request) {
        this.viewModel = viewModel;
        this.request = request;
    }

    @Override
    public void onResult(Object response) {
        if (response instanceof UserGetReplyComments.Response) {
            AnalyticsWrapper.INSTANCE.trackValueEvent("user_comments_network", "get_reply_comments_success");
            // The id comes from the request kept at construction, not from the response, which
            // pairs the nodes with the comment they were requested for.
            final UserGetReplyComments.NodesWithCommentId content = new UserGetReplyComments.NodesWithCommentId(request.getVariables().getId(), ((UserGetReplyComments.Response) response).getCommentNodes());
            viewModel.replyComments.postValue(content);

        } else {
            AnalyticsWrapper.INSTANCE.trackValueEvent("user_comments_network", "get_reply_comments_error");
            // The same fixed message is posted by the other comment callbacks for replies of an
            // unexpected type.
            viewModel.errorMessage.postValue("Unknown error.");
        }
    }

}
