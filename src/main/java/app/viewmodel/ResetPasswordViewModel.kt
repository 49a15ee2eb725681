package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.api.ApiCallback
import app.network.api.ApiClients
import app.network.api.FailureListener
import app.ui3.MultiHolder
import com.taltanix.bw.data.models.user.account.deprecated.UserApiForgottenPassword
import com.taltanix.bw.data.models.user.account.deprecated.UserApiLogin
import com.taltanix.bw.data.models.user.account.deprecated.UserApiRegister
import com.taltanix.bw.data.models.user.account.deprecated.UserApiResetPassword
import http.enqueue

/**
 * The deprecated password reset: the answer to the verification code request (resetData or
 * resetError, read by the reset phone dialog) and to the reset itself (resetResult or error, read
 * by the reset password dialog).
 */
class ResetPasswordViewModel : ViewModel() {
    val resetData = MutableLiveData<UserApiForgottenPassword.Response?>()
    val resetError = MutableLiveData<String?>()

    val resetResult = MutableLiveData<UserApiResetPassword.Response?>()
    val error = MutableLiveData<String?>()

    /** The deprecated sign-up and login (the sign-up and login dialogs): answers and failure message. */
    val registerResponse = MutableLiveData<UserApiRegister.Response?>()
    val loginResponse = MutableLiveData<UserApiLogin.Response?>()
    val errorMessage = MutableLiveData<String?>()

    /** Sends the deprecated login; a 200 answer goes to loginResponse, any other to errorMessage. */
    fun getLoginResponse(login: UserApiLogin) {
        ApiClients.userApi.loginDeprecated(login).enqueue(
            MultiHolder(
                15,
                ApiCallback<Any?> { loginResponse.postValue(it as UserApiLogin.Response?) },
                FailureListener { t -> errorMessage.postValue(t.message) }
            )
        )
    }

    /** Sends the deprecated sign-up; a 200 answer goes to registerResponse, any other to errorMessage. */
    fun getRegisterResponse(register: UserApiRegister) {
        ApiClients.userApi.register(register).enqueue(
            MultiHolder(
                15,
                ApiCallback<Any?> { registerResponse.postValue(it as UserApiRegister.Response?) },
                FailureListener { t -> errorMessage.postValue(t.message) }
            )
        )
    }

    /** Asks for the reset code by SMS; a 200 answer goes to resetData, any other to resetError. */
    fun forgotPassword(data: UserApiForgottenPassword) {
        ApiClients.userApi.forgotPassword(data).enqueue(
            MultiHolder(
                15,
                ApiCallback<Any?> { resetData.postValue(it as UserApiForgottenPassword.Response?) },
                FailureListener { t -> resetError.postValue(t.message) }
            )
        )
    }

    /** Sends the reset; a 200 answer goes to resetResult, any other to error with its body. */
    fun resetPassword(reset: UserApiResetPassword) {
        ApiClients.userApi.resetPassword(reset).enqueue(
            MultiHolder(
                15,
                ApiCallback<Any?> { resetResult.postValue(it as UserApiResetPassword.Response?) },
                FailureListener { t -> error.postValue(t.message) }
            )
        )
    }
}
