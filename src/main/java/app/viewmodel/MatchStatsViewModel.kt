/*
 * Holds the state shared by the match statistics screens: the raw match and season stats, the
 * selected level, and the LiveData streams the UI observes. getLevels decides which levels to
 * offer from the stats present. buildMatchStatsItems and updateSeasonItems pass this view model to
 * builder classes that read its fields and post sections back into its LiveData, so matchStats and
 * multiStats must be set before either is called.
 */
package app.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.taltanix.bw.data.enums.MenuStatsLevel1Enum
import com.taltanix.bw.root.data.models.stats.MatchStats
import com.taltanix.bw.root.data.models.stats.MultiStats
import com.taltanix.bw.root.data.models.stats.Season
import com.taltanix.bw.ui.adapter.recyclerview.MatchStatsParentRecyclerAdapter
import com.taltanix.bw.ui.adapter.recyclerview.MediaNewsRecyclerAdapter

class MatchStatsViewModel(application: Application) : AndroidViewModel(application) {

    var selectedMenu: MenuStatsLevel1Enum? = null
    /**
     * Expected to hold the two teams' entries in order, first team then second;
     * MatchStatsItemsBuilder ignores any other size.
     */
    var matchStats: ArrayList<MatchStats>? = null
    var multiStats: MultiStats? = null

    /** A loading signal for the statistics tab; any value re-applies its image row, adapter and buttons. */
    val matchStatsLive = MutableLiveData<Boolean?>()
    /**
     * Receives either one Stats section or an empty list from MatchStatsItemsBuilder on every
     * build.
     */
    val statsItemsLive = MutableLiveData<ArrayList<MatchStatsParentRecyclerAdapter.AdapterItem>>()

    val seasonsLive = MutableLiveData<ArrayList<MatchStatsParentRecyclerAdapter.AdapterItem>>()
    val commentsLive = MutableLiveData<ArrayList<MatchStatsParentRecyclerAdapter.AdapterItem>>()
    val profileLive = MutableLiveData<ArrayList<MatchStatsParentRecyclerAdapter.AdapterItem>>()
    val replyLive = MutableLiveData<ArrayList<MatchStatsParentRecyclerAdapter.AdapterItem>>()

    val newsLive = MutableLiveData<ArrayList<MatchStatsParentRecyclerAdapter.AdapterItem>>()
    val stageNewsLive = MutableLiveData<ArrayList<MatchStatsParentRecyclerAdapter.AdapterItem>>()
    val teamNewsLive = MutableLiveData<ArrayList<MatchStatsParentRecyclerAdapter.AdapterItem>>()

    val reportLive = MutableLiveData<ArrayList<MatchStatsParentRecyclerAdapter.AdapterItem>>()

    /**
     * True only when matchStats is non-empty and the season stats have exactly one season whose
     * teamStats holds two entries. matchStats!! throws NullPointerException if matchStats is still
     * null, unlike getLevels, which treats null as empty.
     */
    val hasTwoTeamStats: Boolean
        get() {
            var hasTwoTeam = false
            if (!matchStats!!.isEmpty()) {
                if (multiStats != null) {
                    if (multiStats!!.teams != null) {
                        if (multiStats!!.teams!!.seasons != null && multiStats!!.teams!!.seasons!!.size == 1) {
                            val teamStats = multiStats!!.teams?.seasons?.get(0)?.teamStats
                            if (teamStats != null && teamStats.size == 2) {
                                hasTwoTeam = true
                            }
                        }
                    }
                }
            }
            return hasTwoTeam
        }


    /** The statistics levels the match detail screen offers (posted by MatchDetailParentFragment). */
    val levelsLiveData = MutableLiveData<ArrayList<MenuStatsLevel1Enum>>()

    /** MATCH when the match has its own stats, SEASON when the season stats hold the two teams. */
    fun getLevels(): ArrayList<MenuStatsLevel1Enum> {
        val levels = ArrayList<MenuStatsLevel1Enum>()
        if (!matchStats.isNullOrEmpty()) levels.add(MenuStatsLevel1Enum.MATCH)
        val seasons = multiStats?.teams?.seasons
        // A season list of two, or one season with three team entries, yields no SEASON level. A
        // null anywhere in the chain also yields none.
        if (seasons != null && seasons.size == 1 && seasons[0]?.teamStats?.size == 2) levels.add(MenuStatsLevel1Enum.SEASON)
        return levels
    }

    /** Builds the match level rows into statsItemsLive. */
    fun buildMatchStatsItems() = MatchStatsItemsBuilder(this).build()

    /** Builds the season level sections into their live data. */
    fun updateSeasonItems() = MatchStatsUpdater(this).update()
}
