/*
 * Handles login API results by posting either the login response or an error text to
 * UserAccountViewModel and recording an analytics event.
 */
package app.viewmodel

import app.network.api.ApiFailureCallback
import app.network.api.ApiSuccessCallback
import app.notification.AnalyticsWrapper
import app.ui2.ViewHelpers
import com.taltanix.bw.data.models.user.account.UserApiLogin

class LoginResultHandler(val viewModel: UserAccountViewModel) : ApiSuccessCallback, ApiFailureCallback {
    /**
     * Any value that is not a UserApiLogin.Response, including null, counts as an error and posts
     * a fixed message.
     */
    override operator fun invoke(value: Any?) {
        if (value is UserApiLogin.Response) {
            AnalyticsWrapper.trackValueEvent("user_account_network", "login_success")
            viewModel.loginLiveData.postValue(value)
        } else {
            AnalyticsWrapper.trackValueEvent("user_account_network", "login_error")
            viewModel.errorLiveData.postValue("Unknown error.")
        }
    }

    /**
     * The error text comes from UserAccountViewModel.parseErrorMessage and is both logged and
     * posted.
     */
    override fun onFailure(throwable: Throwable) {
        val errorText = UserAccountViewModel.parseErrorMessage(viewModel, throwable)
        ViewHelpers.logMessage("renew_token_", errorText, "user_account_network")
        viewModel.errorLiveData.postValue(errorText)
    }
}
