/*
 * Gson model for an innings' extras, split into byes, leg byes, no balls, penalty and wides
 * alongside a total. Every value is a nullable string, so callers must parse it before doing
 * arithmetic.
 */
package com.mivenix.favourites.data.models.base.child

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class InningExtras : Serializable {
    @SerializedName("byes")
    var byes: String? = null

    @SerializedName("leg_byes")
    var legByes: String? = null

    @SerializedName("no_balls")
    var noBalls: String? = null

    @SerializedName("penalty")
    var penalty: String? = null

    @SerializedName("total")
    var total: String? = null

    @SerializedName("wide_balls")
    var wideBalls: String? = null
}
