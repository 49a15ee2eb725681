/*
 * Receives the outcome of a token-validation request for UserAccountViewModel. A successful
 * response is tracked as an analytics event and posted to validateTokenResponse, while a failure
 * is parsed, logged and posted to errorMessage.
 */
package app.viewmodel

import app.network.api.FailureListener as FailureCallback
import apilisteners.ApiResponseListener
import app.notification.AnalyticsWrapper
import app.ui2.ViewHelpers
import com.taltanix.bw.data.models.user.account.UserApiValidateToken

class ValidateTokenCallback(
    val accountViewModel: UserAccountViewModel
) : FailureCallback, ApiResponseListener {
    override fun onResult(response: Any?) {
        // Any response of another type, including null, is dropped with no post and no event.
        if (response is UserApiValidateToken.Response) {
            AnalyticsWrapper.trackValueEvent("user_account_network", "validate_token_success")
            accountViewModel.validateTokenResponse.postValue(response)
        }
    }

    override fun onFailure(t: Throwable) {
        val message = UserAccountViewModel.parseErrorMessage(accountViewModel, t)
        // The failure is logged with the "login_" prefix and is never routed to
        // validateTokenError.
        ViewHelpers.logMessage("login_", message, "user_account_network")
        accountViewModel.errorMessage.postValue(message)
    }
}
