/*
 * Request body that replaces a token, serialized as platform, token_id and new_token.
 */
package com.mivenix.favourites.data.models.message

import com.google.gson.annotations.SerializedName

class TokenUpdatePost(
    private val platform: Int,
    @SerializedName("token_id") private val tokenId: String,
    @SerializedName("new_token") private val newToken: String
)
