/*
 * Posts a report-comment response to the view model's report result only when it is a successful
 * UserReportComment.Response; failures are tracked but reach no LiveData.
 */
package app.viewmodel;

import app.network.api.ApiCallback;
import app.notification.AnalyticsWrapper;

import com.taltanix.bw.data.models.user.graphql.comments.UserReportComment;

public final class ReportCommentCallback implements ApiCallback<Object> {

    /** Parent view model. */
    public final UserCommentsViewModel viewModel;

    public ReportCommentCallback(UserCommentsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResult(Object response) {
        // The instanceof test comes first, so the cast in the same condition never runs on null or
        // on an object of another type.
        if (response instanceof UserReportComment.Response && ((UserReportComment.Response) response).isSuccessful()) {
            AnalyticsWrapper.INSTANCE.trackValueEvent("user_comments_network", "report_success");
            viewModel.getReportCommentResult().postValue((UserReportComment.Response) response);

        } else {
            AnalyticsWrapper.INSTANCE.trackValueEvent("user_comments_network", "report_error");
        }
    }

}
