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
    var matchStats: ArrayList<MatchStats>? = null
    var multiStats: MultiStats? = null

    val matchStatsLive = MutableLiveData<ArrayList<MatchStatsParentRecyclerAdapter.AdapterItem>>()
    /**
     * Receives the rows built by MatchStatsItemsBuilder. An empty list means there is nothing to
     * show.
     */
    val statsItemsLive = MutableLiveData<ArrayList<MatchStatsParentRecyclerAdapter.AdapterItem>>()

    val seasonsLive = MutableLiveData<List<Season>?>()
    val commentsLive = MutableLiveData<Any?>()
    val profileLive = MutableLiveData<Any?>()
    val replyLive = MutableLiveData<Any?>()

    val newsLive: MutableLiveData<ArrayList<MediaNewsRecyclerAdapter.AdapterItem?>?> =
        MutableLiveData<ArrayList<MediaNewsRecyclerAdapter.AdapterItem?>?>()
    val stageNewsLive: MutableLiveData<ArrayList<MediaNewsRecyclerAdapter.AdapterItem?>?> =
        MutableLiveData<ArrayList<MediaNewsRecyclerAdapter.AdapterItem?>?>()
    val teamNewsLive: MutableLiveData<ArrayList<MediaNewsRecyclerAdapter.AdapterItem?>?> =
        MutableLiveData<ArrayList<MediaNewsRecyclerAdapter.AdapterItem?>?>()

    val reportLive: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()

    /**
     * True only when matchStats is non-empty and multiStats holds exactly one season with exactly
     * two team stats entries. matchStats must be set before this is read, since a null list
     * throws.
     */
    val hasTwoTeamStats: Boolean
        get() {
            var hasTwoTeam = false
            if (!matchStats!!.isEmpty()) {
                if (multiStats != null) {
                    if (multiStats!!.teams != null) {
                        // No seasons, or more than one, counts as not having two-team stats.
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

}
