/*
 * Copies five stored strings from AppPreferences into UserSession's fields, one suspending read
 * after another in the order shown, so UserSession reflects storage only once load has returned.
 */
package app.core

import app.notification.AppPreferences

object SessionLoader {

    suspend fun load() {
        UserSession.userAlias = AppPreferences.readStringSuspend("USER_ALIAS_KEY")
        UserSession.photoUrl = AppPreferences.readStringSuspend("USER_PHOTO_URL_KEY")
        UserSession.accessToken = AppPreferences.readStringSuspend("USER_ACCESS_TOKEN_KEY")
        UserSession.tokenCountryCode = AppPreferences.readStringSuspend("USER_COUNTRY_CODE_TOKEN_KEY")
        UserSession.refreshToken = AppPreferences.readStringSuspend("USER_REFRESH_TOKEN_KEY")
    }
}
