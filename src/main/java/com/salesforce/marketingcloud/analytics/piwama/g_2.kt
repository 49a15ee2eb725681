/*
 * Represents an order conversion for the track_conversion endpoint, with id 88888 and the
 * timestamp given at construction. c() fills a JSONObject through a(JSONObject) and then appends
 * the order's fields.
 */
package com.salesforce.marketingcloud.analytics.piwama

import com.salesforce.marketingcloud.analytics.PiOrder
import org.json.JSONException
import org.json.JSONObject
import java.util.Date

internal class g_2(private val piOrder: PiOrder, private val timestamp: Date) : c_2 {
    @Throws(JSONException::class)
    public override fun c(): JSONObject = JSONObject().apply {
        a(this)

        // Shipping, order number and discount become top-level keys, while the cart is nested as
        // the object from cart.toJson(). Unlike f_2, an empty cart gets no clear_cart flag here.
        with(piOrder) {
            put(SHIPPING, shipping)
            put(ORDER_NUMBER, orderNumber)
            put(DISCOUNT, discount)
            put(CART, cart.toJson())
        }
    }

    public override fun b(): Int = ID

    public override fun d(): String = ENDPOINT

    public override fun e(): Date = timestamp

    override fun a(): String = EVENT_TYPE

    private companion object {
        private const val ID = 88888
        private const val CART = "cart"
        private const val DISCOUNT = "discount"
        private const val ENDPOINT = "track_conversion"
        private const val EVENT_TYPE = ""
        private const val ORDER_NUMBER = "order_number"
        private const val SHIPPING = "shipping"
    }
}
