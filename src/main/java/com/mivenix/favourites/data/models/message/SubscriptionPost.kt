/*
 * Request body that pairs token_id with the Subscription list, serialized under the key
 * subscriptions.
 */
package com.mivenix.favourites.data.models.message

import com.google.gson.annotations.SerializedName
import com.mivenix.favourites.data.models.core.Subscription

class SubscriptionPost(
    @SerializedName("token_id") private val tokenId: String,
    private val subscriptions: List<Subscription>
)
