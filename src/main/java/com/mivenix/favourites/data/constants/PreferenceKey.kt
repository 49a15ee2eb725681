/*
 * Preference key string for token-fetch attempts; its value equals its name.
 */
package com.mivenix.favourites.data.constants

object PreferenceKey {
    const val GET_TOKEN_ATTEMPT: String = "GET_TOKEN_ATTEMPT"
}
