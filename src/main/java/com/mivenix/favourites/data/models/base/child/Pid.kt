package com.mivenix.favourites.data.models.base.child

import com.google.gson.annotations.SerializedName as b

import java.io.Serializable

/**
 * oId is text and pId a number; either may be null independently.
 */
class Pid : Serializable {
    @b("id")
    var oId: String? = null

    @b("pid")
    var pId: Int? = null
}
