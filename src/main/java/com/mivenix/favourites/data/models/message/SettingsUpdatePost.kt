/*
 * Request body carrying an Int settings value for one sport and token, along with platform and a
 * Long timestamp.
 */
package com.mivenix.favourites.data.models.message

import com.google.gson.annotations.SerializedName

class SettingsUpdatePost(
    private val platform: Int,
    private val sport: Int,
    @SerializedName("token_id") private val tokenId: String,
    @SerializedName("new_settings") private val newSettings: Int,
    private val timestamp: Long
)
