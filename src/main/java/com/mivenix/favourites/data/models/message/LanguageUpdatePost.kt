package com.mivenix.favourites.data.models.message

import com.google.gson.annotations.SerializedName as b

class LanguageUpdatePost(
    private val platform: Int,
    @b("token_id") private val tokenId: String,
    @b("new_language") private val newLanguage: String
)
