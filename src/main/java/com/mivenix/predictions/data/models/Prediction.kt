/*
 * Serializable model that Gson fills from JSON: a record id, a match id, a voted value and a
 * nested OneXTwo with integer fields for the keys 1, x and 2 and their matching "per" keys.
 */
package com.mivenix.predictions.data.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Prediction : Serializable {
    @SerializedName("ID")
    var id: Long? = null

    @SerializedName("MatchID")
    var matchID: String? = null

    @SerializedName("OneXTwo")
    var oneXTwo: OneXTwo? = null

    @SerializedName("Voted")
    var voted: String? = null

    class OneXTwo : Serializable {
        /**
         * Keys absent from the JSON leave their fields null.
         */
        @SerializedName("1")
        var _1: Int? = null

        @SerializedName("1per")
        var _1per: Int? = null

        @SerializedName("2")
        var _2: Int? = null

        @SerializedName("2per")
        var _2per: Int? = null

        @SerializedName("x")
        var x: Int? = null

        @SerializedName("xper")
        var xper: Int? = null
    }

}
