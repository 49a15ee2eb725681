package com.mivenix.favourites.data.models.message

import X6.b

class LanguageUpdatePost(
    private val platform: Int,
    @b("token_id") private val tokenId: String,
    @b("new_language") private val newLanguage: String
)
