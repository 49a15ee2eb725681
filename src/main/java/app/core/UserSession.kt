package app.core

import com.taltanix.bw.data.models.user.config.UserConfig

/**
 * The signed-in user's session for this run: what [SessionLoader] reads back from preferences
 * (alias, photo, tokens), the user configuration from remote config, and the screen flags.
 */
object UserSession {

    var userConfig: UserConfig? = null

    var userAlias: String? = null

    var photoUrl: String? = null

    var accessToken: String? = null

    var refreshToken: String? = null

    var tokenCountryCode: String? = null

    var isLoggedIn: Boolean? = null

    var showAccount: Boolean? = null
}
