/*
 * Login request with user name, country code and password, plus a Response read from JSON carrying
 * status, access and refresh tokens and the token country code.
 */
package com.taltanix.bw.data.models.user.account

import com.google.gson.annotations.SerializedName

class UserApiLogin {

    data class Response(
        @SerializedName("status") var status: Int?,
        @SerializedName("access_token") var accessToken: String?,
        @SerializedName("refresh_token") var refreshToken: String?,
        @SerializedName("token_country_code") var tokenCountryCode: String?
    )

    /**
     * These request fields have no SerializedName, so Gson would use the Kotlin property names as
     * JSON keys.
     */
    var userName: String? = null
    var countryCode: String? = null
    var password: String? = null
}
