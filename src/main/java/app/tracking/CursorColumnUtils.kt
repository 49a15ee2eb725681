package app.tracking

import okhttp3.Request

object CursorColumnUtils {
    /** The request that sends one view tree (DispatchTask kind 3); the app names no host for it, so none. */
    @JvmStatic
    fun buildRequest(json: String, accessToken: String?, applicationId: String?): Request? = null
}
