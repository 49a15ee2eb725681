/*
 * Gson-mapped, serializable stage record open for subclassing. getSafeStageId chooses between the
 * two identifier keys the JSON may carry.
 */
package com.mivenix.favourites.data.models.core

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class CoreStage : Serializable {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("c_id")
    var countryId: String? = null

    @SerializedName("c_name")
    var countryName: String? = null

    @SerializedName("s_code")
    var sportCode: String? = null

    @SerializedName("s_id")
    var sportId: Int? = null

    @SerializedName("st_code")
    var stageCode: String? = null

    @SerializedName("st_id")
    var stageId: String? = null

    @SerializedName("st_name")
    var stageName: String? = null

    @SerializedName("st_order")
    var stageOrder: Int? = null

    /**
     * Prefers st_id when it is non-empty. A null or empty st_id falls back to id, which may itself
     * be null.
     */
    fun getSafeStageId(): String? {
        return if (stageId?.isNotEmpty() == true) {
            stageId
        } else {
            id
        }
    }
}
