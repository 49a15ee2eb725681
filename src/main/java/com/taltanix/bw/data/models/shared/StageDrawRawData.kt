/*
 * A Serializable Gson model for draws, grouping nested draw lists by type id under the JSON key
 * "D". Its companion maps that type id to localized text from the application's resources.
 */
package com.taltanix.bw.data.models.shared

import com.taltanix.bw.app.App
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StageDrawRawData(
    @SerializedName("D")
    var draw: List<Draw>? = null
) : Serializable {

    /**
     * Pairs e_type_id with its draws. The list uses the fully qualified child Draw class because
     * this nested class has the same simple name.
     */
    data class Draw(
        @SerializedName("e_type_id")
        var eTypeId: Int? = null,
        @SerializedName("draws")
        var draws: List<com.taltanix.bw.data.models.child.Draw>? = null
    )

    companion object {
        // Maps a draw type id to its string resource; unknown ids give null
        fun getMatchTypeTextValue(type: Int?): String? {
            type ?: return null

            // Every id from 0 to 17 is looked up through App.instance, so the application instance
            // must already exist when this is called. For example, type 3 returns its own resource
            // string.
            return when (type) {
                0 -> App.instance.getString(2131952073)
                1 -> App.instance.getString(2131952072)
                2 -> App.instance.getString(2131952039)
                3 -> App.instance.getString(2131952038)
                4 -> App.instance.getString(2131952036)
                5 -> App.instance.getString(2131952035)
                6 -> App.instance.getString(2131952045)
                7 -> App.instance.getString(2131952069)
                8 -> App.instance.getString(2131952034)
                9 -> App.instance.getString(2131952040)
                10 -> App.instance.getString(2131952041)
                11 -> App.instance.getString(2131952042)
                12 -> App.instance.getString(2131952070)
                13 -> App.instance.getString(2131952071)
                14 -> App.instance.getString(2131952046)
                15 -> App.instance.getString(2131952044)
                16 -> App.instance.getString(2131952043)
                17 -> App.instance.getString(2131952037)
                else -> null
            }
        }
    }
}
