package appevents

import java.io.Serializable

/**
 * Key under which app events are kept: the access token (null when logged out) and the app id.
 */
data class AccessTokenAppIdPair(val accessTokenString: String?, val applicationId: String) : Serializable
