/*
 * Shows TV channels as a pager of seven per-day child pages, starting from the start of the
 * current day. The view model loads channels for the first day's range, and each channelStatus
 * value it emits is written into the toolbar title. A date-change bus event moves the start day,
 * empties the page list and rebuilds the pager. When the views are set up, an intro sheet opens if
 * remote config turns the feature on and the stored preference is not "TV_CHANNELS". Time on
 * screen is measured between onStart and onStop.
 */
package com.taltanix.bw.ui.fragment.menu.tvchannels

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.taltanix.bw.R
import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.data.enums.MenuStateEnum
import com.taltanix.bw.root.data.models.bus.BusOnScoresDateChanged
import com.taltanix.bw.ui.fragment.base.BaseParentFragment
import com.mivenix.favourites.data.enums.Screen
import app.ui.binding2.FragmentScoresParentBinding
import app.config.FeatureFlags
import java.util.concurrent.TimeUnit
import app.core.MatchNavigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.notification.AppPreferences
import app.remoteconfig2.FirebaseRemoteConfigHolder
import app.remoteconfig2.HuaweiRemoteConfigHolder
import app.data.DateUtils
import app.viewmodel.TvChannelsViewModel

class TvChannelsParentFragment : BaseParentFragment<FragmentScoresParentBinding>() {

    private var viewModel: TvChannelsViewModel? = null

    /**
     * Start day in millis; page i shows this day plus i days, and date-change events replace it.
     */
    private var day = DateUtils.startOfDayMillis(System.currentTimeMillis())
    private val max = 7

    override fun getScreen(): Screen
        = Screen.MENU_TV_CHANNELS

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun busEvent(event: BusOnScoresDateChanged?) {
        if (event != null) {
            changeViewPager(event.day)
        }
    }

    /**
     * Whole days are added to the start, so pos 3 gives day + 3 × 86,400,000 ms.
     */
    private fun getDay(pos: Int): Long {
        return this.day + TimeUnit.DAYS.toMillis(1) * pos
    }

    private fun changeViewPager(date: Long) {
        this.day = date
        // initFragments only fills an empty list, so without this reset the pages for the old
        // start day would stay.
        fragments = ArrayList()
        initFragments()
        initViewPager()
    }

    private fun initViewPager() {
        initViewpager2(binding?.pager?.value, binding?.tabs?.insertAdapter, 0)
    }

    override fun initViewModels() {
        super.initViewModels()

        // Only page 0's day is loaded, over the range from its local ISO start to its end of day.
        val day = getDay(0)
        viewModel = ViewModelProvider(this)[TvChannelsViewModel::class.java]
        viewModel?.loadTvChannels(DateUtils.formatIsoLocal(day), DateUtils.formatIsoEndOfDay(day))
    }

    override fun initFragments() {
        // The empty check stops repeated setup from adding a second set of pages; when it fills
        // the list, it adds pages 0 to 6 and points the pager back at page 0.
        if (fragments.isEmpty()) {
            for (i in 0 until max) {
                fragments.add(TvChannelsChildFragment.newInstance(getDay(i), 500))
            }
            viewPagerPosition = 0
        }
    }

    override fun initViews() {

        initActiveFragment(ActiveFragmentEnum.MENU)
        initToolbar(binding?.toolbar, MenuStateEnum.BACK, "")
        initSportSelector(binding?.sportSelector?.recyclerView, mutableListOf(), true)

        initFragments()
        initViewPager()
        showAdsBanner(false)

        showFeatureDialog()
    }

    private fun showFeatureDialog() {
        val showGuide = AppPreferences.getString("TV_CHANNELS")
        // The remote config source depends on which services the build uses
        val showFeature = if (FeatureFlags.useFirebase) {
            FirebaseRemoteConfigHolder.remoteConfig.getBoolean("tv_channels")
        } else {
            HuaweiRemoteConfigHolder.huaweiConfig.getValueAsBoolean("tv_channels")
        }
        // A missing stored value also fails the equality check, so the sheet is shown then too.
        if (showFeature && !"TV_CHANNELS".equals(showGuide)) {
            MatchNavigator.navigate(R.id.tvChannelsDialogBottomSheetFragment, null, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each new instance opens on the first day.
        viewPagerPosition = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = FragmentScoresParentBinding.inflate(inflater, container)
        binding = inflated
        return inflated.root
    }

    override fun onStart() {
        super.onStart()
        startDuration()
    }

    override fun onStop() {
        super.onStop()
        stopDuration()
        reportDuration()
    }

    override fun subscribeViewModels() {
        viewModel?.channelStatus?.observe(viewLifecycleOwner) {
            // Title is the channels string, " - ", then the emitted status, for example "TV
            // Channels - 12".
            binding?.toolbar?.titleText?.text = "${getString(R.string.bw_tv_channels)} - $it"
        }
    }
}
