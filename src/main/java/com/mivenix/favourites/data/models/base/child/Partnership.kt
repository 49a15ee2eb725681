/*
 * Describes a partnership between two players, where suffix 1 or 2 marks each player's id, names,
 * runs and balls, alongside combined totals and extras. The class is open and all fields are
 * mutable nullable vars, filled by Gson from snake_case keys.
 */
package com.mivenix.favourites.data.models.base.child

import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class Partnership : Serializable {
    @SerializedName("balls_1")
    var balls1: Int? = null

    @SerializedName("balls_2")
    var balls2: Int? = null

    @SerializedName("balls_total")
    var ballsTotal: Int? = null

    @SerializedName("extras")
    var extras: Int? = null

    @SerializedName("id_1")
    var id1: String? = null

    @SerializedName("id_2")
    var id2: String? = null

    @SerializedName("name_1")
    var name1: String? = null

    @SerializedName("name_2")
    var name2: String? = null

    @SerializedName("runs_1")
    var runs1: Int? = null

    @SerializedName("runs_2")
    var runs2: Int? = null

    /**
     * The total is stored exactly as received, and nothing here derives it from runs1, runs2 or
     * extras.
     */
    @SerializedName("runs_total")
    var runsTotal: Int? = null

    @SerializedName("short_name_1")
    var shortName1: String? = null

    @SerializedName("short_name_2")
    var shortName2: String? = null
}
