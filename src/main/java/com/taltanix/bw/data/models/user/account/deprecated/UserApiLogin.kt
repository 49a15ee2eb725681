/*
 * Login request paired with a Response giving an id, a token pair and a Boolean success flag, with
 * no numeric status or country code.
 */
package com.taltanix.bw.data.models.user.account.deprecated

import com.google.gson.annotations.SerializedName
import annotations.ApiStatusMarker

@ApiStatusMarker
class UserApiLogin {

    data class Response(
        @SerializedName("id") var id: String?,
        @SerializedName("access_token") var accessToken: String?,
        @SerializedName("refresh_token") var refreshToken: String?,
        @SerializedName("isSuccessful") var isSuccessful: Boolean?
    )

    /**
     * No SerializedName here, so Gson would name the keys userName, countryCode and password.
     */
    var userName: String? = null
    var countryCode: String? = null
    var password: String? = null
}
