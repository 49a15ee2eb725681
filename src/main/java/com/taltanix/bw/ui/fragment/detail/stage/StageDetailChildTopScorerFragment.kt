/*
 * Defines a tab fragment that inherits all behaviour from BaseChildTopScorersFragment and only
 * reports DETAIL_STAGE_TOP_SCORERS as its screen.
 */
package com.taltanix.bw.ui.fragment.detail.stage

import android.os.Bundle

import com.taltanix.bw.ui.fragment.base.BaseChildTopScorersFragment
import com.mivenix.favourites.data.enums.Screen

class StageDetailChildTopScorerFragment : BaseChildTopScorersFragment() {
    override fun getScreen(): Screen
        = Screen.DETAIL_STAGE_TOP_SCORERS

    companion object {
        fun getInstance(
            sportId: Int,
            stageId: String?,
        )
            : StageDetailChildTopScorerFragment {
            // Built by hand with sport id and stage id as arguments, under the keys that the team
            // stats fragment uses.
            val fragment = StageDetailChildTopScorerFragment()
            val args = Bundle()
            args.putInt("ARG_SPORT_ID", sportId)
            args.putString("ARG_STAGE", stageId)
            fragment.arguments = args
            return fragment
        }
    }
}
