package com.mivenix.favourites.data.models.core

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

/**
 * Every field defaults to null, so any value a caller reads may be absent.
 */
open class CorePlayer : Serializable {
    @b("age")
    var age: String? = null
    @b("date_of_birth")
    var dateOfBirth: String? = null
    @b("weight")
    var weight: String? = null
    @b("height")
    var height: String? = null
    @b("pos")
    var position: Int? = null
    @b("id")
    var playerId: String? = null
    @b("name")
    var playerName: String? = null
    @b("cflag")
    var countryFlag: String? = null
    @b("cid")
    var countryId: String? = null
    @b("cname")
    var countryName: String? = null
}
