/*
 * Request body that resends token, language, platform and every Subscription under an existing
 * token_id.
 */
package com.mivenix.favourites.data.models.message

import com.google.gson.annotations.SerializedName
import com.mivenix.favourites.data.models.core.Subscription

class TokenRevalidatePost(
    @SerializedName("token_id") var tokenId: String,
    var token: String,
    var language: String,
    var platform: Int,
    var subscriptions: List<Subscription>
)
