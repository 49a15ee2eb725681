/*
 * Adds a top scorers tab to the match detail screen on top of the shared base fragment. It
 * supplies only the screen identifier, an analytics mark when the tab is selected, and a factory
 * for the arguments.
 */
package com.taltanix.bw.ui.fragment.detail.match

import android.os.Bundle
import com.taltanix.bw.ui.fragment.base.BaseChildTopScorersFragment
import com.mivenix.favourites.data.enums.Screen
import app.notification.AnalyticsWrapper

class MatchDetailChildTopScorersFragment : BaseChildTopScorersFragment() {

    override fun onTabSelected() {
        super.onTabSelected()

        AnalyticsWrapper.setUserProperty("feature_dm_top_scorers", "visited")
    }

    override fun getScreen(): Screen
        = Screen.DETAIL_MATCH_TOP_SCORERS

    companion object {

        /**
         * Puts the sport ID and stage ID under the same keys the standings fragment uses.
         */
        fun getInstance(
            sportId: Int,
            stageId: String
        ): MatchDetailChildTopScorersFragment {
            val fragment = MatchDetailChildTopScorersFragment()

            val args = Bundle()

            args.putInt("ARG_SPORT_ID", sportId)
            args.putString("ARG_STAGE", stageId)

            fragment.arguments = args

            return fragment
        }
    }
}
