/*
 * A parent screen that shows two child pages, live and upcoming, in a tabbed ViewPager2, and sets
 * up the toolbar, the sport selector and the ad banner. initViews must call initFragments before
 * initViewPager so the pager is built over a filled list. Three view models are scoped to this
 * fragment and observed with the view lifecycle owner. A parent loading-state emission, or a tab
 * selection, rewrites every tab title from its child's getTabTitle(). Live-count and upcoming
 * error emissions only set readiness flags.
 */
package com.taltanix.bw.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.data.enums.MenuStateEnum
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.taltanix.bw.ui.fragment.base.BaseParentFragment
import app.ui.binding2.FragmentScoresParentBinding
import app.viewmodel.LiveGamesViewModel
import app.viewmodel.SingleLiveDataViewModel
import app.viewmodel.TwoLiveDataViewModel
import app.remoteconfig2.RemoteConfigs
import java.util.ArrayList

class LiveParentFragment : BaseParentFragment<FragmentScoresParentBinding>() {

    /**
     * All three are null until initViewModels runs, which is why subscribeViewModels reaches them
     * through ?. calls.
     */
    private var parentViewModel: SingleLiveDataViewModel? = null
    private var childLiveViewModel: LiveGamesViewModel? = null
    private var childUpcomingViewModel: TwoLiveDataViewModel? = null

    /**
     * Both flags turn true on the first emission of their stream and are never reset or read in
     * this class.
     */
    private var isUpcomingReady: Boolean = false
    private var isLiveReady: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflated = FragmentScoresParentBinding.inflate(inflater, container)
        binding = inflated
        return inflated.root
    }

    override fun initViews() {
        initActiveFragment(ActiveFragmentEnum.LIVE)
        initToolbar(binding?.toolbar, MenuStateEnum.LIVE)
        // The selector starts with an empty list.
        initSportSelector(binding?.sportSelector?.recyclerView, ArrayList())
        initFragments()
        initViewPager()
        showAdsBanner(RemoteConfigs.isAdsEnabled())
    }

    override fun initViewModels() {
        super.initViewModels()
        // viewModels
        parentViewModel = ViewModelProvider(this)[SingleLiveDataViewModel::class.java]
        childLiveViewModel = ViewModelProvider(this)[LiveGamesViewModel::class.java]
        childUpcomingViewModel = ViewModelProvider(this)[TwoLiveDataViewModel::class.java]
    }

    override fun subscribeViewModels() {
        parentViewModel?.loadingState?.observe(viewLifecycleOwner) { onParentReadyChanged(it) }
        childLiveViewModel?.countLiveData?.observe(viewLifecycleOwner) { onLiveReadyChanged(it) }
        childUpcomingViewModel?.errorState?.observe(viewLifecycleOwner) { onUpcomingReadyChanged(it) }
    }

    override fun initFragments() {
        // The guard keeps the list at exactly two children if initViews runs again on the same
        // instance, instead of appending a second pair.
        if (fragments.isEmpty()) {
            fragments.add(LiveChildLiveFragment())
            fragments.add(LiveChildUpcomingFragment())
        }
    }

    override fun onTabSelected(position: Int) {
        super.onTabSelected(position)
        updateTabTitles()
    }

    private fun initViewPager() {
        initViewpager2(binding?.pagerHolder?.value, binding?.tabs?.insertAdapter, 1)
        // The offscreen limit comes from the base class and is applied after the pager is set up
        // with its tabs.
        binding?.pagerHolder?.value?.offscreenPageLimit = viewPagerOffscreenPageLimit
    }

    /**
     * Locks on this fragment instance, because titles are refreshed from both tab selection and
     * the LiveData observer.
     */
    @Synchronized
    private fun updateTabTitles() {
        val tabLayout = binding?.tabs?.insertAdapter
        // Titles are written only when tab count equals fragment count, since tab i is paired with
        // fragments[i]. With two fragments and zero tabs not yet created, nothing happens.
        if (tabLayout != null && tabLayout.tabCount == fragments.size) {
            for (i in 0 until tabLayout.tabCount) {
                setTabText(tabLayout.getTabAt(i), (fragments[i]).getTabTitle())
            }
        }
    }

    /**
     * The Boolean is ignored, so any emission, including null, refreshes the titles.
     */
    fun onParentReadyChanged(ready: Boolean?) {
        updateTabTitles()
    }

    fun onLiveReadyChanged(count: Int?) {
        isLiveReady = true
    }

    fun onUpcomingReadyChanged(upcoming: Int?) {
        isUpcomingReady = true
    }
}
