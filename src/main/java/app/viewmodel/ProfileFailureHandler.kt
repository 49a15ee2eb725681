/*
 * Turns a failed comments, profile edit or profile removal request into an error message posted to
 * UserCommentsViewModel.errorMessage. The mode chosen at construction picks the log key and tag.
 */
package app.viewmodel

import app.network.api.FailureListener as FailureCallback

import app.ui2.ViewHelpers

/**
 * Logs a failed user request and posts its error message.
 */
class ProfileFailureHandler(
    val viewModel: UserCommentsViewModel,
    val mode: Int, // 0=get comments, 1=edit profile, other=remove profile
) : FailureCallback {
    override fun onFailure(t: Throwable) {
        // Mode 0 extracts the message with extractErrorMessage and logs under
        // user_comments_network. Mode 1 and any other value use formatErrorCode and log under
        // user_profile_network.
        when (mode) {
            0 -> {
                val error = UserCommentsViewModel.extractErrorMessage(viewModel, t)
                ViewHelpers.logMessage("get_comments_", error, "user_comments_network")
                viewModel.errorMessage.postValue(error)
            }
            1 -> {
                val error = UserCommentsViewModel.formatErrorCode(viewModel, t)
                ViewHelpers.logMessage("edit_public_profile_", error, "user_profile_network")
                viewModel.errorMessage.postValue(error)
            }
            else -> {
                val error = UserCommentsViewModel.formatErrorCode(viewModel, t)
                ViewHelpers.logMessage("remove_public_profile_", error, "user_profile_network")
                viewModel.errorMessage.postValue(error)
            }
        }
    }
}
