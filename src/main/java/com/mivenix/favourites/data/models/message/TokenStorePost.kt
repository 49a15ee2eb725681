/*
 * Request body that registers a token with its platform and language.
 */
package com.mivenix.favourites.data.models.message

class TokenStorePost(var platform: Int, var token: String, var language: String)
