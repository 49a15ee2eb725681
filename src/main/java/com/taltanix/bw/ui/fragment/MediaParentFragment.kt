/*
 * Hosts the media section. It marks the media menu item active, sets up the toolbar and sport
 * selector, fills the child tab fragments and binds them to a ViewPager2 with a TabLayout, then
 * shows the ad banner. initFragments runs before initViewPager, so the shared fragments list is
 * already populated when the pager is set up. The set of tabs depends on remote configuration: a
 * non-empty fans URL adds a fans tab, and a remote boolean decides whether that tab comes before
 * the news tab.
 */
package com.taltanix.bw.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import app.remoteconfig2.FirebaseRemoteConfigHolder
import app.remoteconfig2.HuaweiRemoteConfigHolder
import app.remoteconfig2.RemoteConfigs
import app.config.FeatureFlags
import app.ui.binding2.TabPagerBinding
import com.google.android.material.tabs.TabLayout
import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.data.enums.MenuStateEnum
import com.taltanix.bw.ui.fragment.base.BaseParentFragment

import java.util.ArrayList

class MediaParentFragment : BaseParentFragment<TabPagerBinding>() {

    override fun initViews() {
        // Mark the media menu navigation item as active
        initActiveFragment(ActiveFragmentEnum.MEDIA)

        // Setup toolbar
        initToolbar(
            binding?.toolbar,
            MenuStateEnum.MEDIA
        )

        // Setup sports selector
        initSportSelector(binding?.sportSelector?.recyclerView, ArrayList())

        // Init main fragments
        initFragments()

        // Init main view pager
        initViewPager()

        // Show banner
        showAdsBanner(false)
    }

    private fun initViewPager() {
        initViewpager2(
            binding?.pager?.value,
            binding?.tabs?.target as TabLayout?,
            1
        )
    }

    override fun initFragments() {
        // Initialize fragments only once
        if (fragments.isEmpty()) {
            val listOfFans = RemoteConfigs.getNewsBetwayFansUrl()
            // The same key is read from whichever remote config source
            // FeatureFlags.useFirebase selects.
            val showFansFirst: Boolean = if (FeatureFlags.useFirebase) {
                FirebaseRemoteConfigHolder.remoteConfig.getBoolean("news_show_fans_first")
            } else {
                HuaweiRemoteConfigHolder.huaweiConfig.getValueAsBoolean("news_show_fans_first")
            }

            // There are three possible layouts. A non-empty fans URL with the flag true gives
            // fans, news, social, videos. A non-empty URL with the flag false gives news, fans,
            // social, videos. An empty URL gives news, social, videos with no fans tab. The flag
            // is read in every case but only matters in the first two.
            if (listOfFans.isNotEmpty()) {
                if (showFansFirst) {
                    fragments.apply {
                        add(MediaChildBetwayFansFragment())
                        // Only the news tab receives an argument, the current sport id at
                        // creation; the other tabs are built without arguments.
                        add(MediaChildNewsFragment.newInstance(getSport().id))
                        add(MediaChildSocialFragment())
                        add(MediaChildVideosFragment())
                    }
                } else {
                    fragments.apply {
                        add(MediaChildNewsFragment.newInstance(getSport().id))
                        add(MediaChildBetwayFansFragment())
                        add(MediaChildSocialFragment())
                        add(MediaChildVideosFragment())
                    }
                }
            } else {
                fragments.apply {
                    add(MediaChildNewsFragment.newInstance(getSport().id))
                    add(MediaChildSocialFragment())
                    add(MediaChildVideosFragment())
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TabPagerBinding.inflateTabPager(inflater, container)
        // The non-null assertion holds because binding is assigned on the line above.
        return binding!!.root
    }
}
