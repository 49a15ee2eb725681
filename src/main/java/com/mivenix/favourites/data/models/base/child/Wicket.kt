/*
 * Describes one dismissal as parsed by Gson: the fielder, batsman and bowler each come as an id,
 * full name and short name, while over, runs and reason stay strings. The numeric type is exposed
 * through wicketType.
 */
package com.mivenix.favourites.data.models.base.child

import com.google.gson.annotations.SerializedName

import com.mivenix.favourites.data.enums.WicketTypeEnum

import java.io.Serializable

class Wicket : Serializable {
    @SerializedName("fielder_id") var fielderId: String? = null
    @SerializedName("fielder_name") var fielderName: String? = null
    @SerializedName("fielder_short_name") var fielderShortName: String? = null
    @SerializedName("batsman_id") var batsmanId: String? = null
    @SerializedName("batsman_name") var batsmanName: String? = null
    @SerializedName("batsman_short_name") var batsmanShortName: String? = null
    @SerializedName("bowler_id") var bowlerId: String? = null
    @SerializedName("bowler_name") var bowlerName: String? = null
    @SerializedName("bowler_short_name") var bowlerShortName: String? = null

    @SerializedName("over") var over: String? = null
    @SerializedName("number") var number: Int? = null
    @SerializedName("type") var type: Int? = null
    @SerializedName("runs") var runs: String? = null

    @SerializedName("reason") var reason: String? = null

    /**
     * Recomputed from type on each read, so reassigning type changes it; having no backing field,
     * it is left out of Gson output.
     */
    val wicketType: WicketTypeEnum
        get() = WicketTypeEnum.fromId(type)

}
