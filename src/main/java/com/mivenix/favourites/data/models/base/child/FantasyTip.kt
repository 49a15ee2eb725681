/*
 * Serializable data class holding a fantasy tip id and its HTML and text bodies, each as nested
 * lists of Language entries.
 */
package com.mivenix.favourites.data.models.base.child

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class FantasyTip(
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("html")
    var html: ArrayList<ArrayList<Language>>? = null,

    @SerializedName("text")
    var text: ArrayList<ArrayList<Language>>? = null
) : Serializable
