/*
 * Gson model for one team's recent form. The short JSON keys cid, cname and id are renamed to
 * country and team property names, and formsText holds the form entries as strings.
 */
package com.mivenix.favourites.data.models.base.child

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class Form(
    @SerializedName("cid")
    val countryId: String? = null,

    @SerializedName("cname")
    val countryName: String? = null,

    @SerializedName("formsText")
    val formsText: ArrayList<String>? = null,

    @SerializedName("id")
    val teamId: String? = null,

    @SerializedName("name")
    val teamName: String? = null
) : Serializable
