/*
 * Gson reply with ids as lateinit, so reading ids throws when that key was missing.
 */
package com.mivenix.favourites.data.models.message

import com.google.gson.annotations.SerializedName

class TokenRevalidateResponse {
    @SerializedName("token_id")
    var tokenId: String? = null

    @SerializedName("ids")
    lateinit var ids: ArrayList<String?>
}
