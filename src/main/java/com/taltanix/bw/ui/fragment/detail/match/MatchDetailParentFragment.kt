/*
 * Shows the detail screen for a single match. It reads the match, stage and sport ids from the
 * arguments, builds the header and tab bindings by hand from the inflated layout, and requests the
 * full match on a repeating interval. Matches come back through detaViewModel.matchLiveData into
 * onDataSignal. That method stores the match in data, redraws the header, status and favourite
 * icons through setViewsOnDataChange, builds the child-tab list once per view, and hands match and
 * season stats to statViewModel. The request interval is short while the match is live and long
 * otherwise. While initFragments adds tabs it records the index of several of them, so event-bus
 * "see all" events can move the pager straight to that tab.
 */
package com.taltanix.bw.ui.fragment.detail.match

import com.taltanix.bw.app.App
import androidx.core.view.isVisible
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.dispatch.DispatchAdapter as ApiCallback
import http.enqueue
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.data.enums.MatchesListType
import com.taltanix.bw.data.enums.MenuStateEnum
import com.taltanix.bw.data.enums.MenuStatsLevel1Enum
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.data.models.api.main.Team
import com.taltanix.bw.root.data.constants.RootConfig
import com.taltanix.bw.root.data.enums.MatchOverallStatusEnum
import com.taltanix.bw.root.data.models.bus.BusEventOnSeeAllMatchStats
import com.taltanix.bw.root.data.models.bus.BusEventOnSeeAllSeasonStats
import com.taltanix.bw.root.data.models.bus.BusOnSeeAllForms
import com.taltanix.bw.root.data.models.bus.BusOnSeeAllH2H
import com.taltanix.bw.root.data.models.bus.BusOnSeeAllOdds
import com.taltanix.bw.root.data.models.bus.BusOnSeeAllPlayByPlay
import com.taltanix.bw.root.data.models.bus.BusOnSeeAllStandings
import com.taltanix.bw.root.data.models.bus.BusOnSeeAllTopScorers
import com.taltanix.bw.root.data.models.bus.BusOnSwipeRefresh
import com.taltanix.bw.root.data.models.bus.BusOnUserChat
import com.taltanix.bw.root.wrapper.FontWrapper
import com.taltanix.bw.ui.activity.MainActivity
import com.taltanix.bw.ui.fragment.base.BaseParentFragment
import com.mivenix.favourites.data.enums.MatchTypeEnum
import com.mivenix.favourites.data.enums.Screen
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.favourites.data.enums.match.MatchOverallStatus
import com.mivenix.favourites.data.enums.match.MatchStatus
import com.mivenix.favourites.data.enums.odds.OutcomeIdentifier
import com.mivenix.odds.data.constants.OddsConfig
import com.mivenix.odds.data.enums.OddsRemoteConfig
import com.mivenix.predictions.io.viewmodel.PredictionsViewModel
import app.remoteconfig2.RemoteConfigs
import app.ui.binding2.FragmentMatchDetailBinding
import databinding.HeaderCricketBinding
import databinding.HeaderMatchDetailBinding
import app.ui.binding2.PlayerControlsBinding as ToolbarDetailBinding
import app.data.DateUtils as DateFormatUtils
import app.config.FeatureFlags
import app.core.MatchNavigator
import app.core.RefreshIntervals
import app.core.SportUtils
import app.core.TeamOrderHelper
import app.core.UserSession
import app.remoteconfig.ImageBinder
import app.install.InstallDateTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.binding.TaggedBinding as MergedBinding
import app.logging.Logger
import app.match.list.MatchStatusFormatter
import app.match.list.WidgetToggleListener as OptaWidgetClickListener
import app.match.list.MatchTeamClickListener as TeamClickListener
import matchheader.WinOddsFormatterMatchDetail
import app.api.ApiCalls
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.features.PredictorRegisterListener
import reports.MatchErrorLogger
import responses.MatchDetailCallback
import app.ui2.ViewHelpers as TeamLookup
import app.util2.AppUtils as DateTimeUtils
import app.viewmodel.MatchDetailViewModel
import viewmodels.RefreshViewModel
import app.viewmodel.MatchStatsViewModel
import app.ui.ImageLoader
import app.ui.SwitchWebViewClient as OptaWebViewClient
import app.notification.AnalyticsWrapper
import app.notification.FavouritesWrapper
import app.notification.LocaleHelper as SettingsWrapper

/**
 * The type argument ties the base class's binding property to FragmentMatchDetailBinding, which
 * onCreateView assigns. Most methods reach views through binding?. or binding!!, so they must run
 * after the view is created and before onDestroyView.
 */
class MatchDetailParentFragment : BaseParentFragment<FragmentMatchDetailBinding>() {
    /**
     * Latest match delivered by onDataSignal. It is null until the first response arrives, and
     * every view setter below reads it, so nothing is drawn before then.
     */
    private var data: Match? = null

    /**
     * Read once from the arguments. Many calls use matchId!!, so a missing MATCH_ID_KEY fails on
     * the first request or tab build rather than here.
     */
    private var matchId: String? = null
    private var stageId: String? = null
    /**
     * getInt yields 0 when the key is absent. initArguments treats 0 as "keep the currently
     * selected sport".
     */
    private var sportId: Int? = null

    /**
     * All four view models are created by createViewModel in initViewModels. They are lateinit, so
     * that call must come before subscribeViewModels or any endpoint call touches them.
     */
    private lateinit var refrViewModel: RefreshViewModel
    private lateinit var detaViewModel: MatchDetailViewModel
    private lateinit var predViewModel: PredictionsViewModel
    private lateinit var statViewModel: MatchStatsViewModel

    /**
     * Kept outside the fragments list and never reset in onDestroyView. When the view is recreated
     * and initFragments rebuilds the list, the same odds fragment instance is added again instead
     * of a new one.
     */
    private var oddsFragment: MatchDetailChildOddsFragment? = null

    /**
     * The four team-favourite flags follow the slot numbering of setFavouriteTeam. setFavourite
     * reloads them from FavouritesWrapper on every data change, and a tap flips the matching flag
     * locally before it is persisted.
     */
    private var isAwayTeam1Favourite = false
    private var isAwayTeam2Favourite = false
    private var isHomeTeam1Favourite = false
    private var isHomeTeam2Favourite = false
    /**
     * Live state seen in the last match. setInterval compares it with each new match to decide
     * whether to restart polling, and getMainRefreshInterval picks the short or long interval from
     * it.
     */
    private var isMatchLive = false
    /**
     * Set on the first tracked match and never cleared, so the analytics event fires once per
     * fragment instance even across view recreation.
     */
    private var isTracked = false
    /**
     * Guards the Opta web view setup in setHeader so the widget page is loaded and configured only
     * once, not on every data refresh.
     */
    private var isWidgetSet = false

    //SCROLL TO VIEW
    private var standTabPosition: Int? = null
    /**
     * Each position is the index in fragments where that tab was added, taken as fragments.size
     * just before the add. A position is null when the tab was not added, and scrollToTab then
     * does nothing. onDestroyView resets all of them because the list is rebuilt.
     */
    private var statsTabPosition: Int? = null
    private var oddsTabPosition: Int? = null
    private var pbpTabPosition: Int? = null
    private var formsTabPosition: Int? = null
    /**
     * Besides scrolling, this index decides where setTabCustomView applies and when onTabSelected
     * shows the chat input field.
     */
    private var commeTabPosition: Int? = null
    private var topScTabPosition: Int? = null

    // ===========================
    // LIFECYCLE
    // ===========================


    override fun initViewModels() {
        // The base class runs first so anything it prepares exists before the four view models are
        // fetched.
        super.initViewModels()
        // Each call infers its type from the lateinit field it is assigned to, through the reified
        // createViewModel.
        refrViewModel = createViewModel()
        detaViewModel = createViewModel()
        predViewModel = createViewModel()
        statViewModel = createViewModel()
    }

    override fun initArguments() {
        super.initArguments()
        // requireArguments throws IllegalStateException if the fragment was created without a
        // bundle. getString returns null for a missing key.
        matchId = requireArguments().getString("MATCH_ID_KEY")
        stageId = requireArguments().getString("STAGE_ID_KEY")
        sportId = requireArguments().getInt("SPORT_ID_KEY")

        // A sport switch happens only for a non-zero id that differs from the selected one. For
        // example, 0 (no key) or the already selected id leaves the activity untouched. The cast
        // throws if the host is not MainActivity.
        if (sportId != 0 && sportId != SportUtils.getSelectedSport().id) {
            (activity as MainActivity).changeSport(Sport.fromId(sportId), false)
        }
        // Runs after the possible switch, so the logged sport name is whatever getSport() returns
        // at that point.
        Logger.log("MatchDetail", getSport().name, "matchId ($matchId)")
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it to the container itself.
        val view = inflater.inflate(2131558679, group, false)
        // requireChild throws NullPointerException naming the resource when an id is missing, so a
        // layout change that drops a view fails here rather than later.
        val appBar = view.requireChild<AppBarLayout>(2131361907)
        view.requireChild<CollapsingToolbarLayout>(2131362142)
        // The tab layout is wrapped here; later code reads it back through tabs.target and casts
        // it to TabLayout.
        val tabs = MergedBinding(13, view.requireChild<TabLayout>(2131362193))
        val toolbar = ToolbarDetailBinding.bind(view.requireChild<View>(2131362200))
        // The inflated root itself must be a CoordinatorLayout. It becomes the binding's root and
        // the view returned to the framework.
        val coordinatorLayout = view as CoordinatorLayout
        val headerView = view.requireChild<View>(2131362446)
        // Arguments are positional and must follow the binding constructor's parameter order
        // exactly. Two views of the same type swapped here would compile and silently bind the
        // wrong widgets.
        val header = HeaderMatchDetailBinding(
            headerView.requireChild<TextView>(2131361891),
            headerView.requireChild<ImageView>(2131361937),
            headerView.requireChild<ImageView>(2131361938),
            headerView.requireChild<ImageView>(2131361939),
            headerView.requireChild<RelativeLayout>(2131361940),
            headerView.requireChild<ImageView>(2131361941),
            headerView.requireChild<TextView>(2131361942),
            headerView.requireChild<RelativeLayout>(2131361943),
            headerView.requireChild<ImageView>(2131361944),
            headerView.requireChild<ImageView>(2131361945).also { headerView.requireChild<RelativeLayout>(2131361946) },
            headerView.requireChild<ImageView>(2131361947),
            headerView.requireChild<TextView>(2131361948),
            headerView.requireChild<TextView>(2131361975),
            headerView.requireChild<LinearLayout>(2131362279),
            headerView.requireChild<ImageView>(2131362499),
            headerView.requireChild<ImageView>(2131362500),
            headerView.requireChild<ImageView>(2131362501),
            headerView.requireChild<RelativeLayout>(2131362502),
            headerView.requireChild<ImageView>(2131362503),
            headerView.requireChild<TextView>(2131362504),
            headerView.requireChild<RelativeLayout>(2131362505),
            headerView.requireChild<ImageView>(2131362506),
            headerView.requireChild<ImageView>(2131362507).also { headerView.requireChild<RelativeLayout>(2131362508) },
            headerView.requireChild<ImageView>(2131362509),
            headerView.requireChild<TextView>(2131362510),
            headerView.requireChild<TextView>(2131362537),
            headerView.requireChild<TextView>(2131362646),
            headerView.requireChild<TextView>(2131362705),
            headerView.requireChild<LinearLayout>(2131362898),
            headerView.requireChild<ImageView>(2131363116),
            headerView.requireChild<TextView>(2131363117),
            headerView.requireChild<ImageView>(2131363118),
            headerView.requireChild<TextView>(2131363119),
            headerView.requireChild<ImageView>(2131363120),
            headerView.requireChild<TextView>(2131363121),
            headerView as LinearLayout,
            headerView.requireChild<TextView>(2131363467),
            headerView.requireChild<WebView>(2131363717),
            headerView.requireChild<LinearLayout>(2131363725),
            headerView.requireChild<LinearLayout>(2131363726),
            headerView.requireChild<LinearLayout>(2131363728)
        )
        // The cricket header lives in the same layout as the main header. setHeader decides which
        // one is filled, and headerCricket makes its root visible.
        val cricketView = view.requireChild<View>(2131362463)
        // Several ids repeat those used for the main header. Each lookup searches only under
        // cricketView, so they resolve to the cricket header's own views.
        val headerCricket = HeaderCricketBinding(
            cricketView.requireChild<ImageView>(2131361961),
            cricketView.requireChild<TextView>(2131361962),
            cricketView.requireChild<TextView>(2131361964),
            cricketView.requireChild<TextView>(2131362157).also { cricketView.requireChild<ImageView>(2131362376) },
            cricketView.requireChild<ImageView>(2131362377),
            cricketView.requireChild<TextView>(2131362378),
            cricketView.requireChild<TextView>(2131362379),
            cricketView.requireChild<ImageView>(2131362380),
            cricketView.requireChild<TextView>(2131362381),
            cricketView.requireChild<TextView>(2131362382),
            cricketView.requireChild<TextView>(2131362383),
            cricketView.requireChild<ImageView>(2131362523),
            cricketView.requireChild<TextView>(2131362524),
            cricketView.requireChild<TextView>(2131362526),
            cricketView.requireChild<RelativeLayout>(2131362642),
            cricketView.requireChild<TextView>(2131362648),
            cricketView.requireChild<TextView>(2131362705),
            cricketView.requireChild<LinearLayout>(2131362898),
            cricketView.requireChild<ImageView>(2131363116),
            cricketView.requireChild<TextView>(2131363117).also {
                cricketView.requireChild<ImageView>(2131363118)
                cricketView.requireChild<TextView>(2131363119)
            },
            cricketView.requireChild<ImageView>(2131363120),
            cricketView.requireChild<TextView>(2131363121),
            cricketView.requireChild<TextView>(2131363176),
            (cricketView as LinearLayout).also { cricketView.requireChild<WebView>(2131363719) }
        )
        val viewPager = view.requireChild<ViewPager2>(2131363688)
        // binding is assigned before returning, which is why the binding!! on the next line cannot
        // be null.
        binding = FragmentMatchDetailBinding(coordinatorLayout, appBar, tabs, toolbar, header, headerCricket, viewPager)
        return binding!!.coordinatorLayout
    }

    /**
     * Clean-up runs after the base class tears the view down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Posts a bus event that hides the chat input, since the user-comments tab is gone with
        // the view.
        setChatInputFieldVisibility(false)
        // Emptying the list lets initFragments rebuild the tabs when a new view is created,
        // because it builds only when fragments is empty.
        fragments.clear()
        standTabPosition = null
        statsTabPosition = null
        oddsTabPosition = null
        pbpTabPosition = null
        formsTabPosition = null
        commeTabPosition = null
        topScTabPosition = null
    }

    /**
     * Called each second so the status text, including the countdown to kick-off, stays current
     * without a network refresh.
     */
    override fun setViewsEverySecond() {
        super.setViewsEverySecond()
        setStatus()
    }

    /**
     * Does nothing until the UI is ready, and returns from the whole method when the match is null
     * or invalid.
     */
    override fun setViewsOnDataChange() {
        if (!isUiReady()) return
        data.let {
            if (it == null || !it.isValid()) return
            // setInterval runs first so the polling cadence follows the live state before any view
            // work.
            setInterval()
            setFavourite()
            setHeader()
            setStatus()
            // initFragments runs on every data change, but its own empty-list check means the tabs
            // are built only the first time.
            initFragments()
            trackDetail()
            setFeatureVideo()
        }
    }

    // ===========================
    // INIT MAIN
    // ===========================
    override fun initViews() {
        // Tells the base class which screen is active and sets up the detail-match toolbar. The ad
        // banner is hidden on this screen.
        initActiveFragment(ActiveFragmentEnum.DETAIL_MATCH)
        initToolbar(binding?.toolbar, MenuStateEnum.DETAIL_MATCH)
        showAdsBanner(false)
    }

    override fun initFragments() {
        // Copied to a local so the mutable property can be smart-cast after the null and validity
        // checks.
        val data = data
        // Requires a valid match and an empty list. The order of the add calls below is the tab
        // order shown to the user.
        if (data != null && data.isValid() && fragments.isEmpty()) {
            // Cricket scorecard, when present, is always the first tab and needs two teams in
            // data.teams.
            if (getSport() == Sport.CRICKET && data.isScorecard()) {
                fragments.add(
                    MatchDetailChildScorecardFragment.getInstance(
                        getSport().id,
                        matchId!!,
                        data.teams!![0],
                        data.teams!![1]
                    )
                )
            }
            if (getSport() == Sport.CRICKET && data.isCommentary()) {
                fragments.add(MatchDetailChildCommentBallByBallFragment.getInstance(getSport().id))
            }
            // The info tab is always added. With no cricket tabs before it, it sits at index 0.
            fragments.add(MatchDetailChildInfoFragment.getInstance(getSport().id, matchId!!, data.teams!![0], data.teams!![1]))
            if (data.hasBoxScore()) {
                fragments.add(MatchDetailChildBoxScoreFragment.getInstance(getSport().id, data.teams!![0], data.teams!![1]))
            }
            if (data.hasPlayByPlay()) {
                // The size before the add becomes the tab's index. For example, with only info and
                // box score added, play-by-play lands at 2.
                pbpTabPosition = fragments.size
                fragments.add(MatchDetailChildPlayByPlayFragment.getInstance(getSport().id))
            }
            // Lineups and play-by-play comments are skipped for tennis whatever the match flags
            // say.
            if (getSport() != Sport.TENNIS && data.isLineUps()) {
                fragments.add(MatchDetailChildLineupsFragment.getInstance(getSport().id))
            }
            if (getSport() != Sport.TENNIS && data.isComments()) {
                fragments.add(MatchDetailChildCommentPlayByPlayFragment.getInstance(getSport().id))
            }
            // An unknown login state is written back as false, so the next line's !! cannot fail.
            if (UserSession.isLoggedIn == null) {
                UserSession.isLoggedIn = false
            }
            // Only logged-in users get the user-comments tab, built with the match's commenting
            // id.
            if (UserSession.isLoggedIn!!) {
                commeTabPosition = fragments.size
                fragments.add(MatchDetailChildCommentUsersFragment.getInstance(getSport().id, data.commentingId))
            }
            if (data.isTable()) {
                // Standings need the table flag and a sport other than tennis. The ids of both
                // teams are passed so the standings can refer to them.
                if (getSport() != Sport.TENNIS) {
                    standTabPosition = fragments.size
                    fragments.add(MatchDetailChildStandingsFragment.getInstance(
                            getSport().id,
                            matchId,
                            data.stageId,
                            data.teams!![0].teamId,
                            data.teams!![1].teamId))
                }
            }
            // Form and head-to-head share this tab, which is skipped for American football,
            // baseball and tennis. Identity comparison works here because enum constants are
            // singletons. data.pid must be non-null.
            if (getSport() !== Sport.AMERICAN_FOOTBALL && getSport() !== Sport.BASEBALL && getSport() !== Sport.TENNIS) {
                formsTabPosition = fragments.size
                fragments.add(MatchDetailChildH2HFragment.getInstance(getSport().id, matchId, data.pid!!, data.teams!![0], data.teams!![1]))
            }
            // American football and baseball get the by-scope stats tab when available. For
            // example, baseball without by-scope stats but with isStats true falls to the else
            // branch and gets the plain stats tab. Both branches record the same statsTabPosition.
            if ((getSport() == Sport.AMERICAN_FOOTBALL || getSport() == Sport.BASEBALL) && data.isStatsByScope()) {
                statsTabPosition = fragments.size
                fragments.add(MatchDetailChildStatsByScopeFragment.getInstance(getSport().id))
            } else if (getSport() != Sport.TENNIS && data.isStats()) {
                statsTabPosition = fragments.size
                fragments.add(MatchDetailChildStatsFragment.getInstance(getSport().id))
            }
            // Fantasy tips are a cricket-only tab.
            if (getSport() == Sport.CRICKET && data.isFantasyTipsAvailable()) {
                fragments.add(MatchDetailChildFantasyTipsFragment.getInstance(getSport().id))
            }
            if (data.isOddsInDetails()) {
                // The remote odds setting is used as is unless odds are restricted and not
                // allowed, in which case the tab is treated as disabled.
                val state = RemoteConfigs.getOddsRemoteConfig()
                val effectiveConfig = if (
                    FeatureFlags.oddsRestricted && !FeatureFlags.isOddsAllowed()
                ) {
                    OddsRemoteConfig.DISABLED
                } else {
                    state
                }

                if (effectiveConfig != OddsRemoteConfig.DISABLED) {
                    // Recorded only when the odds tab is really added, so a disabled config leaves
                    // oddsTabPosition null.
                    oddsTabPosition = fragments.size

                    // Reuses the cached instance when one exists, for example after the view was
                    // recreated.
                    if (oddsFragment == null) {
                        oddsFragment = MatchDetailChildOddsFragment.getInstance(
                            getSport().id,
                            matchId!!,
                            data.teams!![0],
                            data.teams!![1]
                        )
                    }

                    fragments.add(oddsFragment!!)
                }

            }

            // Videos and media are always added. Both need non-null team ids for both teams and
            // pass the parsed start time as a string.
            fragments.add(
                MatchDetailChildVideosFragment.getInstance(
                    getSport().id,
                    data.teams!![0].teamId!!,
                    data.teams!![1].teamId!!,
                    DateTimeUtils.parseDateTime(data.start).toString()
                )
            )

            fragments.add(
                MatchDetailChildMediaFragment.getInstance(
                    getSport().id,
                    data.teams!![0].teamId!!,
                    data.teams!![1].teamId!!,
                    DateTimeUtils.parseDateTime(data.start).toString()
                )
            )
            // Top scorers are offered only for period-based sports and need a non-null stage id.
            if (SportUtils.isPeriodBased(getSport()) && data.hasTopScorers()) {
                topScTabPosition = fragments.size
                fragments.add(MatchDetailChildTopScorersFragment.getInstance(getSport().id, data.stageId!!))
            }
            // The pager is set up only after the list is complete, so it sees every tab at once.
            initViewPager()
        } else if (data != null && !data.isValid()) {
            MatchErrorLogger.logInvalidMatch(getSport(), matchId)
        }
    }

    private fun initViewPager() {
        // True when there are fewer than five tabs; for example, four tabs gives true and five
        // gives false. The flag goes to the base pager setup.
        val hasFewTabs = fragments.size < 5
        initViewpager2(binding?.viewPager, binding?.tabs?.target as TabLayout?, hasFewTabs)
        // The user-comments index, possibly null, goes to the custom tab view setup before the tab
        // strip is made visible.
        setTabCustomView(binding?.tabs?.target as TabLayout?, commeTabPosition)
        (binding?.tabs?.target as TabLayout?)?.visibility = View.VISIBLE
    }

    // ===========================
    // MAIN METHODS
    // ===========================

    private fun isMatchFavourite(): Boolean =
        FavouritesWrapper.isFavourite(
            getSport(),
            matchId!!,
            data?.getSafeTeamId(0),
            data?.getSafeTeamId(1),
            data?.getSafeTeamId(2),
            data?.getSafeTeamId(3)
        )

    /**
     * The toolbar icon has three states: one drawable when the match is a favourite, another when
     * it can still be subscribed, and a third when neither holds.
     */
    private fun setFavourite() {
        // MATCH
        val isFavorite = isMatchFavourite()
        if (isFavorite || canBeSubscribed()) {
            binding?.toolbar?.favouriteButton?.setImageResource(if (isFavorite) 2131231057 else 2131231059)
        } else {
            binding?.toolbar?.favouriteButton?.setImageResource(2131231056)
        }
        // TEAMS
        isHomeTeam1Favourite = FavouritesWrapper.isTeamFavourite(getSport(), data?.getSafeTeamId(0))
        isAwayTeam1Favourite = FavouritesWrapper.isTeamFavourite(getSport(), data?.getSafeTeamId(1))
        isHomeTeam2Favourite = FavouritesWrapper.isTeamFavourite(getSport(), data?.getSafeTeamId(2))
        isAwayTeam2Favourite = FavouritesWrapper.isTeamFavourite(getSport(), data?.getSafeTeamId(3))
        val set = binding!!
        ImageLoader.setFavouriteIcon(set.header.homeTeamFavourite, isHomeTeam1Favourite)
        ImageLoader.setFavouriteIcon(set.header.awayTeamFavourite, isAwayTeam1Favourite)
        ImageLoader.setFavouriteIcon(set.header.homeTeam2Favourite, isHomeTeam2Favourite)
        ImageLoader.setFavouriteIcon(set.header.awayTeam2Favourite, isAwayTeam2Favourite)
        // Listeners are set again on each data change. setOnClickListener replaces the previous
        // one, so taps never stack up.
        set.header.homeTeamFavourite.setOnClickListener { setFavouriteTeam(0) }
        set.header.awayTeamFavourite.setOnClickListener { setFavouriteTeam(1) }
        set.header.homeTeam2Favourite.setOnClickListener { setFavouriteTeam(2) }
        set.header.awayTeam2Favourite.setOnClickListener { setFavouriteTeam(3) }
    }

    // index: 0 home, 1 away, 2 second home, 3 second away team
    private fun setFavouriteTeam(index: Int) {
        // Ignores taps until a valid match is loaded.
        data?.let {
            if (!it.isValid()) return
            // Flips the slot's flag and yields the new value. Any index other than 0 to 2 is
            // treated as slot 3.
            val isFavorite = when (index) {
                0 -> {
                    isHomeTeam1Favourite = !isHomeTeam1Favourite
                    isHomeTeam1Favourite
                }
                1 -> {
                    isAwayTeam1Favourite = !isAwayTeam1Favourite
                    isAwayTeam1Favourite
                }
                2 -> {
                    isHomeTeam2Favourite = !isHomeTeam2Favourite
                    isHomeTeam2Favourite
                }
                else -> {
                    isAwayTeam2Favourite = !isAwayTeam2Favourite
                    isAwayTeam2Favourite
                }
            }
            // Persists the new state for that slot's team id, then only that slot's icon is
            // redrawn.
            FavouritesWrapper.setTeamFavourite(getSport(), data?.getSafeTeam(index)?.teamId, isFavorite)
            val header = binding!!.header
            val teamFav = when (index) {
                0 -> header.homeTeamFavourite
                1 -> header.awayTeamFavourite
                2 -> header.homeTeam2Favourite
                else -> header.awayTeam2Favourite
            }
            ImageLoader.setFavouriteIcon(teamFav, isFavorite)
            // isMatchFavourite takes the four team ids, so the toolbar icon is recomputed after a
            // team toggle using the same three-way choice as setFavourite.
            binding?.toolbar?.favouriteButton?.let { icon ->
                val iconRes = if (isMatchFavourite()) 2131231057 else if (canBeSubscribed()) 2131231059 else 2131231056
                if (iconRes != 0) {
                    try {
                        icon.setImageDrawable(ContextCompat.getDrawable(icon.context, iconRes))
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    private fun setFeatureVideo() {
        // Navigation happens only when the match has a highlight id and the predictor flag is
        // exactly true; a null flag counts as false.
        if (data?.highLights?.externalId != null && PredictorRegisterListener.nullPostShown == true) {
            MatchNavigator.navigate(2131362374, null, null)
        }
        // The highlight button shows only when an external highlight id exists.
        binding?.toolbar?.imageView2?.visibility = if (data?.highLights?.externalId != null) View.VISIBLE else View.GONE
        binding?.toolbar?.imageView2?.setOnClickListener { onFeatureVideoClick() }
    }

    private fun onFeatureVideoClick() {
        // Opens the highlight id with a fixed source tag for this screen.
        MatchNavigator.openYoutube(requireContext(), data?.highLights?.externalId, "highlights_detail")
    }

    /**
     * Each bus handler runs on the main thread and moves the pager to the tab recorded in
     * initFragments. The event object itself is never read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun busEvent(onSeeAllStandings: BusOnSeeAllStandings?) {
        scrollToTab(standTabPosition)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun busEvent(onSeeAllOdds: BusOnSeeAllOdds?) {
        scrollToTab(oddsTabPosition)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun busEvent(onSeeAllPlayByPlay: BusOnSeeAllPlayByPlay?) {
        scrollToTab(pbpTabPosition)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun busEvent(onSeeAllForms: BusOnSeeAllForms?) {
        scrollToTab(formsTabPosition)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun busEvent(onSeeAllH2H: BusOnSeeAllH2H?) {
        // Head-to-head events go to the form tab, because the H2H fragment is the one added at
        // formsTabPosition.
        scrollToTab(formsTabPosition)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun busEvent(onSeeAllMatchStats: BusEventOnSeeAllMatchStats?) {
        scrollToTab(statsTabPosition)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun busEvent(onSeeAllSeasonStats: BusEventOnSeeAllSeasonStats?) {
        // Season-stats events open the same stats tab as match-stats events.
        scrollToTab(statsTabPosition)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun busEvent(onSeeAllTopScorers: BusOnSeeAllTopScorers?) {
        scrollToTab(topScTabPosition)
    }

    private fun setHeader() {
        // Cricket has its own header. All other sports share the main header, which shows win
        // odds.
        if (getSport() === Sport.CRICKET) {
            headerCricket()
        } else {
            // The Opta widget is shown only for soccer matches that both have a widget and allow
            // showing it. data must be non-null here.
            if (getSport() === Sport.SOCCER && data!!.hasOptaWidget() && data!!.showWidget()) {
                WinOddsFormatterMatchDetail.setWinOddsForSoccerWidgetDetail(
                    getSport(),
                    data,
                    binding!!
                )
                // The widget set-up below runs once per fragment; later refreshes only update the
                // win odds above.
                if (!isWidgetSet) {
                    isWidgetSet = true
                    val optaProvider = data?.optaProvider
                    val widgetBinding = binding
                    val displayMetrics = resources.displayMetrics
                    // The presentation event is logged together with the one-time set-up, so it is
                    // sent once per fragment.
                    AnalyticsWrapper.trackRawEvent("widget_opta_presented")
                    if (widgetBinding != null) {
                        widgetBinding.header.optaLayout.visibility = View.VISIBLE
                    }
                    // Expand and collapse each get a listener built with the same binding and a
                    // different mode value.
                    widgetBinding?.header?.optaExpand?.setOnClickListener(OptaWidgetClickListener(widgetBinding, 0))
                    widgetBinding?.header?.optaCollapse?.setOnClickListener(OptaWidgetClickListener(widgetBinding, 1))
                    val webView = widgetBinding?.header?.optaWebView
                    // The widget URL comes from the match's provider. A null URL, like a missing
                    // web view, skips loading entirely.
                    val optaWidgetUrl = RootConfig.getOptaWidgetUrl(optaProvider?.provider6)
                    // Scales with the screen width; for example, a 1200 px wide screen gives 1200
                    // / 5.373134 ≈ 223.3, truncated to 223.
                    val initialScale = (displayMetrics.widthPixels / 5.373134f).toInt()
                    if (webView != null && optaWidgetUrl != null) {
                        Log.d("#WebViewUtils#", "setWebViewUrl: $optaWidgetUrl")
                        webView.loadUrl(optaWidgetUrl)
                        webView.setBackgroundColor(0)
                        webView.setInitialScale(initialScale)
                        // DOM storage and JavaScript are enabled for the widget page, and a
                        // dedicated client handles its navigation.
                        webView.settings.domStorageEnabled = true
                        webView.settings.javaScriptEnabled = true
                        webView.webViewClient = OptaWebViewClient(2)
                    }
                }
                // Returns so the plain win-odds call below does not run a second time for the
                // widget case.
                return
            }
            // Reached for every non-cricket sport without a widget and fills the same win-odds
            // views.
            WinOddsFormatterMatchDetail.setWinOddsForSoccerWidgetDetail(
                getSport(),
                data,
                binding!!
            )
        }
    }

    private fun headerCricket() {
        val sport = getSport()
        val data = data
        val a = binding!!.headerCricket
        val ctxt = requireContext()

        // Names and scores use safe calls and getOrNull, so a missing team leaves the text empty
        // instead of failing.
        a.homeTeamName.text = data?.teams?.getOrNull(0)?.teamName
        a.awayTeamName.text = data?.teams?.getOrNull(1)?.teamName
        a.homeTeamScore.text = data?.getCricketScore(0)
        a.awayTeamScore.text = data?.getCricketScore(1)

        // Each of the four views gets its own listener instance, differing only in the mode value
        // passed.
        a.homeTeamName.setOnClickListener(TeamClickListener(data, 1))
        a.awayTeamName.setOnClickListener(TeamClickListener(data, 2))
        a.homeTeamScore.setOnClickListener(TeamClickListener(data, 3))
        a.awayTeamScore.setOnClickListener(TeamClickListener(data, 0))

        // From here on the match is required; a null match throws at this line.
        data!!
        // Shows the country name and the localised match type, separated by " | ".
        a.matchInfo.text = data.countryName.plus(" | ").plus(MatchTypeEnum.getStringValue(ctxt,
            data.matchType))

        val activeTeamIndex = data.activeTeam
        val imgAtAway = a.awayTeamIcon
        val imgAtHome = a.homeTeamIcon

        // Turn markers appear only while live with a known active team. With activeTeam 0, home
        // gets one drawable and away the other; with 1 the two are swapped. Otherwise both images
        // are cleared.
        if (activeTeamIndex != null && data.isLive) {
            ImageBinder.setImage(imgAtHome, if (data.activeTeam != 0) 2131231187 else 2131231188)
            ImageBinder.setImage(imgAtAway, if (data.activeTeam == 1) 2131231188 else 2131231187)
        } else {
            ImageBinder.setImage(imgAtHome, null)
            ImageBinder.setImage(imgAtAway, null)
        }

        a.comm.text = data.comment
        // The comment line is hidden when there is no comment.
        a.comm.isVisible = data.comment != null

        // The on-field block appears only for live or interrupted matches.
        if (!data.isLive && !data.isInterrupted) {
            a.layoutField.visibility = View.GONE
        } else {
            if (data.crr != null) {
                // Current run rate is formatted into a string resource; without it the text is
                // cleared.
                a.fieldCrr.text = ctxt.getString(2131951998, data.crr)
            } else {
                a.fieldCrr.text = null
            }
            a.fieldBatsman1.text = data.getBatsmanFromInnings(1)
            a.fieldBatsman2.text = data.getBatsmanFromInnings(2)
            a.fieldBowlerName.text = data.getBowlerNameFromInnings()
            a.fieldBowlerData.text = data.getBowlerDataFromInnings(ctxt)

            val batsmanIcon = "https://media.scores.example/cricket/assets/images/team_kits/Batsman.png?v=1.5"
            val bowlerIcon = "https://media.scores.example/cricket/assets/images/team_kits/Bowler.png?v=1.5"

            // batsman kit belongs to the active team
            if (data.isValid()) {
                // The batting kit comes from the active team. Matches other than "Test Match" load
                // a kit image built from that team's jersey id, while Test matches use the generic
                // batsman image. jerseyId must be non-null.
                if (data.activeTeam == 0) {
                    val jerseyId = (TeamLookup.getTeam(data, 0) as Team).jerseyId!!
                    ImageLoader.loadImageWithPlaceholder(a.fieldBatsmanIcon, if (data.matchType != "Test Match")
                        "https://media.scores.example/cricket/assets/images/team_kits/${jerseyId}_Batsman.png?v=1.5"
                    else batsmanIcon, 2131231315)
                } else if (data.activeTeam == 1) {
                    val jerseyId = (TeamLookup.getTeam(data, 1) as Team).jerseyId!!
                    ImageLoader.loadImageWithPlaceholder(a.fieldBatsmanIcon, if (data.matchType != "Test Match")
                        "https://media.scores.example/cricket/assets/images/team_kits/${jerseyId}_Batsman.png?v=1.5"
                    else batsmanIcon, 2131231315)
                }
            }
            // bowler kit belongs to the other team
            if (data.isValid()) {
                // The bowling kit comes from the other team; with activeTeam 0 the bowler uses
                // team 1's jersey. Any other activeTeam value leaves both icons unchanged.
                if (data.activeTeam == 0) {
                    val jerseyId = (TeamLookup.getTeam(data, 1) as Team).jerseyId!!
                    ImageLoader.loadImageWithPlaceholder(a.fieldBowlerIcon, if (data.matchType != "Test Match")
                        "https://media.scores.example/cricket/assets/images/team_kits/${jerseyId}_Bowler.png?v=1.5"
                    else bowlerIcon, 2131231316)
                } else if (data.activeTeam == 1) {
                    val jerseyId = (TeamLookup.getTeam(data, 0) as Team).jerseyId!!
                    ImageLoader.loadImageWithPlaceholder(a.fieldBowlerIcon, if (data.matchType != "Test Match")
                        "https://media.scores.example/cricket/assets/images/team_kits/${jerseyId}_Bowler.png?v=1.5"
                    else bowlerIcon, 2131231316)
                }
            }

            val status = data.getMatchStatus()
            // Finished matches and innings breaks hide every field line. Otherwise run rate and
            // both batsmen show, and the bowler lines show only when isNotLiveOrFinished is false.
            if (!data.isFinished && status != MatchStatus.INNINGS_BREAK_STATUS) {
                if (data.isNotLiveOrFinished) {
                    a.fieldCrr.visibility = View.VISIBLE
                    a.fieldBatsman1.visibility = View.VISIBLE
                    a.fieldBatsman2.visibility = View.VISIBLE
                    a.fieldBowlerName.visibility = View.GONE
                    a.fieldBowlerData.visibility = View.GONE
                } else {
                    a.fieldCrr.visibility = View.VISIBLE
                    a.fieldBatsman1.visibility = View.VISIBLE
                    a.fieldBatsman2.visibility = View.VISIBLE
                    a.fieldBowlerName.visibility = View.VISIBLE
                    a.fieldBowlerData.visibility = View.VISIBLE
                }
            } else {
                a.fieldCrr.visibility = View.GONE
                a.fieldBatsman1.visibility = View.GONE
                a.fieldBatsman2.visibility = View.GONE
                a.fieldBowlerName.visibility = View.GONE
                a.fieldBowlerData.visibility = View.GONE
            }

            // The block is shown last, after all of its lines are filled.
            a.layoutField.visibility = View.VISIBLE
        }

        // Win probability is shown only when there is exactly one market. With no markets or
        // several, the block keeps its previous visibility.
        data.winOddsProbability?.markets?.let { markets ->
            if (markets.size == 1) {
                val market = markets[0]
                // The sport's team order picks which outcome goes to the home label. When home is
                // not first, the home label shows the AWAY outcome and the away label shows HOME.
                val isHomeFirst: Boolean = TeamOrderHelper.isHomeFirst(sport)
                val primaryOutcome: OutcomeIdentifier = if (isHomeFirst) OutcomeIdentifier.HOME else OutcomeIdentifier.AWAY
                val secondaryOutcome: OutcomeIdentifier = if (isHomeFirst) OutcomeIdentifier.AWAY else OutcomeIdentifier.HOME
                a.probabilityHome.text = WinOddsFormatterMatchDetail.getProbabilityText(market, primaryOutcome)
                a.probabilityAway.text = WinOddsFormatterMatchDetail.getProbabilityText(market, secondaryOutcome)
                ImageBinder.setImage(a.probabilityHomeIcon, WinOddsFormatterMatchDetail.getProbabilityIcon(market, primaryOutcome))
                ImageBinder.setImage(a.probabilityAwayIcon, WinOddsFormatterMatchDetail.getProbabilityIcon(market, secondaryOutcome))
                a.oddsProbability.visibility = View.VISIBLE
            }
        }
        // Making the root visible is what reveals the cricket header at all.
        a.rootLayout.visibility = View.VISIBLE
    }

    private fun setStatus() {
        // Cricket uses its own status views and logic.
        if (getSport() == Sport.CRICKET) return statusCricket()

        // Passed to the status formatter as a list type of NONE, since this is not a list screen.
        val matchesListType = MatchesListType.NONE

        val fieldId = binding?.header?.matchStatus
        data?.let {
            if (fieldId == null) return@let
            // Finished matches show a status-specific text. Any other finished status falls back
            // to the formatter's label.
            if (it.overallStatus == MatchOverallStatusEnum.FINISHED.id) {
                val status = MatchStatus.fromId(it.status)
                // ===========================
                when (status) {
                    MatchStatus.FINISHED_AFTER_EXTRA_TIME_STATUS ->
                        fieldId.setText(2131952124)
                    MatchStatus.FINISHED_AFTER_PENALTIES_STATUS -> {
                        var penScoreAvailable: String? = null
                        val penScore = it.penScore
                        // Penalty scores are shown only with exactly two entries, so [4, 3] gives
                        // "<label>: 4-3". Ice hockey uses a different label, and without a score a
                        // generic finished-after-penalties text is shown.
                        if (penScore != null && penScore.size == 2) {
                            penScoreAvailable = if (getSport() === Sport.ICE_HOCKEY) {
                                "${App.instance.getString(2131952361)}: ${penScore[0]}-${penScore[1]}"
                            } else {
                                "${App.instance.getString(2131952353)}: ${penScore[0]}-${penScore[1]}"
                            }
                        }
                        if (penScoreAvailable != null) {
                            fieldId.text = penScoreAvailable
                        } else {
                            fieldId.setText(2131952125)
                        }
                    }
                    MatchStatus.WALKOVER_STATUS ->
                        fieldId.setText(2131952128)
                    MatchStatus.FINISHED_AFTER_OVERTIME_STATUS ->
                        fieldId.setText(2131952127)
                    else -> fieldId.text = MatchStatusFormatter.getStatusLabel(getSport(), it, matchesListType, false)
                }
            } else {
                // For matches not yet finished overall, a few specific statuses take priority over
                // the overall state.
                val status = MatchStatus.fromId(it.status)
                // ===========================
                if (status != null && (status === MatchStatus.HALF_TIME_STATUS
                        || status === MatchStatus.FINISHED_AFTER_EXTRA_TIME_STATUS
                        || status === MatchStatus.FINISHED_AFTER_PENALTIES_STATUS
                        || status === MatchStatus.WALKOVER_STATUS)
                ) {
                    // These fixed texts use the normal typeface.
                    fieldId.setTypeface(null, Typeface.NORMAL)
                    when (status) {
                        MatchStatus.FINISHED_AFTER_EXTRA_TIME_STATUS ->
                            fieldId.text = App.instance.getString(2131952352)
                        MatchStatus.FINISHED_AFTER_PENALTIES_STATUS ->
                            fieldId.text = App.instance.getString(2131952353)
                        MatchStatus.HALF_TIME_STATUS ->
                            fieldId.text = App.instance.getString(2131952354)
                        MatchStatus.WALKOVER_STATUS ->
                            fieldId.text = App.instance.getString(2131952363)
                        else -> {}
                    }
                    // ===========================
                } else {
                    // Remaining cases follow the overall state. Only in-progress and not-started
                    // use a bold typeface, and any unlisted state leaves the text as it was.
                    val overallStatus = MatchOverallStatusEnum.fromId(it.overallStatus)
                    // ===========================
                    when (overallStatus) {
                        MatchOverallStatusEnum.IN_PROGRESS -> {
                            fieldId.setTypeface(null, Typeface.BOLD)
                            fieldId.text = MatchStatusFormatter.getShortStatus(getSport(), it, false)
                        }
                        MatchOverallStatusEnum.FINISHED -> {
                            fieldId.setTypeface(null, Typeface.NORMAL)
                            fieldId.text = App.instance.getString(2131952351)
                        }
                        MatchOverallStatusEnum.CANCELED -> {
                            fieldId.setTypeface(null, Typeface.NORMAL)
                            fieldId.text = App.instance.getString(2131952347)
                        }
                        MatchOverallStatusEnum.POSTPONED -> {
                            fieldId.setTypeface(null, Typeface.NORMAL)
                            fieldId.text = App.instance.getString(2131952358)
                        }
                        MatchOverallStatusEnum.INTERRUPTED -> {
                            fieldId.setTypeface(null, Typeface.NORMAL)
                            fieldId.text = App.instance.getString(2131952356)
                        }
                        MatchOverallStatusEnum.DELETED -> {
                            fieldId.setTypeface(null, Typeface.NORMAL)
                            fieldId.text = App.instance.getString(2131952348)
                        }
                        MatchOverallStatusEnum.ABANDONED -> {
                            fieldId.setTypeface(null, Typeface.NORMAL)
                            fieldId.text = App.instance.getString(2131952343)
                        }
                        MatchOverallStatusEnum.SUSPENDED -> {
                            fieldId.setTypeface(null, Typeface.NORMAL)
                            fieldId.text = App.instance.getString(2131952362)
                        }
                        // The raw string is trimmed by trimIndent into two lines, the label then
                        // the countdown, such as "<label>\n<countdown>". The per-second tick keeps
                        // the countdown current.
                        MatchOverallStatusEnum.NOT_STARTED -> {
                            val startDate = DateTimeUtils.parseDateTime(it.start)
                            val timeFormat = DateFormatUtils.formatCountdown(fieldId.context, startDate)
                            fieldId.setTypeface(null, Typeface.BOLD)
                            fieldId.text = """
                    ${fieldId.context.getString(2131952357)}
                    $timeFormat
                    """.trimIndent()
                        }
                        else -> {}
                    }
                }
                // Applied after every non-finished branch, including the fixed-text ones above.
                FontWrapper.setFontCustomBold(fieldId, true)
            }
        }
    }

    private fun statusCricket() {
        val fieldId = binding?.headerCricket
        val data = data

        // Needs both the cricket header and a match; otherwise the status is left untouched.
        if (fieldId == null || data == null) return

        val status = fieldId.matchOrder
        val currentStatus = fieldId.matchStatus

        // the first two overall states (by ordinal) get their own text and colour
        when (data.getMatchOverallStatus().ordinal) {
            // Countdown text with its own colour, and the order line is cleared.
            0 -> {
                val context = currentStatus.context
                currentStatus.setTextColor(ContextCompat.getColor(currentStatus.context, 2131100685))
                currentStatus.text = context.getString(2131952357) + " " +
                        DateFormatUtils.formatCountdown(context, DateTimeUtils.parseDateTime(data.start))
                status.text = null
            }
            // Status text in a second colour, and the order line is cleared.
            1 -> {
                currentStatus.text = data.cricketStatus
                currentStatus.setTextColor(ContextCompat.getColor(currentStatus.context, 2131100693))
                status.text = null
            }
            else -> {
                // All other states show the status plus " | " and the match order.
                currentStatus.text = data.cricketStatus
                currentStatus.setTextColor(ContextCompat.getColor(currentStatus.context, 2131100686))
                status.text = " | " + data.order
            }
        }
    }

    /**
     * Restarts polling only when the live flag changes. Before the first match isMatchLive is
     * false, so a non-live first match causes no restart, while a live one restarts with the short
     * interval.
     */
    private fun setInterval() {
        if (isMatchLive != data!!.isLive) {
            isMatchLive = data!!.isLive
            startMainRefreshInterval()
        }
    }

    /**
     * Returns at once after the first call or when there is no match.
     */
    private fun trackDetail() {
        if (isTracked || data == null) return
        isTracked = true
        val sportName = getSport()
        val id = data?.id
        // Sends the install-date bucket, the match id and the sport's enum name.
        val bundle = Bundle().apply {
            putString("days_since_install", InstallDateTracker.installDateBucket)
            putString("id_match", id)
            putString("sport", sportName.name)
        }
        // The event name is the lowercase form of the screen constant, "detail_match".
        AnalyticsWrapper.firebaseAnalytics.logEvent("DETAIL_MATCH".lowercase(), bundle)
    }

    /**
     * Removes an existing favourite. Otherwise it adds one only when the match can still be
     * subscribed, or shows a toast. Either change redraws the icons through setFavourite.
     */
    private fun switchFavourite() {
        if (isMatchFavourite()) {
            FavouritesWrapper.setMatchFavourite(getSport(), matchId, false)
            setFavourite()
        } else if (canBeSubscribed()) {
            FavouritesWrapper.setMatchFavourite(getSport(), data?.id, true)
            setFavourite()
        } else {
            val text = getString(2131952341)
            Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
        }
    }

    // ===========================
    // MAIN REFRESH
    // ===========================
    override fun subscribeViewModels() {
        // Both observers are bound to the view's lifecycle, so they stop when the view is
        // destroyed and are added again with the next view. Any refresh signal triggers a new
        // full-match request.
        refrViewModel.refreshLiveData.observe(viewLifecycleOwner) { refresh ->
            onRefreshSignal(
                refresh
            )
        }
        // Every match delivered goes through onDataSignal, which drives all redraws.
        detaViewModel.matchLiveData.observe(viewLifecycleOwner) { match -> onDataSignal(match) }
    }

    override fun callEndpointInMainInterval() {
        super.callEndpointInMainInterval()
        // The callback is built with the view model, sport and match id for this request.
        val detaViewModel = detaViewModel
        val sport = getSport()
        val matchId = matchId!!
        val responseCallBack = MatchDetailCallback(detaViewModel, sport, matchId)
        // The request is asynchronous and runs only if the service returns a call. It sends the
        // current language, the backend sport name, the odds settings for the sport and the
        // configured odds provider ids.
        ApiCalls.secondaryService.getFullMatch(
            SettingsWrapper.language2,
            sport.getBackendSport(),
            matchId,
            OddsConfig.getOddsMatchDetailInfo(sport),
            RemoteConfigs.getOddsProviderIds(),
            1, 1, 1, 1, 1, 1, 1, 1, 1, 1
        )?.enqueue(ApiCallback(26, responseCallBack))
    }

    /**
     * Swiping refreshes immediately by reusing the main interval request.
     */
    override fun onSwipeRefresh(onSwipeRefresh: BusOnSwipeRefresh?) {
        callEndpointInMainInterval()
    }

    /**
     * The slower interval refreshes predictions and the view model's secondary data for the same
     * sport and match.
     */
    override fun callEndpointInLongInterval() {
        super.callEndpointInLongInterval()
        predViewModel.callEndpoint(getSport(), matchId)
        detaViewModel.callSecondaryEndpoint(getSport(), matchId)
    }

    override fun getMainRefreshInterval(): Long {
        // Driven by isMatchLive, which setInterval keeps in step with the latest match.
        return if (isMatchLive) RefreshIntervals.shortInterval else RefreshIntervals.longInterval
    }


    // ===========================
    // HELPERS
    // ===========================
    private fun canBeSubscribed(): Boolean =
        data?.let { MatchOverallStatus.canBeSubscribed(it.overallStatus) } ?: false

    /**
     * Posts an event tagged with this class so the chat input shows or hides.
     */
    private fun setChatInputFieldVisibility(isVisible: Boolean) =
        EventBus.getDefault().post(BusOnUserChat(MatchDetailParentFragment::class.java, isVisible))

    /**
     * View models are scoped to this fragment's own store, so they live as long as the fragment,
     * not the activity.
     */
    private inline fun <reified VM : ViewModel> createViewModel(): VM =
        ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[VM::class.java]

    // Finds a child of the inflated layout or fails like generated view binding code
    private fun <T : View> View.requireChild(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * Identifies this screen to the base class.
     */
    override fun getScreen() = Screen.DETAIL_MATCH

    override fun onTabSelected(tabPosition: Int) {
        super.onTabSelected(tabPosition)
        // The chat input shows only while the user-comments tab is selected, and never when that
        // tab does not exist.
        setChatInputFieldVisibility(commeTabPosition != null && tabPosition == commeTabPosition)
    }

    private fun onDataSignal(data: Match?) {
        // The match is stored before the views are redrawn, since every setter reads the field.
        this.data = data
        setViewsOnDataChange()
        val statViewModel = statViewModel
        val stats = data?.stats
        // The match is required here, and both stat lists are handed over on each update.
        val estats = data!!.estats
        statViewModel.matchStats = stats
        statViewModel.multiStats = estats
        // The first match chooses the stats level. Non-empty match stats choose MATCH and empty
        // ones SEASON, and the levels are posted to observers. stats must be non-null the first
        // time.
        if (statViewModel.selectedMenu == null) {
            statViewModel.selectedMenu = if (stats!!.isNotEmpty()) MenuStatsLevel1Enum.MATCH else MenuStatsLevel1Enum.SEASON
            statViewModel.levelsLiveData.postValue(statViewModel.getLevels())
        }
        // Items for the chosen level are rebuilt off the main thread on every match update.
        statViewModel.selectedMenu?.let { level ->
            when (level) {
                MenuStatsLevel1Enum.MATCH ->
                    statViewModel.viewModelScope.launch(Dispatchers.IO) { statViewModel.buildMatchStatsItems() }
                MenuStatsLevel1Enum.SEASON ->
                    statViewModel.viewModelScope.launch(Dispatchers.IO) { statViewModel.updateSeasonItems() }
            }
        }
    }

    /**
     * The signal value is ignored; any emission triggers a full-match request.
     */
    private fun onRefreshSignal(refresh: Boolean?) {
        callEndpointInMainInterval()
    }

    // ===========================
    // SCROLL TO
    // ===========================
    private fun scrollToTab(position: Int?) {
        // A null position means that tab was never added, so the event does nothing.
        if (position != null) {
            // Expands the app bar first so the header is open, then smoothly pages to the tab.
            binding?.appBar?.setExpanded(true)
            binding?.viewPager?.setCurrentItem(position, true)
        }
    }

    /**
     * The base handling runs first, then the match favourite is toggled or a toast is shown.
     */
    override fun onFavouriteClick() {
        super.onFavouriteClick()
        switchFavourite()
    }
}
