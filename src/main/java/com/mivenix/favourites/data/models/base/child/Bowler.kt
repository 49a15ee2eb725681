/*
 * Gson model for one bowler's figures, with every count kept as a raw nullable string.
 */
package com.mivenix.favourites.data.models.base.child

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Bowler : Serializable {
    @SerializedName("active")
    var active: Int? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("maiden_overs")
    var maidenOvers: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("no_balls")
    var noBalls: String? = null

    @SerializedName("overs")
    var overs: String? = null

    @SerializedName("run_rate")
    var runRate: String? = null

    @SerializedName("runs")
    var runs: String? = null

    @SerializedName("short_name")
    var shortName: String? = null

    @SerializedName("wickets")
    var wickets: String? = null

    @SerializedName("wide_balls")
    var wideBalls: String? = null

    /**
     * Follows the same rule as Batsman.isActive but is written as a function: only an active value
     * of exactly 1 yields true, and null yields false.
     */
    fun isActive(): Boolean {
        return active?.equals(1) ?: false
    }
}
