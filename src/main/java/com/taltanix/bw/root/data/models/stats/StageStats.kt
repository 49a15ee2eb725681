/*
 * Describes one statistic category whose name Gson parses into StageStatsEnum. It holds a list of
 * ranked entries, each tied to a participant and a team.
 */
package com.taltanix.bw.root.data.models.stats

import com.google.gson.annotations.SerializedName
import com.taltanix.bw.root.data.enums.StageStatsEnum
import java.io.Serializable

class StageStats : Serializable {
    @SerializedName("name")
    var name: StageStatsEnum? = null

    @SerializedName("stats")
    var stats: List<Stat>? = null

    /**
     * Ranking and stat value are kept as the strings received. Participant and team each carry
     * only an id and a name.
     */
    inner class Stat : Serializable {
        @SerializedName("participant")
        var participant: Participant? = null

        @SerializedName("ranking")
        var ranking: String? = null

        @SerializedName("stat")
        var stat: String? = null

        @SerializedName("team")
        var team: Team? = null
    }

    inner class Participant : Serializable {
        @SerializedName("id")
        var id: String? = null

        @SerializedName("name")
        var name: String? = null
    }

    inner class Team : Serializable {
        @SerializedName("id")
        var id: String? = null

        @SerializedName("name")
        var name: String? = null
    }
}
