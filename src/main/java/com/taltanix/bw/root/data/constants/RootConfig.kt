package com.taltanix.bw.root.data.constants

import com.mivenix.favourites.data.enums.LanguageLocale
import com.mivenix.favourites.data.enums.Sport
import com.taltanix.bw.root.data.models.widget.OptaWidget
import java.util.concurrent.TimeUnit

/**
 * Addresses of the backend and its image host, the languages the app offers, and how far back
 * head-to-head matches stay clickable.
 */
object RootConfig {

    // Retrofit needs the trailing "/"; the search URLs append "v2/..." straight to it.
    const val BASE_API_URL = "https://api.provider.example/"

    const val BASE_USER_ACCOUNT_URL = "https://account.provider.example/"

    private const val BASE_IMAGE_URL = "https://images.provider.example/"

    private const val OPTA_WIDGET_URL = "https://widgets.provider.example/opta/"

    /** Head-to-head matches older than this are shown but cannot be opened. */
    @JvmField
    val HISTORY_LIMIT: Long = TimeUnit.DAYS.toMillis(365L * 2)

    /** Languages the news, social and video feeds have their own topics for. */
    @JvmField
    val LANGUAGES: List<String> = LanguageLocale.values().map { it.language }.filter { it.isNotEmpty() }.distinct()

    /** Languages that take the general media topics although they are in [LANGUAGES]; none yet. */
    @JvmField
    val LANGUAGES_MEDIA_EXCEPTION: List<String> = emptyList()

    /** The entries of the language settings; the screen marks the active one in place. */
    @JvmField
    val LOCALE_LANGUAGES: List<LanguageLocale> = LanguageLocale.values().toList()

    @JvmStatic
    fun getTeamImageUrl(teamId: String?, sport: Sport?): String =
        BASE_IMAGE_URL + "team/" + Sport.getBackendSport(sport) + "/" + teamId + ".png"

    @JvmStatic
    fun getStageImageUrl(stageId: String?): String = BASE_IMAGE_URL + "stage/" + stageId + ".png"

    @JvmStatic
    fun getCategoryImageUrl(categoryId: String?): String = BASE_IMAGE_URL + "category/" + categoryId + ".png"

    @JvmStatic
    fun getCountryFlagImageUrl(countryCode: String): String = BASE_IMAGE_URL + "flag/" + countryCode.lowercase() + ".png"

    @JvmStatic
    fun getCricketPlayerUrl(playerId: String?): String = BASE_IMAGE_URL + "player/cricket/" + playerId + ".png"

    /** Null without a channel name; channel logos are SVG. */
    @JvmStatic
    fun getTvChannelImageUrl(channelName: String?): String? =
        channelName?.let { BASE_IMAGE_URL + "tvchannel/" + android.net.Uri.encode(it.lowercase()) + ".svg" }

    /** Null without the widget's match id; competition and stage go along when known. */
    @JvmStatic
    fun getOptaWidgetUrl(widget: OptaWidget?): String? =
        widget?.matchId?.let {
            OPTA_WIDGET_URL + "match/" + it + "?competition=" + (widget.competitionId ?: "") + "&stage=" + (widget.stageId ?: "")
        }
}
