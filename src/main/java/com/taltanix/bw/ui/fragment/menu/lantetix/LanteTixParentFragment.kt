/*
 * Hosts the betting-tools screen: a toolbar with a back action, a sport selector and a tabbed
 * ViewPager2 of child fragments. initViews fixes the order of setup: it forces the selected sport
 * to SOCCER, builds the selector and toolbar, fills the fragment list, then binds the pager and
 * hides the ad banner.
 */
package com.taltanix.bw.ui.fragment.menu.lantetix

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding2.TabPagerBinding
import com.google.android.material.tabs.TabLayout
import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.data.enums.MenuStateEnum
import com.taltanix.bw.root.R
import com.taltanix.bw.ui.fragment.base.BaseParentFragment
import com.mivenix.favourites.data.enums.Screen
import com.mivenix.favourites.data.enums.Sport
import app.core.SportUtils as SportPreferences
import app.remoteconfig2.RemoteConfigs
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

open class LanteTixParentFragment : BaseParentFragment<TabPagerBinding>() {

    /**
     * Only delegates to the base implementation.
     */
    override fun changeSport(sport: Sport) {
        super.changeSport(sport)
    }

    /**
     * Returns null because this container reports no screen of its own.
     */
    override fun getScreen(): Screen? {
        return null
    }

    override fun initFragments() {
        // The guard keeps tabs from being added twice when initViews runs again and the list is
        // already filled.
        if (fragments.isEmpty()) {
            fragments.add(LanteTixChildValueBetsFragment())

            // The trends tab is added only when this config value is exactly 1. Any other value
            // leaves three tabs: value bets, streaks and daily acca.
            if (RemoteConfigs.getLanteTixTime() == 1L) {
                fragments.add(LanteTixChildTrendsFragment())
            }

            fragments.add(LanteTixChildStreaksFragment())
            fragments.add(LanteTixChildDailyAccaFragment())
        }
    }

    override fun initViews() {
        initActiveFragment(ActiveFragmentEnum.MENU)
        initSport()
        initToolbar(binding?.toolbar, MenuStateEnum.BACK, getString(R.string.betting_tools))

        // The selector offers these seven sports, and SOCCER, which initSport selects, is not
        // among them.
        initSportSelector(
            binding?.sportSelector?.recyclerView,
            arrayListOf(
                Sport.TENNIS,
                Sport.ICE_HOCKEY,
                Sport.BASKETBALL,
                Sport.CRICKET,
                Sport.AMERICAN_FOOTBALL,
                Sport.RUGBY_UNION,
                Sport.BASEBALL
            )
        )

        // The fragment list is filled before initViewPager sets up the pager.
        initFragments()
        initViewPager()
        showAdsBanner(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TabPagerBinding.inflateTabPager(inflater, container)
        return binding!!.root
    }

    private fun initSport() {
        // changeSport is called only when the stored sport differs, so an already-soccer selection
        // is left alone.
        if (SportPreferences.getSelectedSport() != Sport.SOCCER) {
            changeSport(Sport.SOCCER)
        }
    }

    private fun initViewPager() {
        initViewpager2(binding?.pager?.viewPager, binding?.tabs?.target as TabLayout?, 1)
        // Moves the pager to viewPagerPosition, which the base class holds.
        binding?.pager?.viewPager?.currentItem = viewPagerPosition
    }
}
