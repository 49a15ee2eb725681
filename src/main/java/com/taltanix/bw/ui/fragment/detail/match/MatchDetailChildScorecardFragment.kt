/*
 * Shows a cricket match's scorecard for one chosen inning, with odds above it, in a single list.
 * The match comes from the parent fragment's MatchDetailViewModel and the chosen inning from an
 * InningViewModel. A change to either LiveData reruns setButtons and setViewsOnDataChange, which
 * rebuild the inning buttons and the batsman, bowler and wicket sections. initArguments must run
 * before initViews, because the odds adapter is built with the two teams read from the arguments.
 * A swipe refresh posts a bus event and the spinner stops when fresh match data is shown; bet slip
 * events rebuild the odds only while the match is unfinished.
 */
package com.taltanix.bw.ui.fragment.detail.match

import app.util3.ResourceUtils
import com.taltanix.bw.root.data.models.bus.BusOnSwipeRefresh
import com.taltanix.bw.app.App
import app.notification.AnalyticsWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core.BetSlipManager
import com.taltanix.bw.R.string
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.data.models.api.main.Team
import com.taltanix.bw.root.data.models.BaseTeam
import com.taltanix.bw.root.data.models.bus.BusOnBetSlipChanged
import com.taltanix.bw.ui.adapter.recyclerview.MatchScorecardBatsmanAdapter
import com.taltanix.bw.ui.adapter.recyclerview.MatchScorecardBowlerAdapter
import com.taltanix.bw.ui.adapter.recyclerview.MatchScorecardWicketAdapter
import com.taltanix.bw.ui.adapter.recyclerview.function.odds.OddsContentParentRecyclerAdapter
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.favourites.data.enums.Screen
import com.mivenix.odds.data.enums.OddsRemoteConfig
import com.mivenix.odds.data.enums.OddsScreen
import com.mivenix.odds.data.models.ApiOddsValue
import app.ui.binding2.ListScreenBinding
import app.config.FeatureFlags
import oddsitems.OddsListBuilder
import app.util3.openOddsValueLink
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.remoteconfig2.RemoteConfigs
import app.viewmodel.InningViewModel
import app.viewmodel.MatchDetailViewModel
import app.ui2.ViewHelpers as ViewHighlighter

/**
 * The fragment is its own refresh and click listener, so `this` is handed to the refresh layout,
 * the four inning buttons and the odds adapter.
 */
class MatchDetailChildScorecardFragment : BaseChildFragment<ListScreenBinding>(), SwipeRefreshLayout.OnRefreshListener,
    View.OnClickListener {
    /**
     * Scoped to the parent fragment, so the match data comes from a view model other fragments
     * under that parent can also reach.
     */
    private var parentViewModel: MatchDetailViewModel? = null
    /**
     * Scoped to this fragment, so the chosen inning lasts as long as this fragment's view model
     * store and is not seen by siblings.
     */
    private var sharedMatchInningModel: InningViewModel? = null

    /**
     * Built once per fragment instance and kept across view recreation; each setItems call
     * replaces the whole section.
     */
    private val batsmanAdapter: MatchScorecardBatsmanAdapter = MatchScorecardBatsmanAdapter()
    private val bowlerAdapter: MatchScorecardBowlerAdapter = MatchScorecardBowlerAdapter()
    private val wicketAdapter: MatchScorecardWicketAdapter = MatchScorecardWicketAdapter()
    /**
     * Null until initViews runs; hasData counts a null adapter as zero items.
     */
    private var oddsAdapter: OddsContentParentRecyclerAdapter? = null

    companion object {
        private const val ARG_SPORT_ID = "ARG_SPORT_ID"
        private const val ARG_MATCH = "ARG_MATCH"
        private const val ARG_TEAM_HOME = "ARG_TEAM_HOME"
        private const val ARG_TEAM_AWAY = "ARG_TEAM_AWAY"

        /**
         * Copies each team into a serializable BaseTeam for the arguments bundle; a null team id,
         * name, category id or category name throws at the `!!`.
         */
        fun getInstance(
            sportId: Int,
            matchId: String,
            homeTeam: Team,
            awayTeam: Team
        ): MatchDetailChildScorecardFragment {
            val fragment = MatchDetailChildScorecardFragment()

            val bundle = Bundle()
            val homeBaseTeam = BaseTeam(
                homeTeam.teamId!!,
                homeTeam.teamName!!,
                homeTeam.categoryId!!,
                homeTeam.categoryName!!,
                homeTeam.isMale()
            )
            val awayBaseTeam = BaseTeam(
                awayTeam.teamId!!,
                awayTeam.teamName!!,
                awayTeam.categoryId!!,
                awayTeam.categoryName!!,
                awayTeam.isMale()
            )

            bundle.putInt(ARG_SPORT_ID, sportId)
            bundle.putString(ARG_MATCH, matchId)
            bundle.putSerializable(ARG_TEAM_HOME, homeBaseTeam)
            bundle.putSerializable(ARG_TEAM_AWAY, awayBaseTeam)

            fragment.arguments = bundle

            return fragment
        }
    }

    private var matchId: String? = null
    private var baseHomeTeam: BaseTeam? = null
    private var baseAwayTeam: BaseTeam? = null

    /**
     * The non-null casts throw if either team argument is missing, so the fragment must be created
     * through getInstance.
     */
    override fun initArguments() {
        super.initArguments()

        matchId = requireArguments().getString(ARG_MATCH)
        baseHomeTeam = requireArguments().getSerializable(ARG_TEAM_HOME) as BaseTeam
        baseAwayTeam = requireArguments().getSerializable(ARG_TEAM_AWAY) as BaseTeam
    }

    override fun initViewModels() {
        super.initViewModels()

        // requireParentFragment throws unless this fragment is nested in a parent fragment.
        parentViewModel = ViewModelProvider(requireParentFragment())[MatchDetailViewModel::class.java]
        sharedMatchInningModel = ViewModelProvider(this)[InningViewModel::class.java]
    }

    override fun initViews() {
        binding?.firstText?.setOnClickListener(this)
        binding?.secondText?.setOnClickListener(this)
        binding?.thirdText?.setOnClickListener(this)
        binding?.fourthText?.setOnClickListener(this)
        binding?.refreshLayout?.setOnRefreshListener(this)
        // Clicking an odds value toggles it on the bet slip when the bet slip is on; otherwise it
        // opens the odds link, with the config forced to DISABLED when odds are restricted and not
        // allowed.
        val adapter = OddsContentParentRecyclerAdapter(
            object : OddsContentParentRecyclerAdapter.OnClickInterface {
                override fun onClick(value: ApiOddsValue, position: Int) {
                    if (BetSlipManager.isBetSlipEnabled()) {
                        BetSlipManager.toggleByValue(parentViewModel?.match, value)
                    } else {
                        val oddsRemoteConfig = RemoteConfigs.getOddsRemoteConfig()
                        openOddsValueLink(
                            requireContext(),
                            getActiveSport(),
                            OddsScreen.DETAIL_MATCH_INFO,
                            parentViewModel?.match?.id,
                            if (FeatureFlags.oddsRestricted && !FeatureFlags.isOddsAllowed()) OddsRemoteConfig.DISABLED else oddsRemoteConfig,
                            value!!
                        )
                    }
                }
            },
            baseHomeTeam,
            baseAwayTeam,
            false,
            this
        )
        oddsAdapter = adapter

        // The adapters are shown in this order: odds first, then batsmen, bowlers, wickets and the
        // footer.
        binding?.list?.adapter = ConcatAdapter(
            adapter,
            batsmanAdapter,
            bowlerAdapter,
            wicketAdapter,
            footerSpanishAdapter
        )

        binding?.noDataTitle?.text = getString(2131952981)
        // Adds 180 dp, converted to pixels, as bottom padding so the no-data text sits higher on
        // the screen.
        binding?.noDataTitle
            ?.let { it.setPadding(0, 0, 0, utils.DimensionUtils.dpToPx(it, "<this>", "getContext(...)", 180.0f)) }
    }

    /**
     * Only starts the spinner and asks for a reload; it stops when the match observer or
     * setViewsOnDataChange runs again.
     */
    override fun onRefresh() {
        binding!!.refreshLayout.isRefreshing = true
        EventBus.getDefault().post(BusOnSwipeRefresh(MatchDetailChildScorecardFragment::class.java))
    }

    /**
     * Each button picks its inning and the inning observer redraws the lists; the scroll back to
     * the top runs for any clicked view.
     */
    override fun onClick(view: View) {
        when (view) {
            binding!!.firstText -> sharedMatchInningModel?.setActiveInning(InningViewModel.Inning.Inning1)
            binding!!.secondText -> sharedMatchInningModel?.setActiveInning(InningViewModel.Inning.Inning2)
            binding!!.thirdText -> sharedMatchInningModel?.setActiveInning(InningViewModel.Inning.Inning3)
            binding!!.fourthText -> sharedMatchInningModel?.setActiveInning(InningViewModel.Inning.Inning4)
        }
        binding?.list?.scrollToPosition(0)
    }

    override fun subscribeViewModels() {
        // A default inning is picked only while none has been activated, so new match data does
        // not override the user's choice; match must be non-null here or `!!` throws.
        parentViewModel?.matchLiveData?.observe(viewLifecycleOwner) { match ->
            if (sharedMatchInningModel?.activated == false) {
                setDefaultInning(match!!)
            }
            setButtons()
            setViewsOnDataChange()
            binding!!.refreshLayout.isRefreshing = false
        }
        // Fires when a button picks an inning, redrawing the buttons and the lists without
        // touching the spinner.
        sharedMatchInningModel?.activeInningLive?.observe(viewLifecycleOwner) {
            setButtons()
            setViewsOnDataChange()
        }
    }

    /**
     * Runs on the main thread; `isFinished == false` is false when the match is null, so nothing
     * is rebuilt without a match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(event: BusOnBetSlipChanged) {
        if (parentViewModel?.match?.isFinished == false) {
            oddsAdapter?.setItems(OddsListBuilder.buildOddsItems(requireContext(), getSport(), parentViewModel?.match))
        }
    }

    /**
     * Odds are rebuilt only for an unfinished match, so a finished match keeps whatever odds were
     * set before. The scorecard sections are rebuilt only when the active inning index is below
     * the innings count: with 2 innings and index 3 the three sections keep their old items.
     */
    override fun setViewsOnDataChange() {
        parentViewModel?.match?.let { match ->
            if (!match.isFinished) {
                oddsAdapter?.setItems(OddsListBuilder.buildOddsItems(requireContext(), getSport(), parentViewModel?.match))
            }
        }
        sharedMatchInningModel?.activeInning?.index?.let { index ->
            parentViewModel?.match?.innings?.size?.let { count ->
                if (index < count) {
                    val batsmanInning = parentViewModel?.match?.innings?.get(index)
                    val batsmanItems = ArrayList<MatchScorecardBatsmanAdapter.AdapterItem>()
                    // Each section is a header, one row per entry with the last row flagged, then
                    // a spacer: 3 batsmen give 5 items, with item 3 flagged. An empty list flags
                    // the header itself; a null list leaves the section empty.
                    if (batsmanInning?.batsmen != null) {
                        batsmanItems.add(
                            MatchScorecardBatsmanAdapter.AdapterItem(
                                null,
                                MatchScorecardBatsmanAdapter.ViewType.VIEW_TYPE_HEADER
                            )
                        )
                        for (batsman in batsmanInning.batsmen!!) {
                            batsmanItems.add(
                                MatchScorecardBatsmanAdapter.AdapterItem(
                                    batsman,
                                    MatchScorecardBatsmanAdapter.ViewType.VIEW_TYPE_CONTENT
                                )
                            )
                        }
                        batsmanItems[batsmanItems.lastIndex].isLastItemInList = true
                        batsmanItems.add(
                            MatchScorecardBatsmanAdapter.AdapterItem(
                                null,
                                MatchScorecardBatsmanAdapter.ViewType.VIEW_TYPE_SPACER
                            )
                        )
                    }
                    batsmanAdapter.setItems(batsmanItems)

                    // The same inning is read again; the bowler section follows the batsman
                    // pattern.
                    val bowlerInning = parentViewModel?.match?.innings?.get(index)
                    val bowlerItems = ArrayList<MatchScorecardBowlerAdapter.AdapterItem>()
                    if (bowlerInning?.bowlers != null) {
                        bowlerItems.add(
                            MatchScorecardBowlerAdapter.AdapterItem(
                                null,
                                MatchScorecardBowlerAdapter.ViewType.VIEW_TYPE_HEADER
                            )
                        )
                        for (bowler in bowlerInning.bowlers!!) {
                            bowlerItems.add(
                                MatchScorecardBowlerAdapter.AdapterItem(
                                    bowler,
                                    MatchScorecardBowlerAdapter.ViewType.VIEW_TYPE_CONTENT
                                )
                            )
                        }
                        bowlerItems[bowlerItems.lastIndex].isLastItemInList = true
                        bowlerItems.add(
                            MatchScorecardBowlerAdapter.AdapterItem(
                                null,
                                MatchScorecardBowlerAdapter.ViewType.VIEW_TYPE_SPACER
                            )
                        )
                    }
                    bowlerAdapter.setItems(bowlerItems)

                    // The wicket section follows the same header, rows, flag and spacer pattern.
                    val wicketInning = parentViewModel?.match?.innings?.get(index)
                    val wicketItems = ArrayList<MatchScorecardWicketAdapter.AdapterItem>()
                    if (wicketInning?.wicketDetails != null) {
                        wicketItems.add(
                            MatchScorecardWicketAdapter.AdapterItem(
                                null,
                                MatchScorecardWicketAdapter.ViewType.VIEW_TYPE_HEADER
                            )
                        )
                        for (wicket in wicketInning.wicketDetails!!) {
                            wicketItems.add(
                                MatchScorecardWicketAdapter.AdapterItem(
                                    wicket,
                                    MatchScorecardWicketAdapter.ViewType.VIEW_TYPE_CONTENT
                                )
                            )
                        }
                        wicketItems[wicketItems.lastIndex].isLastItemInList = true
                        wicketItems.add(
                            MatchScorecardWicketAdapter.AdapterItem(
                                null,
                                MatchScorecardWicketAdapter.ViewType.VIEW_TYPE_SPACER
                            )
                        )
                    }
                    wicketAdapter.setItems(wicketItems)
                }
            }
        }
        // The list shows when any adapter has items and the no-data text shows otherwise; the
        // spinner is stopped here as well.
        footerSpanishAdapter.setVisible()
        binding?.list?.isVisible = hasData()
        binding?.noDataTitle?.isVisible = !hasData()
        binding?.refreshLayout?.isRefreshing = false
    }

    override fun onTabSelected() {
        super.onTabSelected()
        AnalyticsWrapper.setUserProperty("feature_dm_scorecard", "visited")
    }

    /**
     * Defaults to the last inning played: 2 innings give findInning(1).
     */
    private fun setDefaultInning(match: Match) {
        sharedMatchInningModel?.setActiveInning(InningViewModel.Inning.findInning(match.innings?.size?.minus(1)))
    }

    /**
     * Needs a non-null match, because the label lines below dereference it with `!!`.
     */
    private fun setButtons() {
        // Shows one button per available inning.
        binding?.layout?.isVisible = parentViewModel?.match?.innings?.size?.let { it > 0 } ?: false
        // Button n shows when there are more than n-1 innings: with 3 innings the first three show
        // and the fourth hides.
        binding?.firstText?.isVisible = parentViewModel?.match?.innings?.size?.let { it > 0 } ?: false
        binding?.secondText?.isVisible = parentViewModel?.match?.innings?.size?.let { it > 1 } ?: false
        binding?.thirdText?.isVisible = parentViewModel?.match?.innings?.size?.let { it > 2 } ?: false
        binding?.fourthText?.isVisible = parentViewModel?.match?.innings?.size?.let { it > 3 } ?: false

        // Labels each inning with its batting team.
        val teamOneLabel = parentViewModel?.match?.getActiveInningTeam(0)
        // For a multi-day match, buttons one and two get the first-innings suffix and buttons
        // three and four the second-innings suffix; other matches show only the team label.
        binding?.firstText?.text = "$teamOneLabel${if (parentViewModel?.match!!.isMultiDay) " " + getString(string.test_match_inning_1) else ""}"

        val teamTwoLabel = parentViewModel?.match?.getActiveInningTeam(1)
        binding?.secondText?.text = "$teamTwoLabel${if (parentViewModel?.match!!.isMultiDay) " " + getString(string.test_match_inning_1) else ""}"

        val teamThreeLabel = parentViewModel?.match?.getActiveInningTeam(2)
        binding?.thirdText?.text = "$teamThreeLabel${if (parentViewModel?.match!!.isMultiDay) " " + getString(string.test_match_inning_2) else ""}"

        val teamFourLabel = parentViewModel?.match?.getActiveInningTeam(3)
        binding?.fourthText?.text = "$teamFourLabel${if (parentViewModel?.match!!.isMultiDay) " " + getString(string.test_match_inning_2) else ""}"

        // Highlights the active inning's button.
        ViewHighlighter.setSelectedStyle(binding!!.firstText, InningViewModel.Inning.Inning1 == sharedMatchInningModel?.activeInning)
        ViewHighlighter.setSelectedStyle(binding!!.secondText, InningViewModel.Inning.Inning2 == sharedMatchInningModel?.activeInning)
        ViewHighlighter.setSelectedStyle(binding!!.thirdText, InningViewModel.Inning.Inning3 == sharedMatchInningModel?.activeInning)
        ViewHighlighter.setSelectedStyle(binding!!.fourthText, InningViewModel.Inning.Inning4 == sharedMatchInningModel?.activeInning)
    }

    /**
     * Elvis binds before `>`, so a null odds adapter counts as 0; header and spacer rows count
     * too, so a section with a non-null list counts as data.
     */
    private fun hasData(): Boolean = when {
        oddsAdapter?.itemCount ?: 0 > 0 -> true
        batsmanAdapter.itemCount > 0 -> true
        bowlerAdapter.itemCount > 0 -> true
        wicketAdapter.itemCount > 0 -> true
        else -> false
    }

    /**
     * Reads the title from the application context, so it does not need this fragment to be
     * attached.
     */
    override fun getTabTitle(): String = App.instance.getString(string.scorecard)

    /**
     * Identifies this tab as the match detail scorecard screen.
     */
    override fun getScreen(): Screen = Screen.DETAIL_MATCH_SCORECARD

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Stores the binding that every `binding` access in this class reads; the `binding!!`
        // calls throw if they run without it.
        val viewBinding = ListScreenBinding.bind(inflater, container)
        binding = viewBinding
        return viewBinding.root
    }

}

// The no-data text of the scorecard, the list screen's kind 25 holder target (as the ball-by-ball
// tab reads it).
private val ListScreenBinding.noDataTitle: android.widget.TextView get() = toolbar.extra as android.widget.TextView
