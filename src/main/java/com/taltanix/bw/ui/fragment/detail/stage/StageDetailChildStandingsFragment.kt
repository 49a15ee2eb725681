/*
 * Standings tab for a stage that reuses BaseChildStandingsFragment and supplies only its screen
 * and the stage id from its arguments.
 */
package com.taltanix.bw.ui.fragment.detail.stage

import android.os.Bundle
import com.taltanix.bw.ui.fragment.base.BaseChildStandingsFragment
import com.mivenix.favourites.data.enums.Screen

class StageDetailChildStandingsFragment : BaseChildStandingsFragment() {

    override fun getScreen(): Screen {
        return Screen.DETAIL_STAGE_STANDINGS
    }

    override fun initArguments() {
        super.initArguments()
        // The key must match the one written in getInstance; requireArguments throws if no
        // arguments were set.
        stageId = requireArguments().getString("ARG_STAGE")
    }

    companion object {
        fun getInstance(sportId: Int, stageId: String?): StageDetailChildStandingsFragment {
            val fragment = StageDetailChildStandingsFragment()
            val args = Bundle()
            args.putInt("ARG_SPORT_ID", sportId)
            args.putString("ARG_STAGE", stageId)
            fragment.arguments = args
            return fragment
        }
    }
}
