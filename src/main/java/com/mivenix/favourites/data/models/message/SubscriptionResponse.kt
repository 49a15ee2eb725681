package com.mivenix.favourites.data.models.message

import X6.b

class SubscriptionResponse {
    @b("token_id")
    var tokenId: String? = null

    /**
     * Reading ids before assignment throws UninitializedPropertyAccessException. Entries may be
     * null.
     */
    @b("ids")
    lateinit var ids: ArrayList<String?>
}
