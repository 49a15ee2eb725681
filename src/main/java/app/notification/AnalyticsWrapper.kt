/*
 * Sends app analytics to Firebase Analytics through one shared FirebaseAnalytics instance. That
 * instance is created from AppConfig.context when the object is first touched, so the context must
 * be ready before any call. Each track method builds a fresh Bundle of string parameters and logs
 * one event, or two in trackOdds. Most methods add the country from LocaleHelper and the
 * install-age bucket from InstallDateTracker as common dimensions. Event names come from enums,
 * constants or callers and are mostly lowercased with Locale.ROOT, so the same name is sent
 * whatever the device language.
 */
package app.notification

import android.content.Context
import android.os.Bundle
import android.util.Log
import app.config.AppConfig
import app.install.InstallDateTracker
import app.logging.Logger
import com.google.firebase.analytics.FirebaseAnalytics
import com.mivenix.favourites.data.enums.Event
import com.mivenix.favourites.data.enums.Screen
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.favourites.data.enums.Type
import java.util.Locale

object AnalyticsWrapper {

    /**
     * Event names and bundle keys. The upper-case event constants are lowercased before logging,
     * so FAVOURITES is sent as favourites.
     */
    private const val NEWS_URL_OPEN = "NEWS_URL_OPEN"
    private const val FAVOURITES = "FAVOURITES"
    private const val DAYS_SINCE_INSTALL = "days_since_install"
    private const val DATE = "date"
    private const val ITEM_ID = "id"
    private const val LANGUAGE = "language"
    private const val ITEM_NAME = "name"
    private const val SCREEN = "screen"
    private const val SERVICE = "service"
    private const val SOCIAL_URL_OPEN = "SOCIAL_URL_OPEN"
    private const val SOCIAL_URL_SHARE = "SOCIAL_URL_SHARE"
    private const val SPORT = "sport"
    private const val TYPE = "type"
    private const val VALUE = "value"

    /**
     * Assigned once in init and used by every method to log.
     */
    val firebaseAnalytics: FirebaseAnalytics

    init {
        // Runs on the first access to the object, so AppConfig.context must already be available
        // at that point.
        val context: Context = AppConfig.context
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    fun setUserProperty(
        category: String?,
        value: String
    ) {
        // A null or empty category and an empty value are dropped silently, and nothing is sent to
        // Firebase for them.
        if (category != null && value.isNotEmpty() && category.isNotEmpty()) {
            Log.d("#AnalyticsWrapper#", "setUserProperty: $category=$value")
            firebaseAnalytics.setUserProperty(category, value)
        }
    }

    fun trackEvent(event: Event) {
        Logger.log("#AnalyticsWrapper#", "trackEvent", event.name)
        val bundle = Bundle()
        // The country may be null when no default locale has a country; the key then holds a null
        // entry.
        bundle.putString("country", LocaleHelper.countryCode)
        bundle.putString(DAYS_SINCE_INSTALL, InstallDateTracker.installDateBucket)
        firebaseAnalytics.logEvent(event.name.lowercase(Locale.ROOT), bundle)
    }

    fun trackEventWithValue(event: Event, value: String?) {
        Logger.log("#AnalyticsWrapper#", "trackEvent", event.name + " " + value)
        val bundle = Bundle()
        bundle.putString("country", LocaleHelper.countryCode)
        bundle.putString(DAYS_SINCE_INSTALL, InstallDateTracker.installDateBucket)
        // The value may be null, in which case it is stored as a null entry under value.
        bundle.putString(VALUE, value)
        firebaseAnalytics.logEvent(event.name.lowercase(Locale.ROOT), bundle)
    }

    /**
     * Tracks raw event
     *
     * @param event events
     */
    fun trackRawEvent(event: String) {
        Logger.log("#AnalyticsWrapper#", "trackEvent", event)
        val bundle = Bundle()
        // The bundle stays empty: unlike trackEvent, no country or install bucket is attached.
        firebaseAnalytics.logEvent(event.lowercase(Locale.ROOT), bundle)
    }

    /**
     * Tracks event with value
     *
     * @param event event
     * @param value value
     */
    fun trackValueEvent(event: String?, value: String?) {
        // Nothing is logged unless both arguments are non-null. The event name is passed through
        // as given, without lowercasing.
        if (event != null && value != null) {
            Logger.log("#AnalyticsWrapper#", "trackEvent", "$event $value")
            val bundle = Bundle()
            bundle.putString("country", LocaleHelper.countryCode)
            bundle.putString(DAYS_SINCE_INSTALL, InstallDateTracker.installDateBucket)
            bundle.putString(VALUE, value)
            firebaseAnalytics.logEvent(event, bundle)
        }
    }

    /**
     * Tracks news url open
     *
     * @param sport sport
     * @param id id
     * @param name name
     * @param service service
     * @param language language
     * @param date date
     */
    fun trackNewsUrlOpen(
        sport: Sport,
        id: String?, value: String?,
        name: String?,
        service: String?,
        language: String?,
        date: String?
    ) {
        // There is no country dimension here, only the install bucket. Every string argument may
        // be null and goes in as a null entry.
        val bundle = Bundle()
        bundle.putString(DAYS_SINCE_INSTALL, InstallDateTracker.installDateBucket)
        bundle.putString(DATE, date)
        bundle.putString(ITEM_ID, id)
        bundle.putString(LANGUAGE, language)
        bundle.putString(ITEM_NAME, name)
        // The literal key sport equals the SPORT constant used elsewhere.
        bundle.putString("sport", sport.name)
        bundle.putString(SERVICE, service)
        bundle.putString(VALUE, value)
        firebaseAnalytics.logEvent(
            NEWS_URL_OPEN.lowercase(Locale.ROOT), bundle
        )
    }

    /** Tracks favourites count */
    fun trackFavouritesCount(sport: Sport, type: Type, value: Int) {
        // Buckets the count with strict greater-than checks: 150 becomes >100 and 10001 becomes
        // >10000. A value of 10 or anything below, including 0 or negatives, becomes EMPTY.
        val rangeValue = if (value > 10000) { ">10000" } else if (value > 1000) { ">1000" } else if (value > 100) { ">100" } else if (value > 10) { ">10" } else { "EMPTY" }
        val bundle = Bundle()
        bundle.putString(DAYS_SINCE_INSTALL, InstallDateTracker.installDateBucket)
        bundle.putString(SPORT, sport.name)
        bundle.putString(TYPE, type.name)
        bundle.putString(VALUE, rangeValue)
        firebaseAnalytics.logEvent(
            FAVOURITES.lowercase(Locale.ROOT), bundle
        )
    }

    /**
     * Tracks odds
     *
     * @param sport sport
     * @param screen screen
     * @param id id
     * @param value value
     */
    fun trackOdds(sport: String?, screen: String, id: String?, value: String?, service: String?) {
        // Builds a comma-joined line for the local log only; a null argument appears as the text
        // null.
        val log = StringBuilder()
        log.append(sport)
        log.append(", ")
        log.append(screen)
        log.append(", ")
        log.append(id)
        log.append(", ")
        log.append(value)
        log.append(", ")
        log.append(service)
        Logger.log("#AnalyticsWrapper#", "trackOdds", log.toString())
        val bundle = Bundle()
        // The id goes under id_news and the value under id_odds. The service appears only in the
        // log line, not in the bundle.
        bundle.putString("id_news", id)
        bundle.putString("id_odds", value)
        bundle.putString("country", LocaleHelper.countryCode)
        bundle.putString(DAYS_SINCE_INSTALL, InstallDateTracker.installDateBucket)
        bundle.putString(SCREEN, screen)
        bundle.putString(SPORT, sport)
        // Logs the same bundle twice: once as odds and once per screen, so a screen of DETAIL also
        // produces odds_detail.
        firebaseAnalytics.logEvent(
            "ODDS".lowercase(Locale.ROOT), bundle
        )
        firebaseAnalytics.logEvent(
            "ODDS".lowercase(Locale.ROOT) + "_" + screen.lowercase(Locale.ROOT), bundle
        )
    }

    /** Track current screen */
    fun trackScreen(sport: Sport?, screen: Screen?) {
        // Nothing is sent if either argument is null.
        if (sport != null && screen != null) {
            Logger.log(
                "#AnalyticsWrapper#", "trackScreen", sport.toString() + "," + screen + ".name"
            )
            val bundle = Bundle()
            bundle.putString("country", LocaleHelper.countryCode)
            bundle.putString(DAYS_SINCE_INSTALL, InstallDateTracker.installDateBucket)
            bundle.putString(SCREEN, screen.name)
            bundle.putString(SPORT, sport.name)
            // Sends the event screen_view with the screen and sport enum names as its parameters.
            firebaseAnalytics.logEvent(
                "screen_view", bundle
            )
        }
    }

    /**
     * Tracks search
     *
     * @param sport sport
     * @param type type
     * @param value value
     * @param url url
     */
    fun trackSearch(sport: Sport, type: Type, value: String?, url: String?) {
        // Skipped unless both value and url are present; the event name resolves to
        // search_whisperer.
        if (value != null && url != null) {
            val bundle = Bundle()
            bundle.putString("country", LocaleHelper.countryCode)
            bundle.putString(DAYS_SINCE_INSTALL, InstallDateTracker.installDateBucket)
            bundle.putString(SPORT, sport.name)
            bundle.putString(TYPE, type.name)
            bundle.putString("url", url)
            bundle.putString(VALUE, value)
            firebaseAnalytics.logEvent(
                "SEARCH".lowercase(Locale.ROOT) + "_whisperer", bundle
            )
        }
    }

    /**
     * Tracks social url open
     *
     * @param sport sport
     * @param id id
     * @param name name
     * @param service service
     */
    fun trackSocialUrlOpen(sport: Sport, id: String?, name: String?, service: String?) {
        // No country dimension is attached for social events, only the install bucket.
        val bundle = Bundle()
        bundle.putString(DAYS_SINCE_INSTALL, InstallDateTracker.installDateBucket)
        bundle.putString(SPORT, sport.name)
        bundle.putString(SERVICE, name)
        bundle.putString(ITEM_ID, id)
        bundle.putString(ITEM_NAME, service)
        firebaseAnalytics.logEvent(
            SOCIAL_URL_OPEN.lowercase(Locale.ROOT), bundle
        )
    }

    /**
     * Tracks social url share
     *
     * @param sport sport
     * @param id id
     * @param name name
     * @param service service
     */
    fun trackSocialUrlShare(sport: Sport, id: String?, name: String?, service: String?) {
        // Builds the same bundle as trackSocialUrlOpen and differs only in the event name,
        // social_url_share.
        val bundle = Bundle()
        bundle.putString(DAYS_SINCE_INSTALL, InstallDateTracker.installDateBucket)
        bundle.putString(SPORT, sport.name)
        bundle.putString(SERVICE, name)
        bundle.putString(ITEM_ID, id)
        bundle.putString(ITEM_NAME, service)
        firebaseAnalytics.logEvent(
            SOCIAL_URL_SHARE.lowercase(Locale.ROOT), bundle
        )
    }

    fun trackSport(sport: Sport) {
        Logger.log("#AnalyticsWrapper#", "trackSport", sport.name)
        val bundle = Bundle()
        bundle.putString("country", LocaleHelper.countryCode)
        bundle.putString(DAYS_SINCE_INSTALL, InstallDateTracker.installDateBucket)
        bundle.putString(SPORT, sport.name)
        // The event name is the SPORT key itself, so the logged event is sport, with the chosen
        // enum name as its sport parameter.
        firebaseAnalytics.logEvent(SPORT.lowercase(Locale.ROOT), bundle)
    }
}
