/*
 * Hosts three favourites tabs for matches, teams and leagues in a ViewPager2, under a toolbar, a
 * sport selector and an optional ad banner. It owns the SingleLiveDataViewModel that the children
 * fetch through requireParentFragment(). On every emission it rewrites each tab label from that
 * child's getTabTitle().
 */
package com.taltanix.bw.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.binding2.FragmentScoresParentBinding
import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.data.enums.MenuStateEnum
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.taltanix.bw.ui.fragment.base.BaseParentFragment
import app.remoteconfig2.RemoteConfigs
import app.viewmodel.SingleLiveDataViewModel

class FavouritesParentFragment : BaseParentFragment<FragmentScoresParentBinding>() {

   private var updateTitleViewModel: SingleLiveDataViewModel? = null

   override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
   ): View {
      binding = FragmentScoresParentBinding.inflate(inflater, container)
      return binding!!.root
   }

   override fun initViewModels() {
      super.initViewModels()

      // Scoped to this fragment, so any child that resolves it via its parent shares this
      // instance.
      updateTitleViewModel = ViewModelProvider(this)[SingleLiveDataViewModel::class.java]
   }

   override fun initViews() {
      initActiveFragment(ActiveFragmentEnum.FAVOURITES)
      initToolbar(binding?.toolbar, MenuStateEnum.FAVOURITES)
      initSportSelector(binding?.sportSelector?.recyclerView, ArrayList())
      initFragments()
      initViewPager()
      showAdsBanner(RemoteConfigs.isAdsEnabled())
   }

   private fun initViewPager() {
      initViewpager2(
         binding?.pager?.value,
         binding?.tabs?.insertAdapter,
         1
      )
   }

   override fun initFragments() {
      // The guard keeps a second initViews call on the same instance from appending duplicate
      // children.
      if (fragments.isEmpty()) {
         fragments.add(FavouritesChildMatchesFragment())
         fragments.add(FavouritesChildTeamsFragment())
         fragments.add(FavouritesChildLeaguesFragment())
      }
   }

   override fun subscribeViewModels() {
      // The emitted value is not read; each emission only triggers a rebuild of the titles.
      updateTitleViewModel?.loadingState?.observe(viewLifecycleOwner) {
         updateTabTitles()
      }
   }

   private fun updateTabTitles() {
      binding?.tabs?.insertAdapter?.let {
         // Titles are only written when tab and fragment counts match, which keeps index lookups
         // in range. Otherwise they are skipped until the next emission.
         if (it.tabCount == fragments.size){
            for (tabIndex in 0 until it.tabCount){
               setTabText(it.getTabAt(tabIndex), (fragments[tabIndex]).getTabTitle())
            }
         }
      }
   }
}
