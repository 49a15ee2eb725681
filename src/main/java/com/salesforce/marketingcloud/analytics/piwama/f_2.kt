/*
 * Represents a track_cart event with id 888 and the timestamp given at construction. c() adds cart
 * data after whatever a(JSONObject) writes.
 */
package com.salesforce.marketingcloud.analytics.piwama

import com.salesforce.marketingcloud.analytics.PiCart
import org.json.JSONException
import org.json.JSONObject
import java.util.Date

internal class f_2(private val piCart: PiCart, private val timestamp: Date) : c_2 {
    @Throws(JSONException::class)
    override fun c() = JSONObject().apply {
        a(this)
        // A cart with items is written under cart via toJson(). An empty cart is sent as
        // clear_cart=true instead, so exactly one of the two keys appears.
        when (piCart.cartItems.isEmpty()) {
            false -> put(CART, piCart.toJson())
            else -> put(CLEAR_CART, true)
        }
    }

    override fun b(): Int = ID

    override fun d(): String = ENDPOINT

    override fun e(): Date = timestamp

    override fun a(): String = EVENT_TYPE

    private companion object {
        private const val CART = "cart"
        private const val CLEAR_CART = "clear_cart"
        private const val ENDPOINT = "track_cart"
        private const val EVENT_TYPE = ""
        private const val ID = 888
    }
}
