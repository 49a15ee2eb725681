package com.mivenix.favourites.data.models.base.child

import com.google.gson.annotations.SerializedName as b

import com.mivenix.favourites.data.enums.WicketTypeEnum

import java.io.Serializable

/**
 * There is no constructor: every field starts null and stays null unless set.
 */
class Wicket : Serializable {
    @b("fielder_id") var fielderId: String? = null
    @b("fielder_name") var fielderName: String? = null
    @b("fielder_short_name") var fielderShortName: String? = null
    @b("batsman_id") var batsmanId: String? = null
    @b("batsman_name") var batsmanName: String? = null
    @b("batsman_short_name") var batsmanShortName: String? = null
    @b("bowler_id") var bowlerId: String? = null
    @b("bowler_name") var bowlerName: String? = null
    @b("bowler_short_name") var bowlerShortName: String? = null

    @b("over") var over: String? = null
    @b("number") var number: Int? = null
    @b("type") var type: Int? = null
    @b("runs") var runs: String? = null

    @b("reason") var reason: String? = null

    /**
     * Worked out from type on every read, so it follows later changes to type. A null type is
     * passed to fromId unchanged.
     */
    val wicketType: WicketTypeEnum
        get() = WicketTypeEnum.fromId(type)

}
