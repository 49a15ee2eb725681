package app.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.core.UserSession
import androidx.lifecycle.ViewModel
import com.taltanix.bw.data.models.user.account.UserApiRenewToken
import com.taltanix.bw.data.models.user.account.UserApiLogin
import com.taltanix.bw.data.models.user.account.UserApiValidateToken
import org.json.JSONObject

/**
 * The user account view model: a renewed token, or the message of the error a request gave
 * (TaggedHolder kind 26 and the account callbacks post them).
 */
class UserAccountViewModel : ViewModel() {
    val renewedToken = MutableLiveData<UserApiRenewToken.Response>()
    val errorMessage = MutableLiveData<String?>()

    /** A validated token's answer (ValidateTokenCallback). */
    val validateTokenResponse = MutableLiveData<UserApiValidateToken.Response>()

    /** A token validation refused with error code 1 (AccountTokenCallback); the main screen observes it. */
    val validateTokenError = MutableLiveData<String>()

    /**
     * The signed-in user's alias once the service accepted the stored token (validated or renewed);
     * the main screen observes it.
     */
    val userResult = MediatorLiveData<String>().apply {
        addSource(validateTokenResponse) { signedIn() }
        addSource(renewedToken) { signedIn() }
    }

    private fun MediatorLiveData<String>.signedIn() {
        UserSession.userAlias?.let { value = it }
    }

    /**
     * A login's answer and its failure message (LoginResultHandler); the login dialog observes both.
     * A failed login reaches the failure callback (ValidateTokenCallback), which posts errorMessage:
     * the one error message under the name the dialog reads.
     */
    val loginLiveData = MutableLiveData<UserApiLogin.Response>()
    val errorLiveData: MutableLiveData<String?> get() = errorMessage

    companion object {
        /**
         * The user API's error body {"errorCode":1,"errorMessage":"x"} (the failure's message) as
         * "[1] x"; anything else gives "Unknown error."
         */
        @JvmStatic
        fun parseErrorMessage(vm: UserAccountViewModel, error: Throwable): String {
            return try {
                val json = JSONObject(error.message.toString())
                "[" + json.getInt("errorCode") + "] " + json.getString("errorMessage")
            } catch (_: Exception) {
                "Unknown error."
            }
        }
    }
}
