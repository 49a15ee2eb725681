package com.mivenix.favourites.data.models.message

import com.google.gson.annotations.SerializedName as b

/**
 * Fields are private and immutable, so each change needs a new instance. Timestamp is a Long.
 */
class SettingsUpdatePost(
    private val platform: Int,
    private val sport: Int,
    @b("token_id") private val tokenId: String,
    @b("new_settings") private val newSettings: Int,
    private val timestamp: Long
)
