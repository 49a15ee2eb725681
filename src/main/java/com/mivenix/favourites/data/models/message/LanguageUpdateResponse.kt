package com.mivenix.favourites.data.models.message

import X6.b

class LanguageUpdateResponse {
    @b("token_id")
    var tokenId: String? = null
    /**
     * Platform is a String here, although the request classes send it as an Int.
     */
    var platform: String? = null
}
