/*
 * Refresh request sending only the refresh token; the Response returns an id and a new access and
 * refresh token pair.
 */
package com.taltanix.bw.data.models.user.account.deprecated

import com.google.gson.annotations.SerializedName
import annotations.ApiStatusMarker

@ApiStatusMarker
class UserApiRefreshToken {

    data class Response(
        @SerializedName("id") var id: String?,
        @SerializedName("access_token") var accessToken: String?,
        @SerializedName("refresh_token") var refreshToken: String?
    )

    @SerializedName("refresh_token") var refreshToken: String? = null
}
