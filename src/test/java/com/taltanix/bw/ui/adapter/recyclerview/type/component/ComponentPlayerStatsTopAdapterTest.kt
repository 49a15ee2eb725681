/*
 * Sets a forward's statistics on ComponentPlayerStatsTopAdapter, then inflates and binds position
 * 0 in a bare FrameLayout. It reads back the filled text views and the progress bar.
 */
package com.taltanix.bw.ui.adapter.recyclerview.type.component

import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.mivenix.favourites.data.enums.ParticipantPositionEnum
import com.taltanix.bw.R
import com.taltanix.bw.data.models.detail.PlayerDetail
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The player's top statistics card inflates by its numbers and fills an outfield player's rows. */
@RunWith(RobolectricTestRunner::class)
class ComponentPlayerStatsTopAdapterTest {

    @Test
    fun outfieldPlayerRowsAreFilled() {
        val adapter = ComponentPlayerStatsTopAdapter(false)
        adapter.setComponent(
            PlayerDetail.PlayerStatistics(
                totalGoals = "7", totalAssist = "3", totalStarts = "12", totalSubstituteIn = "3",
                totalStartsPercentage = "62.5"
            ),
            null, ParticipantPositionEnum.FORWARD
        )
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        adapter.onBindViewHolder(holder, 0)

        val view = holder.itemView
        assertEquals("7", view.findViewById<TextView>(R.id.player_goals_value)!!.text.toString())
        // Appearances show starts followed by substitute entries in brackets, giving "12 (3)" from
        // totalStarts 12 and totalSubstituteIn 3.
        assertEquals("12 (3)", view.findViewById<TextView>(R.id.player_appearances_value)!!.text.toString())
        assertEquals("62.5%", view.findViewById<TextView>(R.id.player_starting_value)!!.text.toString())
        // The start share 62.5 is shown with a percent sign, while the progress bar takes 62, the
        // value without its fraction.
        assertEquals(62, view.findViewById<ProgressBar>(R.id.player_starting_progress)!!.progress)
    }
}
