/*
 * Shows the detail screen for one stage: a header with image, stage name and category, a favourite
 * star in the toolbar, and a tabbed pager of child fragments. Arguments supply the ids and names,
 * and the view model loads the stage on each main-interval tick or swipe refresh. Each value the
 * view model emits is stored in data; the header is then redrawn and the tabs are built if none
 * exist yet. An analytics event is sent once per instance. The fragments list is cleared when the
 * view is destroyed, so a new view builds its tabs again.
 */
package com.taltanix.bw.ui.fragment.detail.stage

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.TaggedBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.taltanix.bw.R
import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.data.enums.MenuStateEnum
import com.taltanix.bw.data.models.api.main.Stage
import com.taltanix.bw.root.data.models.bus.BusOnSwipeRefresh
import com.taltanix.bw.ui.fragment.base.BaseParentFragment
import com.mivenix.favourites.data.enums.Screen
import com.mivenix.favourites.data.enums.Sport
import app.ui.binding2.PlayerControlsBinding
import databinding.StageDetailParentBinding
import androidx.appcompat.content.res.AppCompatResources
import exceptions.Exceptions
import app.notification.AnalyticsWrapper
import app.notification.FavouritesWrapper
import app.ui.ImageLoader
import app.install.InstallDateTracker
import app.notification.LocaleHelper as CountryProvider
import app.logging.Logger
import app.core.SportUtils
import app.util3.ResourceUtils
import app.viewmodel.StageOddsViewModel
import androidx.viewbinding.ViewBindings
import java.util.Locale

class StageDetailParentFragment : BaseParentFragment<StageDetailParentBinding>() {

    companion object {
        /**
         * Keys must match the ones initArguments reads; note that stageName goes under
         * "league_name" and categoryId under "COUNTRY_ID".
         */
        fun getBundle(
            stageId: String,
            stageName: String,
            categoryId: String,
            categoryName: String
        ): Bundle {
            val bundle = Bundle()
            bundle.putString("stage_id", stageId)
            bundle.putString("league_name", stageName)
            bundle.putString("COUNTRY_ID", categoryId)
            bundle.putString("COUNTRY_NAME", categoryName)
            return bundle
        }


    }

    /**
     * These start empty but become null if initArguments finds a key missing, since
     * Bundle.getString returns null for absent keys.
     */
    private var stageId: String? = ""
    private var stageName: String? = ""
    private var categoryId: String? = ""
    private var categoryName: String? = ""

    /**
     * Latest stage emitted by the view model; it stays null until the first emission.
     */
    private var data: Stage? = null
    /**
     * Index of the player-stats tab, set only when that tab is added, and passed to
     * setTabCustomView.
     */
    private var playerStatsPosition: Int? = null

    /**
     * Makes trackDetail send its event at most once per fragment instance, however many times the
     * stage reloads.
     */
    private var isTracked: Boolean = false

    private var viewModel: StageOddsViewModel? = null

    /**
     * Binds the views by hand: each required child is looked up in turn, and each lookup is nested
     * inside the success of the one before.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_parent_stage_detail, group, false)

        // id holds the view currently looked up; it is reported if that view is missing
        var id = R.id.appBarLayout
        if ((ViewBindings.findChildViewById<View>(view, R.id.appBarLayout) as AppBarLayout?) != null) {
            id = R.id.fragment_coordinator
            val header = ViewBindings.findChildViewById<View>(view, R.id.fragment_coordinator) as LinearLayout?
            if (header != null) {
                id = R.id.tabs
                val tabsView = ViewBindings.findChildViewById<View>(view, R.id.tabs)
                if (tabsView != null) {
                    // The tab layout is wrapped, and initViewPager later reads it back through
                    // target.
                    val tabs = TaggedBinding(13, tabsView as TabLayout)
                    id = R.id.player_controls
                    val playerControlsView = ViewBindings.findChildViewById<View>(view, R.id.player_controls)
                    if (playerControlsView != null) {
                        val playerControls = PlayerControlsBinding.bind(playerControlsView)
                        // The inflated root must be a CoordinatorLayout; any other type fails this
                        // cast rather than reaching the missing-view error.
                        val root: CoordinatorLayout = view as CoordinatorLayout
                        id = R.id.category_text
                        val categoryText = ViewBindings.findChildViewById<View>(view, R.id.category_text) as TextView?
                        if (categoryText != null) {
                            id = R.id.stage_image
                            val stageImage = ViewBindings.findChildViewById<View>(view, R.id.stage_image) as ImageView?
                            if (stageImage != null) {
                                id = R.id.stage_name_text
                                val stageNameText = ViewBindings.findChildViewById<View>(view, R.id.stage_name_text) as TextView?
                                if (stageNameText != null) {
                                    id = R.id.pager
                                    val pager = ViewBindings.findChildViewById<View>(view, R.id.pager) as ViewPager2?
                                    if (pager != null) {
                                        // The binding is assigned only when all required children
                                        // were found.
                                        this.binding = StageDetailParentBinding(root, header, tabs, playerControls, categoryText, stageImage, stageNameText, pager)
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the id of the first missing view into its resource name for the exception message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptying the list reopens the fragments.isEmpty() guard in initFragments, so the next
        // view builds fresh tabs.
        fragments.clear()
    }


    //==================================================================================================================================================================
    //ovveride
    //==================================================================================================================================================================

    override fun callEndpointInMainInterval() {
        super.callEndpointInMainInterval()
        // The `!!` requires initViewModels to have run first; onSwipeRefresh reaches this path
        // too.
        viewModel!!.loadStages(getSport(), stageId)
    }

    override fun getScreen(): Screen
        = Screen.DETAIL_STAGE

    override fun initArguments() {
        super.initArguments()
        this.stageId = requireArguments().getString("stage_id")
        this.stageName = requireArguments().getString("league_name")
        this.categoryId = requireArguments().getString("COUNTRY_ID")
        this.categoryName = requireArguments().getString("COUNTRY_NAME")
        Logger.logArguments("StageDetail", getSport().name, "stageId", stageId)
    }

    override fun initFragments() {
        val data: Stage? = this.data

        // Tabs are built only once per view, and only when a valid stage has loaded and a stage id
        // exists; later emissions skip this branch while fragments is non-empty.
        if (data != null && data.isValid() && stageId != null && fragments.isEmpty()) {
            // Upcoming, results, videos and media come first, always in this order; the optional
            // tabs below are appended after them.
            fragments.add(StageDetailChildUpcomingFragment.getInstance(getSport().id))
            fragments.add(StageDetailChildResultFragment.getInstance(getSport().id))
            fragments.add(StageDetailChildVideosFragment.getInstance(getSport().id, data.categoryName!!, data.stageName!!))
            fragments.add(StageDetailChildMediaFragment.getInstance(getSport().id, data.categoryName!!, data.stageName!!))
            if (data.hasStandings()) {
                // Tennis never gets the standings tab, even when the stage has standings.
                if (getSport() != Sport.TENNIS) {
                    fragments.add(StageDetailChildStandingsFragment.getInstance(getSport().id, stageId))
                }
            }
            if (data.hasDraw()) {
                fragments.add(StageDetailChildDrawFragment.getInstance(getSport().id, stageId))
            }
            // Top scorers also need a period-based sport per SportUtils.isPeriodBased.
            if (data.hasTopScorers() && SportUtils.isPeriodBased(getSport())) {
                fragments.add(StageDetailChildTopScorerFragment.getInstance(getSport().id, stageId))
            }

            if (data.hasPlayerStats()) {
                // The position is the list size just before the add. With the four base tabs plus
                // standings and draw, for example, player stats lands at index 6.
                playerStatsPosition = fragments.size
                fragments.add(StageDetailChildStatsPlayerFragment.getInstance(getSport().id, stageId))
            }
            if (data.hasTeamStats()) {
                fragments.add(StageDetailChildStatsTeamFragment.getInstance(getSport().id, stageId))
            }

            initViewPager()
        } else {
            // Only a stage that loaded but is invalid gets reported; a null stage does nothing
            // here.
            if (data != null && !data.isValid()) {
                Exceptions.reportInvalidStage(getSport(), stageId);
            }
        }
    }

    private fun initViewPager() {
        // Fewer than five tabs gives a limit of 1, otherwise 0. The four base tabs alone give 1,
        // and any optional tab brings the size to 5 or more, which gives 0.
        val offscreenPageLimit = if (fragments.size < 5) 1 else 0
        val binding = binding
        initViewpager2(binding?.pager, binding?.tabs?.target as TabLayout?, offscreenPageLimit)
        // The player-stats index lets that one tab get a custom view.
        setTabCustomView(binding?.tabs?.target as TabLayout?, playerStatsPosition)
        (binding?.tabs?.target as TabLayout?)?.visibility = View.VISIBLE
    }


    override fun initViewModels() {
        super.initViewModels()
        // Scoping the view model to this fragment's own store means the loaded stage survives
        // configuration changes of this fragment.
        viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras,
        ).get(StageOddsViewModel::class.java)
    }

    /**
     * The toolbar must be set up before setFavourite, which reads the favourite button from the
     * player controls binding.
     */
    override fun initViews() {
        initActiveFragment(ActiveFragmentEnum.DETAIL_STAGE)
        initToolbar(binding?.playerControls, MenuStateEnum.DETAIL_MATCH)
        setFavourite()
        setHeader()
        showAdsBanner(false)
    }

    override fun onFavouriteClick() {
        super.onFavouriteClick()
        switchFavourite()
    }

    override fun onSwipeRefresh(busMessageOnSwipeRefresh: BusOnSwipeRefresh?) {
        // A swipe refresh simply reloads the stage through the same path as the interval.
        callEndpointInMainInterval()
    }

    /**
     * Emissions of null show the network error instead of clearing the header or tabs.
     */
    override fun setViewsOnDataChange() {
        if (data != null) {
            setHeader(); initFragments()
        } else showNetworkError()
    }

    override fun subscribeViewModels() {
        // Observing with the view lifecycle owner stops updates after onDestroyView. The order
        // matters: data must be stored before the header and tabs are refreshed and before the
        // analytics event is sent.
        viewModel?.stageLive?.observe(getViewLifecycleOwner(), { value ->
            data = value
            setViewsOnDataChange()
            trackDetail()
        })
    }

    //==================================================================================================================================================================
    //logic
    //==================================================================================================================================================================
    private fun isStageFavourite(): Boolean {
        return FavouritesWrapper.isStageFavourite(getSport(), stageId)
    }

    private fun setFavourite() {
        binding?.playerControls?.favouriteButton?.let {
            // A yellow star marks a favourite stage and a white one a stage that is not.
            val resId = if (isStageFavourite()) R.drawable.ic_star_yellow_24dp_ else R.drawable.ic_star_white_24dp_
            if (resId != 0) {
                // Any failure to load the drawable is swallowed, so the star keeps whatever icon
                // it had.
                try {
                    it.setImageDrawable(AppCompatResources.getDrawable(it.getContext(), resId))
                } catch (ignored: Exception) {}
            }
        }
    }

    private fun setHeader() {
        // The image, name and category come from the arguments, not from the loaded stage, so they
        // show before data arrives.
        ImageLoader.loadStageImage(binding?.stageImage, categoryId)
        binding?.stageNameText?.text = stageName
        binding?.categoryText?.text = categoryName

        binding?.header?.let { headerView ->
            data?.let { stageData ->
                if (stageData.highlighted == 1) {
                    val context = headerView.context
                    // Probes for the gold drawable first, treating a null context, a null result
                    // or a NotFoundException as unavailable.
                    val hasDrawable = context != null && try {
                        ResourceUtils.getDrawableOrNull(context, R.drawable.background_gold) != null
                    } catch (e: Resources.NotFoundException) {
                        false
                    }

                    // Falls back to the gradient when the gold background cannot be loaded
                    if (hasDrawable) {
                        headerView.background = AppCompatResources.getDrawable(headerView.context, R.drawable.background_gold)
                    } else {
                        headerView.background = AppCompatResources.getDrawable(headerView.context, R.drawable.background_button_gradient)
                    }
                }
            }
        }
    }

    private fun switchFavourite() {
        // Toggles by writing the negation of the current stored state, then redraws the star from
        // the stored value.
        FavouritesWrapper.setStageFavourite(getSport(), stageId, !isStageFavourite())
        setFavourite()
    }

    private fun trackDetail() {
        if (!isTracked && data != null) {
            isTracked = true
            val sport = this.getSport()
            // These locals shadow the fields, so the event carries the ids and names from the
            // loaded stage rather than from the arguments.
            val stageId = data?.stageId
            val stageName = data?.stageName
            val categoryId = data?.categoryId
            val categoryName = data?.categoryName
            val bundle = Bundle()
            // The event bundle also carries the install-age bucket and the country code from the
            // locale helper.
            bundle.putString("days_since_install", InstallDateTracker.installDateBucket)
            bundle.putString("id_country", categoryId)
            bundle.putString("id_stage", stageId)
            bundle.putString("country", CountryProvider.countryCode)
            bundle.putString("name_country", categoryName)
            bundle.putString("name_stage", stageName)
            bundle.putString("sport", sport.name)
            // Lowercasing with Locale.ROOT keeps the event name "detail_stage" the same on every
            // device locale, including Turkish.
            AnalyticsWrapper.firebaseAnalytics.a(bundle, "DETAIL_STAGE".lowercase(Locale.ROOT))
        }
    }
}
