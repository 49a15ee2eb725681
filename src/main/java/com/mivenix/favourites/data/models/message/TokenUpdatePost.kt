package com.mivenix.favourites.data.models.message

import com.google.gson.annotations.SerializedName as b

class TokenUpdatePost(
    private val platform: Int,
    @b("token_id") private val tokenId: String,
    @b("new_token") private val newToken: String
)
