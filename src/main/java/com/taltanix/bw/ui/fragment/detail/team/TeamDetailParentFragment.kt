/*
 * Shows a team's detail screen: a header filled from the fragment arguments, a favourite toggle in
 * the toolbar, and a tabbed pager whose pages depend on the sport and on what the loaded
 * TeamDetail contains. onCreateView binds the layout by hand, and initArguments reads the team id,
 * name and country. callEndpointInMainInterval, which swipe refresh also calls, asks
 * TeamDetailViewModel to load the detail. The observer in subscribeViewModels stores the result in
 * data, builds the tabs once and sends one analytics event. The favourite state is not cached: it
 * is read from FavouritesWrapper each time the icon is drawn.
 */
package com.taltanix.bw.ui.fragment.detail.team

import androidx.core.content.ContextCompat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import exceptions.Exceptions
import app.install.InstallDateTracker
import app.notification.LocaleHelper as CountryProvider
import app.logging.Logger
import app.notification.AnalyticsWrapper
import app.notification.FavouritesWrapper
import app.ui.ImageLoader
import app.ui.binding.TaggedBinding
import app.ui.binding2.PlayerControlsBinding
import app.ui.binding2.TeamDetailBinding
import app.viewmodel.TeamDetailViewModel
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.taltanix.bw.R
import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.data.enums.MenuStateEnum
import com.taltanix.bw.data.models.detail.TeamDetail
import com.taltanix.bw.root.data.models.bus.BusOnSwipeRefresh
import com.taltanix.bw.ui.fragment.base.BaseParentFragment
import com.mivenix.favourites.data.enums.Screen
import com.mivenix.favourites.data.enums.Sport
import java.util.Locale

class TeamDetailParentFragment : BaseParentFragment<TeamDetailBinding>() {
    /**
     * Read from the fragment arguments in initArguments. argTeamId is needed to build the tabs and
     * is passed to the loader, the image loader and the favourites calls.
     */
    private var argTeamId:String? = null
    private var argTeamName:String? = null
    private var argTeamCountry:String? = null

    private var viewModel: TeamDetailViewModel? = null

    private var data: TeamDetail? = null

    /**
     * Set on the first non-null detail, so the analytics event fires at most once per fragment
     * instance even though refreshes deliver data again.
     */
    private var isTracked = false
    /**
     * Index of the player stats tab within fragments, or -1 when no such tab was added; it is
     * passed to setTabCustomView.
     */
    private var playerStatsPosition = -1

    override fun getScreen(): Screen {
        return Screen.DETAIL_TEAM
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val view = inflater.inflate(2131558687, group, false)
        // Id of the view currently being bound, reported if the layout lacks it
        var id = 2131361907
        // Each required child is looked up in turn, and id is moved on before each lookup, so a
        // missing view is named exactly in the exception below.
        if (ViewBindings.findChildViewById<AppBarLayout>(view, 2131361907) != null) {
            id = 2131362193
            val tabsView = ViewBindings.findChildViewById<View>(view, 2131362193)
            if (tabsView != null) {
                val tabs = TaggedBinding(13, tabsView as TabLayout)
                id = 2131362200
                val toolbarView = ViewBindings.findChildViewById<View>(view, 2131362200)
                if (toolbarView != null) {
                    val toolbar = PlayerControlsBinding.bind(toolbarView)
                    val root = view as CoordinatorLayout
                    id = 2131363459
                    val countryText = ViewBindings.findChildViewById<TextView>(view, 2131363459)
                    if (countryText != null) {
                        id = 2131363464
                        val teamImage = ViewBindings.findChildViewById<ImageView>(view, 2131363464)
                        if (teamImage != null) {
                            id = 2131363465
                            val nameText = ViewBindings.findChildViewById<TextView>(view, 2131363465)
                            if (nameText != null) {
                                id = 2131363688
                                val pager = ViewBindings.findChildViewById<ViewPager2>(view, 2131363688)
                                if (pager != null) {
                                    // Reached only when every lookup succeeded; the
                                    // CoordinatorLayout root becomes the fragment's view.
                                    binding = TeamDetailBinding(teamImage, countryText, nameText, root, pager, tabs, toolbar)
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from the first failed lookup, with id still holding that view's id; for example,
        // if the pager is missing, the message names the pager.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initArguments() {
        super.initArguments()
        // requireArguments throws if the fragment has no arguments; an absent key still leaves the
        // field null.
        argTeamId = requireArguments().getString("ARG_TEAM_ID")
        argTeamName = requireArguments().getString("ARG_TEAM_NAME")
        argTeamCountry = requireArguments().getString("ARG_TEAM_COUNTRY")
        Logger.logArguments(TAG, getSport().name, "teamId", argTeamId)
    }

    override fun initViewModels() {
        super.initViewModels()
        // Scoped to this fragment, so the same model instance is returned across configuration
        // changes while the fragment lives.
        viewModel = ViewModelProvider(this)[TeamDetailViewModel::class.java]
    }

    override fun initViews() {
        initActiveFragment(ActiveFragmentEnum.DETAIL_TEAM)
        initToolbar(binding?.toolbar, MenuStateEnum.DETAIL_TEAM)
        // setFavourite and setHeader go through binding, so this has to run after onCreateView has
        // set it.
        setFavourite()
        setHeader()
        showAdsBanner(false)
    }


    override fun onSwipeRefresh(busOnSwipeRefresh: BusOnSwipeRefresh?) {
        callEndpointInMainInterval()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // initFragments fills the list only when it is empty, so clearing it here lets a recreated
        // view build fresh pages instead of keeping ones tied to the destroyed view.
        fragments.clear()
    }

    override fun callEndpointInMainInterval() {
        super.callEndpointInMainInterval()
        viewModel?.loadTeamDetail(getSport(), argTeamId)
    }

    override fun subscribeViewModels() {
        // The non-null assertion depends on initViewModels having run first.
        viewModel!!.teamDetail.observe(viewLifecycleOwner) { data: TeamDetail ->
            this@TeamDetailParentFragment.data = data
            setViewsOnDataChange()
            // Called on every delivery; trackDetail itself keeps the event from being sent twice.
            trackDetail()
        }
    }

    private fun setHeader() {
        ImageLoader.loadTeamImageWithDefault(binding?.teamImage, getSport(), argTeamId)
        binding?.nameText?.text = argTeamName
        binding?.countryText?.text = argTeamCountry
    }

    private fun switchFavourite() {
        // Writes the inverse of the stored state, then redraws the icon from the stored state, so
        // the icon shows what FavouritesWrapper now reports.
        FavouritesWrapper.setTeamFavourite(
            getActiveSport(),
            argTeamId,
            !isTeamFavourite
        )
        setFavourite()
    }

    private fun setFavourite() {
        // Returns without drawing when there is no binding or the toolbar has no favourite button.
        val favouriteImageView = binding?.toolbar?.favouriteButton ?: return
        val id = if (isTeamFavourite) R.drawable.ic_heart_filled else R.drawable.ic_heart_empty
        if (id != 0) {
            try {
                val drawable = ContextCompat.getDrawable(favouriteImageView.context, id)
                favouriteImageView.setImageDrawable(drawable)
            } catch (e: Exception) {
            }
        }
    }

    override fun onFavouriteClick() {
        super.onFavouriteClick()
        switchFavourite()
    }

    /**
     * Recomputed on each access and keyed by getActiveSport, while loading and tab creation use
     * getSport.
     */
    private val isTeamFavourite: Boolean
        get() = FavouritesWrapper.isTeamFavourite(getActiveSport(), argTeamId)

    override fun setViewsOnDataChange() {
        if (data != null) {
            initFragments()
        } else {
            showNetworkError()
        }
    }

    private fun trackDetail() {
        if (!isTracked && data != null) {
            isTracked = true
            // Parameters for the single detail event; the name is lowercased with Locale.ROOT, so
            // it does not change with the device locale.
            val bundle = Bundle()
            bundle.putString("days_since_install", InstallDateTracker.installDateBucket)
            bundle.putString("id_team", argTeamId)
            bundle.putString("country", CountryProvider.countryCode)
            bundle.putString("name_team", argTeamName)
            bundle.putString("sport", getSport().name)
            AnalyticsWrapper.firebaseAnalytics.a(bundle, "DETAIL_TEAM".lowercase(Locale.ROOT))
        }
    }

    override fun initFragments() {
        // Tabs are built only for valid data with a team id, and only while the list is empty, so
        // later refreshes leave existing pages untouched. Valid data without a team id does
        // nothing.
        if (data?.isValid == true && argTeamId != null) {
            if (fragments.isEmpty()) {
                // American football and baseball get neither the upcoming tab nor the results tab.
                if (getSport() != Sport.AMERICAN_FOOTBALL && getSport() != Sport.BASEBALL) {
                    fragments.add(
                        TeamDetailChildUpcomingFragment.getInstance(
                            getSport().id
                        )
                    )
                }
                if (getSport() != Sport.AMERICAN_FOOTBALL && getSport() != Sport.BASEBALL) {
                    fragments.add(
                        TeamDetailChildResultFragment.getInstance(
                            getSport().id,
                            argTeamId!!
                        )
                    )
                }
                fragments.add(
                    TeamDetailChildVideosFragment.getInstance(
                        getSport().id,
                        argTeamId!!
                    )
                )
                fragments.add(
                    TeamDetailChildMediaFragment.getInstance(
                        getSport().id,
                        argTeamId!!
                    )
                )
                // The squad tab is left out for cricket even when the data has a squad.
                if (getSport() != Sport.CRICKET && data!!.hasSquad()) {
                    fragments.add(
                        TeamDetailChildSquadFragment.getInstance(
                            getSport().id
                        )
                    )
                }
                if (data!!.hasPlayerStats()) {
                    // Read before the add, so it equals the new tab's index; for example, baseball
                    // with a squad and stats gets videos, media, squad and stats tabs, so this is
                    // 3.
                    playerStatsPosition = fragments.size
                    fragments.add(
                        TeamDetailChildStatsPlayerFragment.getInstance(
                            getSport().id,
                            argTeamId!!
                        )
                    )
                }
                initViewPager()
            }
        } else if (data != null && !data!!.isValid) {
            Exceptions.reportInvalidTeam(getSport(), argTeamId)
        }
    }

    private fun initViewPager() {
        // True when fewer than five tabs were added. The baseball example gives four tabs and
        // true, while a sport that passes every check, with a squad and stats, gets six tabs and
        // false.
        val userInput = fragments.size < 5
        initViewpager2(binding?.pager, binding?.tabs?.target as TabLayout?, userInput)
        setTabCustomView(binding?.tabs?.target as TabLayout?, playerStatsPosition)
        (binding?.tabs?.target as TabLayout?)?.visibility = View.VISIBLE
    }

    companion object {
        private const val TAG = "TeamDetail"
    }
}
