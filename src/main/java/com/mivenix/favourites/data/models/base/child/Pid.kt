/*
 * Pairs the JSON key "id" (property oId) with the integer "pid" (property pId), both nullable and
 * mutable.
 */
package com.mivenix.favourites.data.models.base.child

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Pid : Serializable {
    @SerializedName("id")
    var oId: String? = null

    @SerializedName("pid")
    var pId: Int? = null
}
