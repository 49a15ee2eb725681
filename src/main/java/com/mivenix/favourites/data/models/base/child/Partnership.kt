package com.mivenix.favourites.data.models.base.child

import com.google.gson.annotations.SerializedName as b

import java.io.Serializable

/**
 * Open and Serializable with no declared serialVersionUID, so changing fields changes the computed
 * version.
 */
open class Partnership : Serializable {
    /**
     * Fields ending in 1 belong together, as do those ending in 2.
     */
    @b("balls_1")
    var balls1: Int? = null

    @b("balls_2")
    var balls2: Int? = null

    @b("balls_total")
    var ballsTotal: Int? = null

    @b("extras")
    var extras: Int? = null

    @b("id_1")
    var id1: String? = null

    @b("id_2")
    var id2: String? = null

    @b("name_1")
    var name1: String? = null

    @b("name_2")
    var name2: String? = null

    @b("runs_1")
    var runs1: Int? = null

    @b("runs_2")
    var runs2: Int? = null

    @b("runs_total")
    var runsTotal: Int? = null

    @b("short_name_1")
    var shortName1: String? = null

    @b("short_name_2")
    var shortName2: String? = null
}
