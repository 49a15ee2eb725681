/*
 * Gson model for one batsman's scorecard line, with the counts kept as strings and two integer
 * flags exposed as booleans.
 */
package com.mivenix.favourites.data.models.base.child

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Batsman : Serializable {
    @SerializedName("active")
    var active: Int? = null

    @SerializedName("balls")
    var balls: String? = null

    @SerializedName("batting")
    var batting: Int? = null

    @SerializedName("fours")
    var fours: String? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("run_rate")
    var runRate: String? = null

    @SerializedName("runs")
    var runs: String? = null

    @SerializedName("short_name")
    var shortName: String? = null

    @SerializedName("sixes")
    var sixes: String? = null

    @SerializedName("wicket")
    var wicket: Wicket? = null

    /**
     * True only when active is exactly 1, while null, 0 or any other value gives false; isBatting
     * applies the same rule to batting.
     */
    val isActive: Boolean
        get() = active?.equals(1) ?: false

    val isBatting: Boolean
        get() = batting?.equals(1) ?: false
}
