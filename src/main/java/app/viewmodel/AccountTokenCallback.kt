/*
 * Turns a failed network call into a message for UserAccountViewModel. The message is logged with
 * a prefix chosen by callbackKind and then posted to one of the view model's LiveData fields.
 */
package app.viewmodel

import app.network.api.FailureListener as FailureCallback
import app.ui2.ViewHelpers

class AccountTokenCallback(
    val accountViewModel: UserAccountViewModel,
    val callbackKind: Int
) : FailureCallback {

    override fun onFailure(e: Throwable) {
        // A callbackKind of 0 logs with the "login_" prefix. Any other value, not only 1, takes
        // the token-validation branch.
        when (callbackKind) {
            0 -> {
                val message = UserAccountViewModel.parseErrorMessage(accountViewModel, e)
                ViewHelpers.logMessage("login_", message, "user_account_network")
                accountViewModel.errorMessage.postValue(message)
            }
            else -> {
                val message = UserAccountViewModel.parseErrorMessage(accountViewModel, e)
                ViewHelpers.logMessage("validate_token_", message, "user_account_network")
                // Only messages that contain the literal text "[1]" go to validateTokenError.
                // Every other message falls back to the shared errorMessage.
                if (message.contains("[1]"))
                    accountViewModel.validateTokenError.postValue(message)
                else
                    accountViewModel.errorMessage.postValue(message)
            }
        }
    }
}
