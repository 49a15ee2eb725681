/*
 * Groups statistics by stage. Each stage carries its id and name plus, under the JSON key pstats,
 * a list of StageStats categories.
 */
package com.taltanix.bw.root.data.models.stats

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TeamStats : Serializable {
    @SerializedName("stages")
    var stages: ArrayList<Stage>? = null

    inner class Stage : Serializable {
        @SerializedName("pstats")
        var playerStats: List<StageStats>? = null

        @SerializedName("st_id")
        var stageId: String? = null

        @SerializedName("st_name")
        var stageName: String? = null
    }
}
