/*
 * Holds a scores response parsed by Gson: featured matches, plus stages read from the JSON key
 * "matches". Either list may be null.
 */
package com.taltanix.bw.data.models.shared

import com.google.gson.annotations.SerializedName
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.data.models.api.main.Stage
import java.util.ArrayList

class ScoreRawDataV3 {

    @SerializedName("featured_matches")
    val featuredMatches: ArrayList<Match>? = null

    @SerializedName("matches")
    val stages: ArrayList<Stage>? = null
}
