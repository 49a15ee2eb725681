/*
 * Gson reply to a token update; tokenId and newToken are lateinit, and platform is a nullable Int
 * here.
 */
package com.mivenix.favourites.data.models.message

import com.google.gson.annotations.SerializedName

class TokenUpdateResponse {
    @SerializedName("token_id")
    lateinit var tokenId: String

    @SerializedName("new_token")
    lateinit var newToken: String

    @SerializedName("platform")
    var platform: Int? = null
}
