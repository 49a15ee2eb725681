package app.viewmodel

import app.network.api.FailureListener as FailureCallback
import app.ui2.ViewHelpers

/**
 * [FailureCallback] for comment read/write operations that simply logs and posts
 * the extracted error message to [UserCommentsViewModel.errorMessage].
 *
 * @param type 0 = delete, 1 = load root comments, 2 = like comment.
 */
class CommentFailureCallback(
    private val vm: UserCommentsViewModel,
    private val type: Int
) : FailureCallback {
    /**
     * Type only selects the log tag, and any value other than 0 or 1 logs as "set_like_". The
     * message is "Unknown error." unless the failure text is JSON with a non-empty "errors" array.
     */
    override fun onFailure(t: Throwable) {
        val message = UserCommentsViewModel.extractErrorMessage(vm, t)
        val tag = when (type) {
            0 -> "delete_"
            1 -> "get_root_comments_"
            else -> "set_like_"
        }
        ViewHelpers.logMessage(tag, message, "user_comments_network")
        vm.errorMessage.postValue(message)
    }
}
