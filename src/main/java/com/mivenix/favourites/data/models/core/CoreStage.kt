package com.mivenix.favourites.data.models.core

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

open class CoreStage : Serializable {

    @b("id")
    var id: String? = null

    @b("c_id")
    var countryId: String? = null

    @b("c_name")
    var countryName: String? = null

    @b("s_code")
    var sportCode: String? = null

    @b("s_id")
    var sportId: Int? = null

    @b("st_code")
    var stageCode: String? = null

    @b("st_id")
    var stageId: String? = null

    @b("st_name")
    var stageName: String? = null

    @b("st_order")
    var stageOrder: Int? = null

    /**
     * Uses stageId when it is non-empty and otherwise falls back to id. The result is null if both
     * are missing.
     */
    fun getSafeStageId(): String? {
        return if (stageId?.isNotEmpty() == true) {
            stageId
        } else {
            id
        }
    }
}
