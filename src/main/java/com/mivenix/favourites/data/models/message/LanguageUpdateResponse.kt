/*
 * Gson reply to a language update; platform is read as a String, and both fields stay null if
 * missing.
 */
package com.mivenix.favourites.data.models.message

import com.google.gson.annotations.SerializedName

class LanguageUpdateResponse {
    @SerializedName("token_id")
    var tokenId: String? = null
    var platform: String? = null
}
