/*
 * Gson reply whose lateinit tokenId throws on read if token_id was absent.
 */
package com.mivenix.favourites.data.models.message

import com.google.gson.annotations.SerializedName

class TokenStoreResponse {
    @SerializedName("token_id")
    lateinit var tokenId: String
}
