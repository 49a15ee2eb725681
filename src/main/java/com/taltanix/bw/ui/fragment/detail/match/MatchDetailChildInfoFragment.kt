/*
 * Displays the Info tab of a match detail screen as one RecyclerView whose ConcatAdapter stacks
 * twenty-one section adapters, from the app promotion and insights down to match info and a
 * footer. Data comes from ViewModels shared with the parent fragment. A match detail emission
 * builds the statistics rows and marks the match ready, and the first predictions emission marks
 * predictions ready. Once both are ready, convertData has the info ViewModel build the remaining
 * section lists off the main thread. That result returns through the info LiveData, and
 * setViewsOnDataChange then chooses between presentData, which pushes every list into its adapter,
 * and presentEmpty. Bet slip changes arrive over EventBus and only rebind the odds section, while
 * a swipe refresh posts a BusOnSwipeRefresh event and the spinner stops on the next pass through
 * setViewsOnDataChange.
 */
package com.taltanix.bw.ui.fragment.detail.match

import app.viewmodel.loadMatchInfo
import kotlinx.coroutines.Dispatchers
import app.ui2.ViewHelpers
import com.taltanix.bw.root.data.models.bus.BusOnSwipeRefresh
import com.taltanix.bw.app.App
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core.BetSlipManager
import app.core.TeamOrderHelper
import app.features.AppLinkConfigHolder
import app.config.FeatureFlags
import app.install.InstallDateTracker
import app.data.DateUtils as CountryUtils
import app.logging.Logger
import app.matchstats.MatchStatsBuilder
import app.notification.AnalyticsWrapper
import app.notification.LocaleHelper
import app.prediction.adapter.PredictionAdapter
import app.remoteconfig2.RemoteConfigs
import app.subscriptions.SubscriptionDao
import app.ui.binding2.TextFooterBinding
import text.StringUtils
import app.util3.openOddsValueLink
import app.viewmodel.MatchDetailViewModel
import app.viewmodel.MatchInfoViewModel
import app.viewmodel.MatchLineupGroups
import app.viewmodel.MatchStatsViewModel
import com.taltanix.bw.R
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.data.models.api.main.Team
import com.taltanix.bw.data.models.config.BetwayAppLinkConfig
import com.taltanix.bw.root.data.models.BaseTeam
import com.taltanix.bw.root.data.models.bus.BusOnBetSlipChanged
import com.taltanix.bw.ui.adapter.recyclerview.MatchGameLeadersAdapter
import com.taltanix.bw.ui.adapter.recyclerview.MatchInfoAdapter
import com.taltanix.bw.ui.adapter.recyclerview.MatchStatsChildRecyclerAdapter
import com.taltanix.bw.ui.adapter.recyclerview.MatchStatsParentRecyclerAdapter
import com.taltanix.bw.ui.adapter.recyclerview.function.odds.OddsContentParentRecyclerAdapter
import com.taltanix.bw.ui.adapter.recyclerview.function.widget.WidgetLanteTixMarketsAdapter
import com.taltanix.bw.ui.adapter.recyclerview.function.widget.WidgetBetwayAppAdapter
import com.taltanix.bw.ui.adapter.recyclerview.function.widget.WidgetFormAdapter
import com.taltanix.bw.ui.adapter.recyclerview.function.widget.WidgetH2HAdapter
import com.taltanix.bw.ui.adapter.recyclerview.function.widget.WidgetInsightsAdapter
import com.taltanix.bw.ui.adapter.recyclerview.function.widget.WidgetPlayByPlayAdapter
import com.taltanix.bw.ui.adapter.recyclerview.function.widget.WidgetSeasonStatsAdapter
import com.taltanix.bw.ui.adapter.recyclerview.function.widget.WidgetStandingsAdapter
import com.taltanix.bw.ui.adapter.recyclerview.function.widget.WidgetTopScorersAdapter
import com.taltanix.bw.ui.adapter.recyclerview.function.widget.WidgetTvChannelsAdapter
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.favourites.data.enums.Screen
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.odds.data.enums.OddsRemoteConfig
import com.mivenix.odds.data.enums.OddsScreen
import com.mivenix.odds.data.models.ApiOddsRowGroup
import com.mivenix.odds.data.models.ApiOddsValue
import com.mivenix.predictions.data.models.PredictionItem
import com.mivenix.predictions.io.viewmodel.PredictionsViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Child tab of the match detail parent; it must be hosted inside a parent fragment, because
 * initViewModels scopes every ViewModel to requireParentFragment().
 */
class MatchDetailChildInfoFragment :
    BaseChildFragment<TextFooterBinding>(),
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Read from the ARG_MATCH argument and used here only for the PREDICTIONS_PRESENTED analytics
     * bundle.
     */
    private var matchId: String? = null
    /**
     * Both teams come from serialized arguments and must be present before initViews, which builds
     * the SubscriptionDao with non-null assertions on them.
     */
    private var baseHomeTeam: BaseTeam? = null
    private var baseAwayTeam: BaseTeam? = null
    /**
     * Latest match emitted by the detail ViewModel; it stays null until the first emission, and
     * presentData asserts it is non-null.
     */
    private var data: Match? = null

    // ADAPTERS
    private var oddsAdapter: OddsContentParentRecyclerAdapter? = null
    private var betwAdapter: WidgetBetwayAppAdapter? = null
    private var insiAdapter: WidgetInsightsAdapter? = null
    private var formAdapter: WidgetFormAdapter? = null
    /**
     * Built eagerly at construction, not in initViews, so they always exist; presentData fills
     * them only when the active sport is basketball and otherwise leaves them untouched.
     */
    private val pointsGameLeadersAdapter = MatchGameLeadersAdapter(MatchGameLeadersAdapter.HeaderType.BASKETBALL_POINTS, this)
    private val reboundsGameLeadersAdapter = MatchGameLeadersAdapter(MatchGameLeadersAdapter.HeaderType.BASKETBALL_REBOUNDS, this)
    private val assistsGameLeadersAdapter = MatchGameLeadersAdapter(MatchGameLeadersAdapter.HeaderType.BASKETBALL_ASSISTS, this)
    private var playAdapter: WidgetPlayByPlayAdapter? = null
    private var seasAdapter: WidgetSeasonStatsAdapter? = null
    private var stanAdapter: WidgetStandingsAdapter? = null
    /**
     * Each MatchInfoAdapter is created with the list held at that moment, but handleInfoState
     * later replaces these list fields, so presentData passes the current list to setItems again.
     */
    private var pitcAdapter: MatchInfoAdapter? = null
    private var scorAdapter: MatchInfoAdapter? = null
    private var inciAdapter: MatchInfoAdapter? = null
    private var statAdapter: MatchStatsParentRecyclerAdapter? = null
    private var infoAdapter: MatchInfoAdapter? = null
    private var predAdapter: PredictionAdapter? = null
    private var toScAdapter: WidgetTopScorersAdapter? = null
    private var tvChAdapter: WidgetTvChannelsAdapter? = null
    private var markAdapter: WidgetLanteTixMarketsAdapter? = null
    private var wh2hAdapter: WidgetH2HAdapter? = null

    // VIEWMODELS
    private var statViewModel: MatchStatsViewModel? = null
    private var infoViewModel: MatchInfoViewModel? = null
    private var detaViewModel: MatchDetailViewModel? = null
    private var predViewModel: PredictionsViewModel? = null

    /**
     * Set on the first predictions emission and never cleared, so later emissions take the refresh
     * path in handlePredictions instead of calling convertData.
     */
    private var predReady = false
    /**
     * Set by every match emission and cleared after each presentation pass, so a fresh match is
     * needed before the normal gate in setViewsOnDataChange opens again.
     */
    private var detaReady = false
    /**
     * Set after a prediction vote so that the next predictions emission redraws the list even
     * though detaReady was cleared by the previous presentation.
     */
    private var enforce = false
    /**
     * Limits PREDICTIONS_PRESENTED to one event per fragment instance, however often presentData
     * runs.
     */
    private var isTracked = false

    /**
     * Replaced wholesale by each predictions emission rather than mutated, so the adapter receives
     * the new list in presentData.
     */
    private var predItems: ArrayList<PredictionItem> = ArrayList()
    /**
     * Filled from the starters field of MatchLineupGroups in handleInfoState and redrawn both by
     * presentData and by bet slip events.
     */
    private var oddsItems = ArrayList<ApiOddsRowGroup>()
    private var pitcItems = ArrayList<MatchInfoAdapter.AdapterItem>()
    private var scorItems = ArrayList<MatchInfoAdapter.AdapterItem>()
    private var inciItems = ArrayList<MatchInfoAdapter.AdapterItem>()
    private var infoItems = ArrayList<MatchInfoAdapter.AdapterItem>()
    /**
     * Built in handleMatchData; it holds at most one parent item, the statistics group.
     */
    private var statItems = ArrayList<MatchStatsParentRecyclerAdapter.AdapterItem>()
    /**
     * Evaluated once when the fragment is constructed: when odds are restricted and not allowed,
     * odds links use DISABLED whatever remote config returns.
     */
    private val oddsRemoteConfig: OddsRemoteConfig = RemoteConfigs.getOddsRemoteConfig().let { config ->
        if (FeatureFlags.oddsRestricted && !FeatureFlags.isOddsAllowed()) OddsRemoteConfig.DISABLED else config
    }

    /**
     * Runs only after both the match and the first predictions list have arrived. Which of the two
     * arrives second is the one whose handler actually starts loading.
     */
    private fun convertData() {
        if (!detaReady || !predReady) return

        infoViewModel?.let { viewModel ->
            val sport = getSport()
            val match = data ?: return
            // loadMatchInfo runs on Dispatchers.Default inside the ViewModel's scope, so it
            // survives this fragment's view and reports back only through infoLiveData.
            viewModel.viewModelScope.launch(Dispatchers.Default) { viewModel.loadMatchInfo(sport, match) }
        }
    }

    /**
     * Pushes every cached list into its adapter and shows the list instead of the empty text; it
     * requires data to be non-null because of the assertions below.
     */
    private fun presentData() {
        // APP LINK CONFIG
        fun appLinkConfig(): BetwayAppLinkConfig? {
            // Loads the app link config lazily into a shared holder, so only the first call
            // anywhere fetches it and later calls reuse the cached value.
            if (AppLinkConfigHolder.appLinkConfig == null)
                AppLinkConfigHolder.appLinkConfig = BetwayAppLinkConfig.getConfig()
            return AppLinkConfigHolder.appLinkConfig
        }

        // The promotion row appears only when at least one of the store link or the web link is
        // set.
        if (appLinkConfig()?.androidStoreLink != null || appLinkConfig()?.androidWebLink != null) {
            betwAdapter?.setItems(arrayListOf(appLinkConfig()!!))
        }

        // PREDICTIONS
        if (data!!.hasOdds()) {
            // Predictions and their analytics are shown only for matches with odds. When the vote
            // is blocked, the adapter shows results instead.
            predAdapter?.let { adapter ->
                val items = predItems
                val blockPredictionVote = data!!.blockPredictionVote()
                val hasDraw = data!!.hasDraw()
                adapter.items = items
                adapter.showResults = blockPredictionVote
                adapter.hasDraw = hasDraw
                adapter.notifyDataSetChanged()
            }

            // #AnalyticsWrapper#
            //      PREDICTIONS_PRESENTED
            trackPredictionsPresented()
        }

        // GAME LEADERS
        when (getActiveSport()) {
            // Only basketball has game leader sections; for other sports these adapters keep
            // whatever items they already hold.
            Sport.BASKETBALL -> {
                pointsGameLeadersAdapter.setItems(data?.gl?.points)
                reboundsGameLeadersAdapter.setItems(data?.gl?.rebounds)
                assistsGameLeadersAdapter.setItems(data?.gl?.assists)
            }

            else -> {}
        }

        // INSIGHTS
        insiAdapter?.setItems(data?.getNotes())

        // PLAY BY PLAY
        playAdapter?.setItems(data?.playByPlay, data)

        // SEASON STATS
        seasAdapter?.setItems(data?.wSeasonStats)

        // FORM
        formAdapter?.setItems(data?.forms)

        // MARKETS
        markAdapter?.setItems(data?.markets)

        // WH2H
        wh2hAdapter?.setItems(
            data?.wh2h,
            data?.teams?.getOrNull(0),
            data?.teams?.getOrNull(1),
        )

        // STANDINGS
        stanAdapter?.setItems(data?.lte)

        // TOP SCORERS
        toScAdapter?.setItems(data?.wtops)

        // TV Channels
        tvChAdapter?.setItems(data)

        // SCORERS
        scorAdapter?.setItems(scorItems)

        // ODDS
        oddsAdapter?.setItems(oddsItems, data?.let {
            // Builds the current time as yyyyMMddHHmmss and parses it as a Long: a fixed-width,
            // most-significant-first 14-digit number, so plain numeric comparison in isUpcoming
            // matches time order.
            val calendar = Calendar.getInstance(LocaleHelper.locale)
            calendar.timeInMillis = System.currentTimeMillis()
            it.isUpcoming(SimpleDateFormat("yyyyMMddHHmmss", LocaleHelper.locale).format(calendar.time).toLong())
        })

        // PITCHERS
        pitcAdapter?.setItems(pitcItems)

        // INCIDENTS
        if (getActiveSport() != Sport.CRICKET)
            // Cricket never receives incident rows, so that section keeps its initial items.
            inciAdapter?.setItems(inciItems)

        // STATISTICS
        statAdapter?.items = statItems

        // MATCH INFO
        infoAdapter?.setItems(infoItems)

        // The footer adapter is inherited from the base fragment and is made visible only once
        // real data is presented.
        footerSpanishAdapter.setVisible()

        // Reverses presentEmpty: the list becomes visible and the empty-state text is hidden.
        binding?.tabsBinding?.swipeRefresh?.visibility = View.VISIBLE
        binding?.holder?.text?.visibility = View.GONE
    }

    /**
     * Shown only when setViewsOnDataChange finds no section content and no notes, forms,
     * standings, play-by-play or odds.
     */
    private fun presentEmpty() {
        binding?.tabsBinding?.swipeRefresh?.visibility = View.GONE
        binding?.holder?.text?.visibility = View.VISIBLE
    }

    /**
     * Sends the event only when the match lists at least two teams and the event has not yet been
     * sent by this instance; team names and ids are joined with a comma.
     */
    private fun trackPredictionsPresented() {
        data?.let { matchItem ->
            if (!isTracked && matchItem.teams != null && matchItem.teams!!.size > 1) {
                // Just need to track it once
                isTracked = true

                val sport = getActiveSport()
                val countryName = matchItem.countryName
                val stageName = matchItem.stageName
                val teamsName = StringUtils.concat(baseHomeTeam?.name, ",", baseAwayTeam?.name)
                val matchId = this.matchId
                val teamsId = StringUtils.concat(baseHomeTeam?.id, ",", baseAwayTeam?.id)
                val stageId = matchItem.stageId

                // The same details also go to the local logger under the AnalyticsWrapper tag
                // before the analytics event is sent.
                Logger.log("#AnalyticsWrapper#", "PREDICTIONS_PRESENTED", "$sport, $matchId")
                val bundle = Bundle()
                bundle.putString("id_match", matchId)
                bundle.putString("id_team", teamsId)
                bundle.putString("id_stage", stageId)
                bundle.putString("country", CountryUtils.getCountryCode2())
                bundle.putString("name_country", countryName)
                bundle.putString("name_stage", stageName)
                bundle.putString("name_team", teamsName)
                bundle.putString("sport", sport.name)
                // Analytics event names are sent in lowercase, so this logs predictions_presented.
                AnalyticsWrapper.firebaseAnalytics.logEvent("PREDICTIONS_PRESENTED".lowercase(), bundle)
            }
        }
    }

    /**
     * Delivered on the main thread, as required for touching the RecyclerView adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(event: BusOnBetSlipChanged) {
        // Rebinding while RecyclerView is computing layout makes RecyclerView throw, and doing it
        // mid-scroll would disturb the scroll. Both checks compare with false or IDLE, so a
        // missing RecyclerView also skips the update.
        if (binding?.tabsBinding?.recyclerView?.isComputingLayout == false && binding?.tabsBinding?.recyclerView?.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            oddsAdapter?.setItems(oddsItems, data?.let {
                val calendar = Calendar.getInstance(LocaleHelper.locale)
                calendar.timeInMillis = System.currentTimeMillis()
                it.isUpcoming(SimpleDateFormat("yyyyMMddHHmmss", LocaleHelper.locale).format(calendar.time).toLong())
            })
        }
    }

    /**
     * Hides the list before the base class tears down the view, so the refresh layout is not left
     * visible with stale content.
     */
    override fun onDestroyView() {
        binding?.tabsBinding?.swipeRefresh?.visibility = View.GONE
        super.onDestroyView()
    }

    /**
     * Records in analytics that the user has opened the match info tab.
     */
    override fun onTabSelected() {
        super.onTabSelected()

        AnalyticsWrapper.setUserProperty("feature_dm_info", "visited")
    }

    // LIFECYCLE

    override fun initArguments() {
        super.initArguments()

        // Casting a missing team to the non-null BaseTeam throws, so the arguments must come from
        // getInstance or carry both teams.
        requireArguments().run {
            matchId = getString("ARG_MATCH")
            baseHomeTeam = getSerializable("ARG_TEAM_HOME") as BaseTeam
            baseAwayTeam = getSerializable("ARG_TEAM_AWAY") as BaseTeam
        }
    }

    override fun initViewModels() {
        super.initViewModels()

        // All four ViewModels come from the parent fragment's store, so sibling tabs that use the
        // same parent share these instances and their LiveData.
        detaViewModel = ViewModelProvider(requireParentFragment()).get(MatchDetailViewModel::class.java)
        infoViewModel = ViewModelProvider(requireParentFragment()).get(MatchInfoViewModel::class.java)
        predViewModel = ViewModelProvider(requireParentFragment()).get(PredictionsViewModel::class.java)
        statViewModel = ViewModelProvider(requireParentFragment()).get(MatchStatsViewModel::class.java)
    }

    /**
     * Identifies this tab as the match info detail screen.
     */
    override fun getScreen(): Screen
        = Screen.DETAIL_MATCH_INFO

    /**
     * Requires initArguments to have run, because the SubscriptionDao and the odds adapter use
     * both teams.
     */
    override fun initViews() {
        val dao = SubscriptionDao(
            getSport(),
            TeamOrderHelper.getTeamOrder(getSport()),
            baseHomeTeam!!,
            baseAwayTeam!!
        )
        predAdapter = PredictionAdapter(
            predItems,
            dao,
            object : VotePredictionInterface {
                override fun voted(id: String?, vote: String?) {
                    // Maps the vote code to a readable value for analytics: "1" gives the home
                    // team name, "2" the away team name, "X" or "x" gives DRAW, and any other code
                    // is sent unchanged.
                    var teamVote = vote
                    when (vote) {
                        "1" ->
                            teamVote = baseHomeTeam?.name

                        "2" ->
                            teamVote = baseAwayTeam?.name

                        "X", "x" ->
                            teamVote = "DRAW"
                    }

                    val sport = getActiveSport()
                    val countryName = data?.countryName
                    val stageName = data?.stageName
                    val teamsName = StringUtils.concat(baseHomeTeam?.name, ",", baseAwayTeam?.name)
                    val teamsId = StringUtils.concat(baseHomeTeam?.id, ",", baseAwayTeam?.id)
                    val stageId = data?.stageId

                    Logger.log("#AnalyticsWrapper#", "PREDICTIONS_VOTED", "$sport, $id, $teamVote")
                    val bundle = Bundle()
                    bundle.putString("days_since_install", InstallDateTracker.installDateBucket)
                    bundle.putString("id_match", id)
                    bundle.putString("id_team", teamsId)
                    bundle.putString("id_stage", stageId)
                    bundle.putString("country", CountryUtils.getCountryCode2())
                    bundle.putString("name_country", countryName)
                    bundle.putString("name_stage", stageName)
                    bundle.putString("name_team", teamsName)
                    bundle.putString("sport", sport.name)
                    bundle.putString("vote", teamVote)
                    AnalyticsWrapper.firebaseAnalytics.logEvent("PREDICTIONS_VOTED".lowercase(), bundle)
                    AnalyticsWrapper.setUserProperty("feature_prediction", "voted")

                    // Sets enforce before requesting fresh predictions, so that the emission
                    // answering the vote passes the gate in setViewsOnDataChange. The id must not
                    // be null here.
                    enforce = true
                    predViewModel?.callEndpoint(getSport(), id!!)
                }
            }
        )
        oddsAdapter = OddsContentParentRecyclerAdapter(
            object : OddsContentParentRecyclerAdapter.OnClickInterface {
                override fun onClick(item: ApiOddsValue, position: Int) {
                    // With the bet slip enabled, a tap toggles the selection at that position for
                    // this match; otherwise it opens the odds link, which needs both data and the
                    // tapped item to be non-null.
                    if (BetSlipManager.isBetSlipEnabled()) {
                        BetSlipManager.toggleByIndex(data, position)
                    } else {
                        openOddsValueLink(
                            requireContext(),
                            getActiveSport(),
                            OddsScreen.DETAIL_MATCH_INFO,
                            data!!.id,
                            oddsRemoteConfig,
                            item!!
                        )
                    }
                }
            },
            baseHomeTeam,
            baseAwayTeam,
            true,
            this,
        )
        betwAdapter = WidgetBetwayAppAdapter()
        insiAdapter = WidgetInsightsAdapter()
        formAdapter = WidgetFormAdapter(this)
        playAdapter = WidgetPlayByPlayAdapter(this)
        seasAdapter = WidgetSeasonStatsAdapter(this)
        stanAdapter = WidgetStandingsAdapter(this)
        pitcAdapter = MatchInfoAdapter(pitcItems, false, this)
        scorAdapter = MatchInfoAdapter(scorItems, false, this)
        inciAdapter = MatchInfoAdapter(inciItems, false, this)
        infoAdapter = MatchInfoAdapter(infoItems, false, this)
        statAdapter = MatchStatsParentRecyclerAdapter(this)
        toScAdapter = WidgetTopScorersAdapter(this)
        tvChAdapter = WidgetTvChannelsAdapter()
        markAdapter = WidgetLanteTixMarketsAdapter(this)
        wh2hAdapter = WidgetH2HAdapter(true, this)

        // Adapter order here fixes the order of the sections on screen, with the footer always
        // last.
        binding?.tabsBinding?.recyclerView?.adapter = ConcatAdapter(
            betwAdapter,
            insiAdapter,
            scorAdapter,
            playAdapter,
            pointsGameLeadersAdapter,
            reboundsGameLeadersAdapter,
            assistsGameLeadersAdapter,
            inciAdapter,
            statAdapter,
            predAdapter,
            oddsAdapter,
            tvChAdapter,
            markAdapter,
            pitcAdapter,
            seasAdapter,
            formAdapter,
            wh2hAdapter,
            stanAdapter,
            toScAdapter,
            infoAdapter,
            footerSpanishAdapter
        )

        // The list starts hidden and is revealed only by presentData; the empty text gets 180dp of
        // bottom padding, converted to pixels, which lifts it above the bottom of the screen.
        binding?.tabsBinding?.swipeRefresh?.setOnRefreshListener(this)
        binding?.tabsBinding?.swipeRefresh?.visibility = View.GONE
        binding?.holder?.text?.setText(getString(R.string.base_state_empty))
        binding?.holder?.text?.let { it.setPadding(0, 0, 0, ViewHelpers.dpToPx(it, 180F)) }
    }

    /**
     * Each LiveData is observed with the view lifecycle, so callbacks stop when the view is
     * destroyed and start again with the latest value when a new view is created.
     */
    override fun subscribeViewModels() {
        detaViewModel?.detaLiveData?.observe(viewLifecycleOwner) { handleMatchData(this, it) }
        infoViewModel?.infoLiveData?.observe(viewLifecycleOwner) { handleInfoState(this, it) }
        predViewModel?.mutableLiveData?.observe(viewLifecycleOwner) { handlePredictions(this, it) }
    }

    /**
     * Does nothing before the UI is ready. After that, the refresh spinner is always stopped, even
     * when the gate below skips presentation.
     */
    override fun setViewsOnDataChange() {
        if (!isUiReady()) return
        (!predReady || !detaReady) && !enforce ||
            run {
                // The run block executes only when the left side of || is false, that is when both
                // flags are ready or a vote forced it; it clears detaReady and enforce before
                // drawing.
                detaReady = false
                enforce = false

                // The tab counts as having no section content when predictions or scorers are
                // empty and the odds, pitchers, incidents and info lists are all empty. Notes
                // alone are still enough to present data.
                if ((predItems.isEmpty() || scorItems.isEmpty()) && oddsItems.isEmpty()
                    && pitcItems.isEmpty() && inciItems.isEmpty() && infoItems.isEmpty()
                ) {
                    if (data != null && data!!.hasNotes()) {
                        presentData()
                    } else if (data?.forms == null && data?.lte == null && data?.playByPlay == null && !(data?.hasOdds() == true)) {
                        // Reached only when forms, standings and play-by-play are all null and the
                        // match has no odds.
                        presentEmpty()
                    } else {
                        presentData()
                    }
                } else {
                    presentData()
                }
                // The block must return a Boolean so that it can stand as the right side of ||;
                // the value itself is discarded.
                true
            }

        binding?.tabsBinding?.swipeRefresh?.isRefreshing = false
    }

    /**
     * Inflates the shared holder list layout and keeps the binding in the base class's binding
     * field, which the rest of the fragment reads.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewBinding = TextFooterBinding.bindTextFooter(inflater.inflate(R.layout.fragment_holder_list, container, false))
        binding = viewBinding
        return viewBinding.root
    }

    /**
     * Read through App.instance rather than the fragment context, so the title can be built before
     * the fragment is attached.
     */
    override fun getTabTitle(): String {
        return App.instance.getString(R.string.base_menu_info)
    }

    /**
     * The spinner stays on until the next pass through setViewsOnDataChange, which happens when
     * new info or predictions data arrives.
     */
    override fun onRefresh() {
        binding?.tabsBinding?.swipeRefresh?.isRefreshing = true

        // The event carries this class, so a receiver can tell which tab asked for the refresh.
        EventBus.getDefault().post(BusOnSwipeRefresh(MatchDetailChildInfoFragment::class.java))
    }

    companion object {
        /**
         * Each team's id, name and category id are asserted non-null; a null category name becomes
         * the text "null" through toString().
         */
        fun getInstance(sportId: Int, matchId: String, homeTeam: Team, awayTeam: Team): MatchDetailChildInfoFragment {
            val fragment = MatchDetailChildInfoFragment()
            val argument = Bundle()

            val baseHomeTeam = BaseTeam(
                homeTeam.teamId!!, homeTeam.teamName!!, homeTeam.categoryId!!,
                homeTeam.categoryName.toString(), homeTeam.isMale()
            )

            val baseAwayTeam = BaseTeam(
                awayTeam.teamId!!, awayTeam.teamName!!, awayTeam.categoryId!!,
                awayTeam.categoryName.toString(), awayTeam.isMale()
            )

            // ARG_SPORT_ID is stored here but not read in this class; only the match and team
            // arguments are read in initArguments.
            argument.putInt("ARG_SPORT_ID", sportId)
            argument.putString("ARG_MATCH", matchId)
            argument.putSerializable("ARG_TEAM_HOME", baseHomeTeam)
            argument.putSerializable("ARG_TEAM_AWAY", baseAwayTeam)

            fragment.setArguments(argument)

            return fragment
        }

        /**
         * Runs on each match emission: it caches the match, marks it ready, rebuilds the
         * statistics group and then tries convertData. statViewModel is asserted non-null first,
         * so initViewModels must already have run.
         */
        private fun handleMatchData(fragment: MatchDetailChildInfoFragment, value: Match) {
            fragment.data = value
            fragment.detaReady = true

            // Build the STATISTICS section by logic
            fragment.statViewModel!!
            val match = value
            val stats = match.stats

            val statItems = ArrayList<MatchStatsParentRecyclerAdapter.AdapterItem>()
            val children = ArrayList<MatchStatsChildRecyclerAdapter.AdapterItem>()

            // Statistics are built only when there are exactly two entries, with index 0 as the
            // left side and index 1 as the right side; any other count leaves the statistics
            // section empty.
            if (stats != null && stats.size == 2) {
                val context = App.instance
                val leftData = stats[0]
                val rightData = stats[1]

                // A row is kept unless both sides are zero. For example, possession of 0 and 0 is
                // dropped, while 55 and 45 add a row labelled "55" and "45" with percentages from
                // intPercentage in each direction.
                if (!(leftData.possession == 0 && rightData.possession == 0)) {
                    children.add(
                        MatchStatsChildRecyclerAdapter.AdapterItem(
                            context.getString(R.string.match_stats_possession),
                            leftData.possession.toString(),
                            MatchStatsBuilder.intPercentage(leftData.possession, rightData.possession),
                            rightData.possession.toString(),
                            MatchStatsBuilder.intPercentage(rightData.possession, leftData.possession)
                        )
                    )
                }

                if (!(leftData.shotsOn == 0 && rightData.shotsOn == 0)) {
                    children.add(
                        MatchStatsChildRecyclerAdapter.AdapterItem(
                            context.getString(R.string.match_stats_shotson),
                            leftData.shotsOn.toString(),
                            MatchStatsBuilder.intPercentage(leftData.shotsOn, rightData.shotsOn),
                            rightData.shotsOn.toString(),
                            MatchStatsBuilder.intPercentage(rightData.shotsOn, leftData.shotsOn)
                        )
                    )
                }

                if (!(leftData.shotsOff == 0 && rightData.shotsOff == 0)) {
                    children.add(
                        MatchStatsChildRecyclerAdapter.AdapterItem(
                            context.getString(R.string.match_stats_shotsoff),
                            leftData.shotsOff.toString(),
                            MatchStatsBuilder.intPercentage(leftData.shotsOff, rightData.shotsOff),
                            rightData.shotsOff.toString(),
                            MatchStatsBuilder.intPercentage(rightData.shotsOff, leftData.shotsOff)
                        )
                    )
                }
            }

            // The parent group is added only when at least one of the three rows survived, so a
            // match with all-zero statistics shows no statistics header.
            if (!children.isEmpty()) {
                statItems.add(
                    MatchStatsParentRecyclerAdapter.AdapterItem(
                        children,
                        App.instance.getString(2131952906),
                        true
                    )
                )
            }

            // Only stored here; the adapter receives it in presentData, after the info load
            // finishes.
            fragment.statItems = statItems

            fragment.convertData()
        }

        /**
         * Copies the loaded groups into the section lists by field: substitutes to scorers,
         * starters to odds, injured to pitchers, coaches to incidents and suspended to info. Each
         * field must actually be an ArrayList, or the cast throws.
         */
        private fun handleInfoState(fragment: MatchDetailChildInfoFragment, value: MatchLineupGroups) {
            fragment.scorItems = value.substitutes as ArrayList<MatchInfoAdapter.AdapterItem>
            fragment.oddsItems = value.starters as ArrayList<ApiOddsRowGroup>
            fragment.pitcItems = value.injured as ArrayList<MatchInfoAdapter.AdapterItem>
            fragment.inciItems = value.coaches as ArrayList<MatchInfoAdapter.AdapterItem>
            fragment.infoItems = value.suspended as ArrayList<MatchInfoAdapter.AdapterItem>

            // The info load runs only after both ready flags are set, so this call normally passes
            // the gate and presents.
            fragment.setViewsOnDataChange()
        }

        /**
         * The first emission only stores the list and tries convertData. Later emissions,
         * including the one answering a vote, store the list and go straight to
         * setViewsOnDataChange.
         */
        private fun handlePredictions(fragment: MatchDetailChildInfoFragment, value: ArrayList<PredictionItem>) {
            if (fragment.predReady) {
                fragment.predItems = value

                fragment.setViewsOnDataChange()
            } else {
                fragment.predItems = value
                fragment.predReady = true

                fragment.convertData()
            }
        }
    }
}

// The empty-state text, which the footer binding holds as its kind 25 holder's target.
private val app.ui3.MultiHolder.text: android.widget.TextView? get() = target as android.widget.TextView?
