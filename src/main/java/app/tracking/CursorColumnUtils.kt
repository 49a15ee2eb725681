package app.tracking

import okhttp3.FormBody
import okhttp3.Request

object CursorColumnUtils {
    /**
     * The app-indexing request for one view tree (DispatchTask kind 3): the tree as JSON posted to
     * the app's indexing endpoint with the access token; null without an app id.
     */
    @JvmStatic
    fun buildRequest(json: String, accessToken: String?, applicationId: String?): Request? {
        if (applicationId == null) return null
        val body = FormBody.Builder().add("tree", json).add("platform", "android")
        if (accessToken != null) body.add("access_token", accessToken)
        return Request.Builder()
            .url("https://graph.facebook.com/$applicationId/app_indexing")
            .post(body.build())
            .build()
    }
}
