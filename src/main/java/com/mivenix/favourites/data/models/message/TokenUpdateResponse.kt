package com.mivenix.favourites.data.models.message

import com.google.gson.annotations.SerializedName as b

class TokenUpdateResponse {
    /**
     * Both lateinit fields throw if read before being set. Only platform may be null.
     */
    @b("token_id")
    lateinit var tokenId: String

    @b("new_token")
    lateinit var newToken: String

    @b("platform")
    var platform: Int? = null
}
