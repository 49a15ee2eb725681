package com.taltanix.bw.ui.fragment.detail

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.NavHostFragment
import app.core.MatchNavigator
import app.core.SportUtils
import app.notification.FavouritesWrapper
import com.mivenix.favourites.data.enums.Sport
import com.taltanix.bw.R
import com.taltanix.bw.data.models.SubEvent
import com.taltanix.bw.data.models.api.main.Player
import com.taltanix.bw.root.data.interfaces.SportInterface
import com.taltanix.bw.ui.adapter.recyclerview.MatchPlayByPlayChildAdapter
import com.taltanix.bw.ui.activity.MainActivity
import com.taltanix.bw.ui.fragment.dialog.FeatureVideoDialogFragment
import com.taltanix.bw.ui.fragment.dialog.MatchDialogPickerFragment
import com.taltanix.bw.ui.fragment.detail.match.MatchDetailChildH2HFragment
import com.taltanix.bw.ui.fragment.detail.match.MatchDetailChildPlayByPlayFragment
import com.taltanix.bw.ui.fragment.detail.match.MatchDetailChildStatsFragment
import com.taltanix.bw.ui.fragment.detail.match.MatchDetailParentFragment
import com.taltanix.bw.ui.fragment.detail.player.PlayerDetailChildStatsFragment
import com.taltanix.bw.ui.fragment.detail.player.PlayerDetailParentFragment
import com.taltanix.bw.ui.fragment.detail.stage.StageDetailChildDrawFragment
import com.taltanix.bw.ui.fragment.detail.stage.StageDetailChildStandingsFragment
import com.taltanix.bw.ui.fragment.detail.stage.StageDetailParentFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream

/**
 * Match and stage screens opened from the main screen as a user opens them, answered by the
 * backend stand-in: a match whose team has no finished match (and its opponent's matches, each score
 * beside its team), the match header, the match-video
 * tip of a match with highlights, the standings' conference level with its columns under their
 * labels, a cup draw's two-leg tie opening the match picker, a basketball match's play-by-play,
 * the Statistics tab and a player's Stats page.
 */
@RunWith(RobolectricTestRunner::class)
class MatchAndStageScreensTest {

    private lateinit var activity: MainActivity

    private fun start() {
        BackendStandIn.start()
        // The sport order page, shown once after install, has been shown.
        app.features.PredictorRegisterListener.validPostShown = false
        // The user is on the soccer scores (an earlier test may have left another sport selected).
        SportUtils.setSelectedSport(Sport.SOCCER)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun current(): Fragment? {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment
    }

    /** Turns the opened stage to its page of type [T] and waits until that page is [ready]. */
    private inline fun <reified T : Fragment> stagePage(crossinline ready: (T) -> Boolean): T {
        val stage = await("stage detail") { current() as? StageDetailParentFragment }
        val index = await("${T::class.simpleName} tab") { stage.fragments.indexOfFirst { it is T }.takeIf { it >= 0 } }
        stage.binding!!.pager.setCurrentItem(index, false)
        return await("${T::class.simpleName} page ${stage.fragments}") { (stage.fragments[index] as T).takeIf { ready(it) } }
    }

    /** Runs the main looper until the condition holds, while the stand-in answers on its threads. */
    private fun <T> await(what: String, value: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("not shown: $what")
    }

    /** Opens the match from its id and shows its tab of type [T]. */
    private inline fun <reified T> openMatchTab(matchId: String, stageId: String): T {
        MatchNavigator.showMatchDetailById(matchId, stageId)
        val detail = await("match detail") { current() as? MatchDetailParentFragment }
        val index = await("${T::class.java.simpleName} tab") { detail.fragments.indexOfFirst { it is T }.takeIf { it >= 0 } }
        detail.binding!!.viewPager.setCurrentItem(index, false)
        return detail.fragments[index] as T
    }

    /** The rows a list draws at a phone's size (none without a layout manager). */
    private fun drawnRows(list: RecyclerView?): Int {
        list ?: return 0
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list.childCount
    }

    @Test
    fun matchWhoseTeamHasNoFinishedMatchOpensWithTheNoDataViewOnItsH2hPage() {
        start()
        // m12: Kingsford Town, which has no finished match, at home to Saltmarsh Rovers.
        val page = openMatchTab<MatchDetailChildH2HFragment>("m12", "st2")
        val h2h = await("h2h page") { page.takeIf { it.isAdded && it.binding != null } }
        val view = await("the home team's no-data view") {
            h2h.binding?.layoutNoData?.tvNoData?.takeIf { it.visibility == View.VISIBLE }
        }
        assertEquals(activity.getString(R.string.no_data_to_show), view.text.toString())
        assertEquals(View.GONE, h2h.binding!!.recyclerView.visibility)
        // The away team's tab: each score stands beside its own team (m15: Saltmarsh 2-0 Redmoor).
        h2h.binding!!.tvTeam2.performClick()
        val name = await("Saltmarsh's home match") {
            drawnRows(h2h.binding!!.recyclerView)
            val found = ArrayList<View>()
            h2h.binding!!.recyclerView.findViewsWithText(found, "Saltmarsh Rovers", View.FIND_VIEWS_WITH_TEXT)
            found.firstOrNull { it.id == R.id.md_h2h_row_home_team && (it as TextView).text.toString() == "Saltmarsh Rovers" }
        }
        assertEquals("2", (name.parent as View).findViewById<TextView>(R.id.md_h2h_row_home_score)!!.text.toString())
    }

    @Test
    fun matchHeaderShowsBothTeamNamesAndTheScore() {
        start()
        // m1: Northbridge FC 2, Harbour City 1.
        MatchNavigator.showMatchDetailById("m1", "st1")
        val detail = await("match detail") { current() as? MatchDetailParentFragment }
        val header = await("header names") {
            detail.binding?.header?.takeIf { it.homeTeamName.text.isNotEmpty() }
        }
        assertEquals("Northbridge FC", header.homeTeamName.text.toString())
        assertEquals("Harbour City", header.awayTeamName.text.toString())
        assertEquals("2", header.homeTeamScore.text.toString())
        assertEquals("1", header.awayTeamScore.text.toString())
        assertEquals(View.VISIBLE, header.rootLayout.visibility)
    }

    @Test
    fun matchWithHighlightsShowsTheMatchVideoTipOnceAndItsVideoButton() {
        start()
        // The tip has not been shown since install (FEATURE_MATCH_VIDEO unset).
        app.features.PredictorRegisterListener.nullPostShown = true
        // m5: Elmstead 0-3 Northbridge, whose highlights video the feed holds.
        MatchNavigator.showMatchDetailById("m5", "st1")
        val detail = await("match detail") { current() as? MatchDetailParentFragment }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val tip = await("match-video tip") { host.childFragmentManager.fragments.firstOrNull { it is FeatureVideoDialogFragment } }
        // The tip's image shows (the page is not blank).
        await("tip image") { tip.requireView().requireViewById<View>(R.id.featureVideoImage).takeIf { it.width > 0 && it.height > 0 } }
        assertEquals(false, app.features.PredictorRegisterListener.nullPostShown)
        assertEquals(View.VISIBLE, detail.binding!!.toolbar.imageView2.visibility)
    }

    @Test
    fun standingsConferenceLevelOpensAndListsItsRows() {
        start()
        MatchNavigator.showStageDetail("st4", Sport.BASKETBALL.id, "Northland Basketball League", "Northland", "c1")
        val binding = stagePage<StageDetailChildStandingsFragment> { it.binding != null && it.data != null }.binding!!
        assertEquals(activity.getString(R.string.conference), binding.conferenceTab.text.toString())
        binding.conferenceTab.performClick()
        val list = await("conference rows") {
            binding.standingsList.takeIf { it.visibility == View.VISIBLE && it.childCount > 0 }
        }
        // Header, the two teams and the closing divider.
        assertEquals(4, list.adapter!!.itemCount)
        assertTrue(binding.totalTab.text.isNotEmpty())
        // A team's games played stand under the header's label for them.
        val header = list.getChildAt(0).findViewById<TextView>(R.id.tvPlayed)!!
        val row = list.getChildAt(1).findViewById<TextView>(R.id.tvPlayed)!!
        assertEquals(activity.getString(R.string.standings_played_short), header.text.toString())
        assertEquals("4", row.text.toString())
        assertEquals(header.left, row.left)
    }

    @Test
    fun standingsLevelWithoutTablesShowsTheEmptyMessage() {
        start()
        MatchNavigator.showStageDetail("st1", Sport.SOCCER.id, "Premier Division", "Northland", "c1")
        val binding = stagePage<StageDetailChildStandingsFragment> { (it.binding?.standingsList?.adapter?.itemCount ?: 0) > 0 }.binding!!
        // The league has only its overall table, none for home games.
        binding.homeTab.performClick()
        val empty = binding.emptyHolder.extra as TextView
        await("no-events message") { empty.takeIf { it.visibility == View.VISIBLE && binding.standingsList.visibility == View.GONE } }
        assertEquals(activity.getString(R.string.no_event_message), empty.text.toString())
    }

    @Test
    fun starTappedBeforeTheStageHasLoadedMarksTheStageFavourite() {
        start()
        MatchNavigator.showStageDetail("st1", Sport.SOCCER.id, "Premier Division", "Northland", "c1")
        // The page opens without running the main looper, so the stage's answer is not in yet.
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.executePendingTransactions()
        val stage = current() as StageDetailParentFragment
        stage.binding!!.playerControls.favouriteButton.performClick()
        assertTrue(FavouritesWrapper.isStageFavourite(Sport.SOCCER, "st1"))
    }

    @Test
    fun drawTieOfTwoLegsOpensTheMatchPickerWhoseLegsCanBeSaved() {
        start()
        MatchNavigator.showStageDetail("st2", Sport.SOCCER.id, "Southland Cup", "Southland", "c2")
        val page = stagePage<StageDetailChildDrawFragment> { drawnRows(it.binding?.recyclerView) > 0 }
        // Every tie of the cup's draw has two legs, so tapping one opens the picker of its matches.
        page.binding!!.recyclerView.getChildAt(0).performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val picker = await("match picker") { host.childFragmentManager.fragments.firstOrNull { it is MatchDialogPickerFragment } }
        // Saving the screen's state writes the picker's legs with Java serialization.
        ObjectOutputStream(ByteArrayOutputStream()).writeObject(picker.requireArguments().getSerializable("ARG_LIST"))
    }

    @Test
    fun basketballMatchOpensAndDrawsItsPlayByPlay() {
        start()
        activity.changeSport(Sport.BASKETBALL, false)
        // m6: a basketball match in its third quarter.
        val page = openMatchTab<MatchDetailChildPlayByPlayFragment>("m6", "st4")
        await("play-by-play rows") { drawnRows(page.binding?.recyclerList).takeIf { it > 0 } }
        assertTrue(page.binding!!.titleText.isSelected)
        // An event row (with the first row's team header) is one line of time, crest, text and score.
        val row = page.binding!!.recyclerList.getChildAt(0).findViewById<RecyclerView>(R.id.recyclerList)!!.getChildAt(0)
        assertTrue(row.height < 100 * activity.resources.displayMetrics.density)
    }

    @Test
    fun playByPlayEventWithoutAScoreLeavesTheScoreCellsEmpty() {
        val timeout = SubEvent("Timeout", null, "timeout", null, 0, null, null, 0)
        val adapter = MatchPlayByPlayChildAdapter(arrayListOf(timeout), "Q3", null, object : SportInterface {
            override fun getSport() = Sport.BASKETBALL
        })
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        adapter.onBindViewHolder(holder, 0)
        assertEquals("", holder.itemView.findViewById<TextView>(R.id.pbpDate)!!.text.toString())
        assertEquals("", holder.itemView.findViewById<TextView>(R.id.pbpHomeName)!!.text.toString())
    }

    @Test
    fun statisticsTabListsTheMatchStatistics() {
        start()
        val page = openMatchTab<MatchDetailChildStatsFragment>("m1", "st1")
        await("statistics rows") { drawnRows(page.binding?.recycler).takeIf { it > 0 } }
    }

    @Test
    fun playerStatsPageOpens() {
        start()
        MatchNavigator.showPlayerDetail(Player(playerId = "p3", playerName = "Carl Dunmore", sportId = Sport.SOCCER.id), "search")
        val player = await("player detail") { current() as? PlayerDetailParentFragment }
        val index = await("stats tab") { player.fragments.indexOfFirst { it is PlayerDetailChildStatsFragment }.takeIf { it >= 0 } }
        player.binding!!.fragmentContainer.setCurrentItem(index, false)
        val page = player.fragments[index] as PlayerDetailChildStatsFragment
        await("stats rows") { drawnRows(page.binding?.statsTabs?.recycler).takeIf { it > 0 } }
    }
}
