package com.mivenix.favourites.data.models.message

import com.google.gson.annotations.SerializedName as b

class TokenRevalidateResponse {
    @b("token_id")
    var tokenId: String? = null

    /**
     * Reading ids before assignment throws. Entries may be null.
     */
    @b("ids")
    lateinit var ids: ArrayList<String?>
}
