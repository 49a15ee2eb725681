package com.mivenix.favourites.data.models.message

import X6.b

class TokenRevalidateResponse {
    @b("token_id")
    var tokenId: String? = null

    /**
     * Reading ids before assignment throws. Entries may be null.
     */
    @b("ids")
    lateinit var ids: ArrayList<String?>
}
