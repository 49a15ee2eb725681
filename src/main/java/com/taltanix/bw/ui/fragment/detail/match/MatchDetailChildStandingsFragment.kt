/*
 * Shows the standings for a match's stage and marks the match's two teams in bold. The stage,
 * match and team IDs come from the arguments bundle that getInstance fills.
 * callEndpointInMainInterval asks for the stage league info and posts the returned Stage into the
 * ResultViewModel. The observer then stops the refresh spinner, stores the Stage in data, applies
 * setInitialLevel1 and setBold, and refreshes the views. initViewModels must run before the other
 * steps, because while the view model is null no request or observer is set up.
 */
package com.taltanix.bw.ui.fragment.detail.match

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.api.ApiCalls
import com.taltanix.bw.data.models.api.main.Stage
import com.taltanix.bw.ui.fragment.base.BaseChildStandingsFragment
import com.mivenix.favourites.data.enums.Screen
import com.mivenix.favourites.data.enums.Type
import app.dispatch.DispatchAdapter
import app.network.api.ResponseListener
import http.enqueue
import app.notification.AnalyticsWrapper
import app.notification.LocaleHelper
import report.ErrorReporter
import app.viewmodel.ResultViewModel

class MatchDetailChildStandingsFragment : BaseChildStandingsFragment() {

    /**
     * Stays null until initViewModels runs; callEndpointInMainInterval returns early and no
     * observer is attached while it is null.
     */
    private var viewModel: ResultViewModel? = null

    // standings

    private var matchId: String? = null
    /**
     * Compared with each team's teamId in setBold; a null ID here matches every team whose teamId
     * is also null.
     */
    private var teamHomeId: String? = null
    private var teamAwayId: String? = null

    override fun initArguments() {
        super.initArguments()

        // stageId is inherited from the base class and is the ID sent with the stage league
        // request.
        stageId = requireArguments().getString("ARG_STAGE")
        matchId = requireArguments().getString("ARG_MATCH")

        // team IDs for bolding
        teamHomeId = requireArguments().getString("ARG_TEAM_HOME")
        teamAwayId = requireArguments().getString("ARG_TEAM_AWAY")
    }

    override fun initViewModels() {
        super.initViewModels()

        // view models
        viewModel = ViewModelProvider(this).get(ResultViewModel::class.java)
    }

    override fun subscribeViewModels() {
        super.subscribeViewModels()

        // setBold runs after data is assigned and before setViewsOnDataChange, so the bold flags
        // are in place when the views redraw.
        viewModel?.result?.observe(viewLifecycleOwner, { result: Any? ->
            binding?.refreshLayout?.isRefreshing = false

            // A null result stays null here, and setBold then returns at its guard.
            data = result as Stage?
            setInitialLevel1()
            setBold()

            setViewsOnDataChange()
        })
    }

    // Marks the home and away teams of this match in every table
    private fun setBold() {
        // Returning here when there is no league or no tables keeps the table count used by the
        // outer loop's !! non-null.
        if (data?.league == null || data?.league?.tables.isNullOrEmpty()) {
            return
        }

        for (index1 in 0 until data?.league?.tables?.size!!) {
            for (index2 in 0 until data?.league?.tables?.get(index1)?.teams?.size!!) {
                // Example: with teamHomeId "A" and teamAwayId "B", a table listing teams A, C, B
                // gets isTextBold = 1 on its first and third rows; the flag is only ever set here,
                // never cleared.
                if (data?.league?.tables?.get(index1)?.teams?.get(index2)?.teamId == teamHomeId || data?.league?.tables?.get(
                        index1
                    )?.teams?.get(index2)?.teamId == teamAwayId
                ) {
                    data?.league?.tables?.get(index1)?.teams?.get(
                        index2
                    )?.isTextBold = 1
                }
            }
        }
    }

    override fun onTabSelected() {
        super.onTabSelected()

        AnalyticsWrapper.setUserProperty("feature_dm_standings", "visited")
    }

    override fun getScreen(): Screen
        = Screen.DETAIL_MATCH_STANDINGS

    override fun callEndpointInMainInterval() {
        val viewModel = this.viewModel ?: return
        val sport = getSport()
        val stageId = this.stageId

        // A missing stage ID is reported, the request is still made
        if (stageId == null) {
            ErrorReporter.reportMissingData(sport, Type.STAGE, null, "Missing stage ID for match ID: $matchId")
        }

        // postValue hands the Stage to the main thread, so the response callback may run on any
        // thread.
        val responseInterface = { stage: Stage? -> viewModel.result?.postValue(stage) }

        // The listener casts the raw response to Stage before passing it on; if the service
        // returns no call, nothing is queued.
        ApiCalls.primaryService.getStageLeagueInfo(LocaleHelper.language2, sport.getBackendSport(), stageId)
            ?.enqueue(DispatchAdapter(26, ResponseListener { responseInterface(it as Stage?) }))
    }

    companion object {

        /**
         * Each value goes under the key that initArguments reads; the sport ID is stored under a
         * key this class does not read itself.
         */
        fun getInstance(
            sportId: Int,
            matchId: String?,
            stageId: String?,
            teamHomeId: String?,
            teamAwayId: String?
        ): MatchDetailChildStandingsFragment {
            val fragment = MatchDetailChildStandingsFragment()

            val args = Bundle()

            args.putInt("ARG_SPORT_ID", sportId)
            args.putString("ARG_MATCH", matchId)
            args.putString("ARG_STAGE", stageId)
            args.putString("ARG_TEAM_HOME", teamHomeId)
            args.putString("ARG_TEAM_AWAY", teamAwayId)

            fragment.arguments = args

            return fragment
        }
    }
}
