/*
 * Turns a failed comments, replies or report request into an error message for
 * UserCommentsViewModel. The mode given at construction picks the log key. The message is
 * extracted through UserCommentsViewModel.extractErrorMessage, logged under the
 * user_comments_network tag and then posted to the view model's errorMessage.
 */
package app.viewmodel

import app.network.api.FailureListener as FailureCallback

import app.ui2.ViewHelpers

/**
 * Logs a failed comment request and posts its error message.
 */
class CommentFailureHandler(
    val viewModel: UserCommentsViewModel,
    val mode: Int, // 0=comments, 1=replies, other=report
) : FailureCallback {
    override fun onFailure(t: Throwable) {
        // Mode 0 logs as get_comments_ and mode 1 as get_reply_comments_; any other value,
        // including a negative one, falls to report_.
        when (mode) {
            0 -> {
                val error = UserCommentsViewModel.extractErrorMessage(viewModel, t)
                ViewHelpers.logMessage("get_comments_", error, "user_comments_network")
                viewModel.errorMessage.postValue(error)
            }
            1 -> {
                val error = UserCommentsViewModel.extractErrorMessage(viewModel, t)
                ViewHelpers.logMessage("get_reply_comments_", error, "user_comments_network")
                viewModel.errorMessage.postValue(error)
            }
            else -> {
                val error = UserCommentsViewModel.extractErrorMessage(viewModel, t)
                ViewHelpers.logMessage("report_", error, "user_comments_network")
                viewModel.errorMessage.postValue(error)
            }
        }
    }
}
