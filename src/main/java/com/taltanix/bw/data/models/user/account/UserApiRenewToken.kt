/*
 * Token renewal request that sends the current access token, refresh token and token country code;
 * the Response returns a status and a new pair under the same keys.
 */
package com.taltanix.bw.data.models.user.account

import com.google.gson.annotations.SerializedName

class UserApiRenewToken {

    data class Response(
        @SerializedName("status") var status: Int?,
        @SerializedName("access_token") var accessToken: String?,
        @SerializedName("refresh_token") var refreshToken: String?,
        @SerializedName("token_country_code") var tokenCountryCode: String?
    )

    /**
     * All three fields use snake_case keys that match the Response, so returned values can be
     * copied straight back for the next renewal.
     */
    @SerializedName("access_token") var accessToken: String? = null
    @SerializedName("refresh_token") var refreshToken: String? = null
    @SerializedName("token_country_code") var tokenCountryCode: String? = null
}
