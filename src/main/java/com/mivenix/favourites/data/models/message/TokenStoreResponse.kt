package com.mivenix.favourites.data.models.message

import X6.b

class TokenStoreResponse {
    /**
     * Reading tokenId before assignment throws UninitializedPropertyAccessException.
     */
    @b("token_id")
    lateinit var tokenId: String
}
