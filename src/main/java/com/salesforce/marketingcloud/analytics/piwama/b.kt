/*
 * Represents an app_close event for the track_event endpoint, with id 0 and the timestamp given at
 * construction. c() builds its JSON body only by passing a new JSONObject to a(JSONObject) and
 * returning it.
 */
package com.salesforce.marketingcloud.analytics.piwama

import org.json.JSONException
import org.json.JSONObject
import java.util.Date

internal class b(private val timestamp: Date) : c_2 {
    @Throws(JSONException::class)
    public override fun c() =
        JSONObject().apply {
            a(this)
        }

    public override fun b() = ID

    public override fun d() = ENDPOINT

    public override fun e() = timestamp

    override fun a() = EVENT_TYPE

    private companion object {
        private const val ENDPOINT = "track_event"
        private const val EVENT_TYPE = "app_close"
        private const val ID = 0
    }
}
