/*
 * Passes the registration call's result to RegisterViewModel. A UserRegisterResponse is stored and
 * signals success, and a failure posts false.
 */
package app.viewmodel

import com.taltanix.bw.data.models.predictor.UserRegisterResponse
import app.network.api.ApiSuccessCallback
import app.network.api.ApiFailureCallback

class RegisterCallback(
    private val registerViewModel: RegisterViewModel
) : ApiSuccessCallback, ApiFailureCallback {

    override fun onSuccess(result: Any?) {
        // A result of any other type is ignored, so neither signal fires.
        if (result is UserRegisterResponse) {
            registerViewModel.registerResponse = result
            registerViewModel.registerSuccess.postValue(true)
        }
    }

    override fun onFailure(t: Throwable) {
        registerViewModel.registerFailure.postValue(false)
    }
}
