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
}
