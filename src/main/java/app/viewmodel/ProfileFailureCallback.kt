package app.viewmodel

import app.network.api.FailureListener as FailureCallback

import app.ui2.ViewHelpers

/**
 * Logs a failed public-profile load and posts its error message. The mode is the request's
 * number among the profile requests (UserCommentsViewModel.loadPublicProfile passes 2); like the
 * other profile failures, the message is read with formatErrorCode.
 */
class ProfileFailureCallback(
    val viewModel: UserCommentsViewModel,
    val mode: Int,
) : FailureCallback {
    override fun onFailure(t: Throwable) {
        val error = UserCommentsViewModel.formatErrorCode(viewModel, t)
        ViewHelpers.logMessage("load_public_profile_", error, "user_profile_network")
        viewModel.errorMessage.postValue(error)
    }
}
