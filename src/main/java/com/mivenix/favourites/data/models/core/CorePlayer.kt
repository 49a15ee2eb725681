/*
 * Gson-mapped, serializable player record open for subclassing. Every field is nullable and is
 * filled from the JSON key in its annotation, with no logic of its own.
 */
package com.mivenix.favourites.data.models.core

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class CorePlayer : Serializable {
    @SerializedName("age")
    var age: String? = null
    /**
     * Kept as the raw string, and never parsed into a date.
     */
    @SerializedName("date_of_birth")
    var dateOfBirth: String? = null
    @SerializedName("weight")
    var weight: String? = null
    @SerializedName("height")
    var height: String? = null
    @SerializedName("pos")
    var position: Int? = null
    @SerializedName("id")
    var playerId: String? = null
    @SerializedName("name")
    var playerName: String? = null
    @SerializedName("cflag")
    var countryFlag: String? = null
    @SerializedName("cid")
    var countryId: String? = null
    @SerializedName("cname")
    var countryName: String? = null
}
