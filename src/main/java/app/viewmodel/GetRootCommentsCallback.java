/*
 * Handles the first page of root comments. It posts the comment nodes to the view model's root
 * comments and stores the page's end cursor in viewModel.endCursor, a field
 * GetRootCommentsListCallback also writes. A reply of any other type posts an unknown-error
 * message and leaves endCursor unchanged.
 */
package app.viewmodel;

import app.network.api.ApiCallback;
import app.notification.AnalyticsWrapper;

import com.taltanix.bw.data.models.user.graphql.comments.UserGetRootComments;

public final class GetRootCommentsCallback implements ApiCallback<Object> {

    /** Parent view model. */
    public final UserCommentsViewModel viewModel;

    public GetRootCommentsCallback(UserCommentsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResult(Object response) {
        if (response instanceof UserGetRootComments.Response) {
            AnalyticsWrapper.INSTANCE.trackValueEvent("user_comments_network", "get_root_comments_success");
            final UserGetRootComments.Response result = (UserGetRootComments.Response) response;
            viewModel.getRootComments().postValue(result.getCommentNodes());

            final UserGetRootComments.Data data = result.getData();
            // Walks data, comments, comment details and page info with a null check at each step;
            // if any is absent, endCursor is cleared to null rather than keeping the previous
            // cursor.
            final UserGetRootComments.Comments comments = (data != null) ? data.getComments() : null;
            final UserGetRootComments.CommentDetails content = (comments != null) ? comments.getComments() : null;
            final UserGetRootComments.PageInfo pageInfo = (content != null) ? content.getPageInfo() : null;
            viewModel.endCursor = (pageInfo != null) ? pageInfo.getEndCursor() : null;

        } else {
            AnalyticsWrapper.INSTANCE.trackValueEvent("user_comments_network", "get_root_comments_error_unknown");
            viewModel.errorMessage.postValue("Unknown error.");
        }
    }

}
