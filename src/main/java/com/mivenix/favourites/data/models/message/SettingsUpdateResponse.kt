/*
 * Gson reply to a settings update; platform is a String, and both fields stay null if missing.
 */
package com.mivenix.favourites.data.models.message

import com.google.gson.annotations.SerializedName

class SettingsUpdateResponse {
    @SerializedName("token_id")
    var tokenId: String? = null
    var platform: String? = null
}
