package app.viewmodel

import app.network.api.FailureListener
import app.ui2.ViewHelpers

/**
 * Logs a failed create-profile or edit-comment request and posts its error message.
 */
class EditCommentFailureCallback(
    val viewModel: UserCommentsViewModel,
    val mode: Int, // 0=create public profile, other=edit comment
) : FailureListener {
    override fun onFailure(t: Throwable) {
        // Profile requests read the message with formatErrorCode, comment requests with
        // extractErrorMessage, as in ProfileFailureHandler and CommentFailureHandler.
        when (mode) {
            0 -> {
                val error = UserCommentsViewModel.formatErrorCode(viewModel, t)
                ViewHelpers.logMessage("create_public_profile_", error, "user_profile_network")
                viewModel.errorMessage.postValue(error)
            }
            else -> {
                val error = UserCommentsViewModel.extractErrorMessage(viewModel, t)
                ViewHelpers.logMessage("edit_", error, "user_comments_network")
                viewModel.errorMessage.postValue(error)
            }
        }
    }
}
