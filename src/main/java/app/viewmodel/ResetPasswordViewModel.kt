package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.api.ApiCallback
import app.network.api.ApiClients
import app.network.api.FailureListener
import app.ui3.MultiHolder
import com.taltanix.bw.data.models.user.account.deprecated.UserApiForgottenPassword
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
