/*
 * Holds one incident record that Gson fills from JSON by the SerializedName keys; it is Java
 * Serializable, along with its list fields.
 */
package com.taltanix.bw.data.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor that Gson can start
 * from. A key missing from the JSON therefore leaves 0, an empty string, or null for minutesPlus,
 * mainScore and assists.
 */
data class IncidentMinutes (
    @SerializedName("min")
    var minutes: Int = 0,

    @SerializedName("min_plus")
    var minutesPlus: Int? = null,

    @SerializedName("id")
    var id: String = "",

    @SerializedName("pos")
    var position: Int = 0,

    @SerializedName("pl_id")
    var playerId: String = "",

    @SerializedName("pl_num")
    var playerNumber: Int = 0,

    @SerializedName("pl_name")
    var playerName: String = "",

    @SerializedName("pl_s_name")
    var playerShortName: String = "",

    @SerializedName("pl_id_o")
    var playerIdOut: String = "",

    @SerializedName("pl_num_o")
    var layerNumber: Int = 0,

    @SerializedName("pl_name_o")
    var playerNameOut: String = "",

    @SerializedName("pl_s_name_o")
    var playerShortNameOut: String = "",

    @SerializedName("type")
    var type: Int = 0,

    @SerializedName("score")
    var mainScore: ArrayList<Int>? = null,

    @SerializedName("assists")
    var assists: ArrayList<Assists>? = null,
) : Serializable
