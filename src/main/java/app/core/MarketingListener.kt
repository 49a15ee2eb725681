/*
 * Ties one event name to three hooks. When the marketing SDK is ready, it writes the name,
 * prefixed with "+91", into a profile attribute. As a predicate, it accepts MatchItem objects
 * whose foreground flag or triggers fit the name. On a switch to the foreground, it builds a
 * CachedEntry for the name and reports it. eventName is the only state, and the hooks don't depend
 * on each other's order.
 */
package app.core

import app.cache.CachedEntry
import app.callbacks.ForegroundCallback
import app.config.AppConfig
import app.function.ObjectPredicate
import app.items.MatchItem
import app.report.ReportStore
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener

class MarketingListener(val eventName: String) : SFMCSdkReadyListener, ForegroundCallback, ObjectPredicate {

    override fun ready(sdk: SFMCSdk) {
        sdk.identity.setProfileAttributes(
            mutableMapOf(
                "BSMobileNumber" to "+91$eventName"
            )
        )
    }

    override fun test(o: Any): Boolean {
        // Any argument that is not a MatchItem makes this cast throw ClassCastException instead of
        // returning false.
        val item = o as MatchItem
        if (eventName == "ON_FOREGROUND" && item.isForeground) {
            return true
        }

        for (eventItem in item.triggers) {
            // A trigger matches if either its event type's string form or its event's name equals
            // eventName exactly, so one match on either side is enough.
            if (eventItem.eventType().toString() == eventName || eventItem.event().name() == eventName) {
                AppConfig.log("The event $eventName is contained in the list of triggers")
                return true
            }
        }
        return false
    }

    override fun onForegroundChanged(isForeground: Boolean) {
        val eventName = eventName

        if (isForeground) {
            try {
                val entry = CachedEntry(eventName)
                // Only entries with both a value and a timestamp reach ReportStore; an exception
                // from building or reporting the entry is swallowed, so the callback never throws.
                if (entry.value != null && entry.timestamp != null) {
                    ReportStore.report(entry.key, entry.toString())
                }
            } catch (e: Exception) {
                // Failures while storing the entry are ignored
            }
        }
    }
}
