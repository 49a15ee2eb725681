package com.mivenix.favourites.data.models.message

import com.google.gson.annotations.SerializedName as b

class TokenStoreResponse {
    /**
     * Reading tokenId before assignment throws UninitializedPropertyAccessException.
     */
    @b("token_id")
    lateinit var tokenId: String
}
