/*
 * Token validation request with an access token and country code; the Response holds only a
 * numeric status.
 */
package com.taltanix.bw.data.models.user.account

import com.google.gson.annotations.SerializedName

class UserApiValidateToken {

    data class Response(
        @SerializedName("status") var status: Int?
    )

    @SerializedName("access_token") var accessToken: String? = null
    @SerializedName("token_country_code") var tokenCountryCode: String? = null
}
