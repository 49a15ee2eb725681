package com.mivenix.favourites.data.models.message

import com.google.gson.annotations.SerializedName as b
import com.mivenix.favourites.data.models.core.Subscription

class SubscriptionPost(
    @b("token_id") private val tokenId: String,
    private val subscriptions: List<Subscription>
)
