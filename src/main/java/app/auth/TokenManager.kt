package app.auth

/**
 * The access token that indexing requests (DispatchTask kind 3) are sent with; null while none is
 * set.
 */
object TokenManager {
    @Volatile
    private var currentAccessToken: String? = null

    @JvmStatic
    fun getCurrentAccessToken(): String? = currentAccessToken

    @JvmStatic
    fun setCurrentAccessToken(token: String?) {
        currentAccessToken = token
    }

    /**
     * The user name (the phone number's digits) a password reset was asked for: the reset phone
     * dialog sets it and the reset password dialog sends it with the new password.
     */
    @JvmStatic
    var resetPasswordUserName: String? = null
}
