/*
 * Sets the app context and an active remote config, builds the default sport order, then drags the
 * first row onto the second through the adapter's ItemTouchHelper callback in a laid-out
 * RecyclerView. The listener flag and SportUtils.sportsOrderStored show the move was reported and
 * saved. Clearing selectedSports makes getSortedSports rebuild the list from what was stored.
 */
package com.taltanix.bw.ui.adapter.recyclerview.function.settings

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import app.core.SportUtils
import app.remoteconfig2.RemoteConfigs
import com.mivenix.favourites.data.enums.Sport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Sport order settings: a dragged order is stored and is the sport order read at the next start. */
@RunWith(RobolectricTestRunner::class)
class SportOrderSettingsAdapterTest {

    @Test
    fun aDraggedOrderIsStoredAndReadBackAtTheNextStart() {
        val context = RuntimeEnvironment.getApplication()
        AppConfig.context = context
        RemoteConfigs.fetchAndActivate { }
        shadowOf(Looper.getMainLooper()).idle()
        // With an empty list argument, soccer comes first in the order before any drag.
        SportUtils.selectedSports = SportUtils.getSortedSports(emptyList())
        assertEquals(Sport.SOCCER, SportUtils.selectedSports!![0])

        val adapter = SportOrderSettingsAdapter()
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        // Measuring and laying out at a fixed 1080 by 1920 creates view holders, so
        // findViewHolderForAdapterPosition returns rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        var changed = false
        val callback = adapter.getItemTouchHelperCallback(object : SportOrderSettingsAdapter.OrderChangedInterface {
            override fun orderChanged() {
                changed = true
            }
        })

        callback.onMove(list, list.findViewHolderForAdapterPosition(0)!!, list.findViewHolderForAdapterPosition(1)!!)

        assertTrue(changed)
        assertTrue(SportUtils.sportsOrderStored)
        // The next start builds the sport list again from the stored order.
        SportUtils.selectedSports = null
        val reread = SportUtils.getSortedSports(emptyList())
        // After position 0 is moved onto position 1, ice hockey leads and soccer follows.
        assertEquals(listOf(Sport.ICE_HOCKEY, Sport.SOCCER), reread.subList(0, 2))
    }
}
