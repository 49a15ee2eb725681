/*
 * Shows a per-player box score for one team of a match at a time, with a different set of
 * statistic tables for American football, baseball, basketball and ice hockey. The team to show
 * comes from a home/away choice held in this fragment's own HomeAwayViewModel, and the match comes
 * from the parent fragment's MatchDetailViewModel. initViews attaches only the active sport's
 * adapters to the layout's lists. Both the side choice and the parent match feed two observers,
 * and each observer runs setButtons and then setViewsOnDataChange. setViewsOnDataChange pulls the
 * chosen team's group lists through groupsOf, shows or hides each card and fills the adapters. A
 * swipe refresh posts an event-bus message, and the spinner stays on until the next data pass.
 */
package com.taltanix.bw.ui.fragment.detail.match

import org.greenrobot.eventbus.EventBus
import com.taltanix.bw.root.data.models.bus.BusOnSwipeRefresh
import com.taltanix.bw.app.App
import app.notification.AnalyticsWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding2.ScreenLayoutBinding
import com.taltanix.bw.R
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.data.models.api.main.Team
import com.taltanix.bw.data.models.child.BoxScoreGroup
import com.taltanix.bw.data.models.child.BoxScoreGroups
import com.taltanix.bw.data.models.child.BoxScoreTeam
import com.taltanix.bw.ui.adapter.recyclerview.MatchBoxScoreAdapter
import com.taltanix.bw.ui.adapter.recyclerview.MatchBoxScoreAdapter.HeaderType
import com.taltanix.bw.ui.adapter.recyclerview.MatchBoxScoreAdapter.ViewType
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.favourites.data.enums.Screen
import com.mivenix.favourites.data.enums.Sport
import extensions.setActive
import app.core.TeamOrderHelper
import app.viewmodel.HomeAwayViewModel
import app.viewmodel.MatchDetailViewModel
import androidx.viewbinding.ViewBindings

/**
 * Acts as its own click listener for the two team labels and as the refresh listener for the swipe
 * layout, so both interfaces route back into the view models and the event bus.
 */
class MatchDetailChildBoxScoreFragment : BaseChildFragment<ScreenLayoutBinding>(), View.OnClickListener,
                                         SwipeRefreshLayout.OnRefreshListener {


    /**
     * Both teams are read back from the arguments in initArguments and are used here only to fill
     * the two team labels.
     */
    private var homeTeam: Team? = null
    private var awayTeam: Team? = null
    /**
     * Each statistic category has a Left and a Right adapter built with the same HeaderType.
     * setViewsOnDataChange always gives the Left one VIEW_TYPE_LEFT and the Right one
     * VIEW_TYPE_RIGHT, with the same group list. Every adapter is created for every sport, but
     * only the active sport's adapters are attached or filled.
     */
    private val defenseLeftBoxScoreAdapter = MatchBoxScoreAdapter(HeaderType.AMERICAN_FOOTBALL_DEFENSE)
    private val defenseRightBoxScoreAdapter = MatchBoxScoreAdapter(HeaderType.AMERICAN_FOOTBALL_DEFENSE)
    /**
     * The defensemen pair is never attached alone. It sits behind the forwards pair in one
     * ConcatAdapter per side of the hockey skaters list.
     */
    private val defensemenLeftBoxScoreAdapter = MatchBoxScoreAdapter(HeaderType.HOCKEY_DEFENSEMEN)
    private val defensemenRightBoxScoreAdapter = MatchBoxScoreAdapter(HeaderType.HOCKEY_DEFENSEMEN)
    private val forwardsLeftBoxScoreAdapter = MatchBoxScoreAdapter(HeaderType.HOCKEY_FORWARDS)
    private val forwardsRightBoxScoreAdapter = MatchBoxScoreAdapter(HeaderType.HOCKEY_FORWARDS)
    private val fumblesLeftBoxScoreAdapter = MatchBoxScoreAdapter(HeaderType.AMERICAN_FOOTBALL_FUMBLES)
    private val fumblesRightBoxScoreAdapter = MatchBoxScoreAdapter(HeaderType.AMERICAN_FOOTBALL_FUMBLES)
    private val goaliesLeftBoxScoreAdapter = MatchBoxScoreAdapter(HeaderType.HOCKEY_GOALIES)
    private val goaliesRightBoxScoreAdapter = MatchBoxScoreAdapter(HeaderType.HOCKEY_GOALIES)
    private val hittersLeftBoxScoreAdapter = MatchBoxScoreAdapter(HeaderType.BASEBALL_HITTERS)
    private val hittersRightBoxScoreAdapter = MatchBoxScoreAdapter(HeaderType.BASEBALL_HITTERS)
    private val kickReturnsLeftBoxScoreAdapter = MatchBoxScoreAdapter(HeaderType.AMERICAN_FOOTBALL_KICK_RETURNS)
    private val kickReturnsRightBoxScoreAdapter = MatchBoxScoreAdapter(HeaderType.AMERICAN_FOOTBALL_KICK_RETURNS)
    private val kickingLeftBoxScoreAdapter = MatchBoxScoreAdapter(HeaderType.AMERICAN_FOOTBALL_KICKING)
    private val kickingRightBoxScoreAdapter = MatchBoxScoreAdapter(HeaderType.AMERICAN_FOOTBALL_KICKING)
    private val passingLeftBoxScoreAdapter = MatchBoxScoreAdapter(HeaderType.AMERICAN_FOOTBALL_PASSING)
    private val passingRightBoxScoreAdapter = MatchBoxScoreAdapter(HeaderType.AMERICAN_FOOTBALL_PASSING)
    private val pitchersLeftBoxScoreAdapter = MatchBoxScoreAdapter(HeaderType.BASEBALL_PITCHERS)
    private val pitchersRightBoxScoreAdapter = MatchBoxScoreAdapter(HeaderType.BASEBALL_PITCHERS)
    private val puntReturnsLeftBoxScoreAdapter = MatchBoxScoreAdapter(HeaderType.AMERICAN_FOOTBALL_PUNT_RETURNS)
    private val puntReturnsRightBoxScoreAdapter = MatchBoxScoreAdapter(HeaderType.AMERICAN_FOOTBALL_PUNT_RETURNS)
    private val puntingLeftBoxScoreAdapter = MatchBoxScoreAdapter(HeaderType.AMERICAN_FOOTBALL_PUNTING)
    private val puntingRightBoxScoreAdapter = MatchBoxScoreAdapter(HeaderType.AMERICAN_FOOTBALL_PUNTING)
    private val receivingLeftBoxScoreAdapter = MatchBoxScoreAdapter(HeaderType.AMERICAN_FOOTBALL_RECEIVING)
    private val receivingRightBoxScoreAdapter = MatchBoxScoreAdapter(HeaderType.AMERICAN_FOOTBALL_RECEIVING)
    private val rushingLeftBoxScoreAdapter = MatchBoxScoreAdapter(HeaderType.AMERICAN_FOOTBALL_RUSHING)
    private val rushingRightBoxScoreAdapter = MatchBoxScoreAdapter(HeaderType.AMERICAN_FOOTBALL_RUSHING)
    /**
     * The starters and bench pairs share one RecyclerView per side through a ConcatAdapter, so the
     * starters rows come first and the bench rows follow.
     */
    private val startersLeftBoxScoreAdapter = MatchBoxScoreAdapter(HeaderType.BASKETBALL_STARTERS)
    private val startersRightBoxScoreAdapter = MatchBoxScoreAdapter(HeaderType.BASKETBALL_STARTERS)
    private val benchLeftBoxScoreAdapter = MatchBoxScoreAdapter(HeaderType.BASKETBALL_BENCH)
    private val benchRightBoxScoreAdapter = MatchBoxScoreAdapter(HeaderType.BASKETBALL_BENCH)

    /**
     * Taken from the parent fragment's ViewModelProvider, so this is the instance scoped to the
     * parent and not to this child.
     */
    private var parentViewModel: MatchDetailViewModel? = null
    /**
     * Holds the last match delivered by parentMatchLive. While it is null, groupsOf returns null
     * for every category, so every card is hidden.
     */
    private var parentData: Match? = null
    /**
     * Scoped to this fragment, so the home/away choice belongs to this box score screen alone.
     */
    private var homeAwayTeamModel: HomeAwayViewModel? = null


    companion object {
        /**
         * Packs the sport id and both teams into the arguments bundle. team1 is later read as the
         * home team and team2 as the away team. ARG_SPORT_ID is written here but not read anywhere
         * in this class.
         */
        fun getInstance(sportId: Int, team1: Team?, team2: Team?): MatchDetailChildBoxScoreFragment {
            val fragment = MatchDetailChildBoxScoreFragment()
            val bundle = Bundle()
            bundle.putInt("ARG_SPORT_ID", sportId)
            bundle.putSerializable("ARG_TEAM1", team1)
            bundle.putSerializable("ARG_TEAM2", team2)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Identifies this screen as the match box score to the base class.
     */
    override fun getScreen(): Screen
        = Screen.DETAIL_MATCH_BOX_SCORE

    override fun getTabTitle(): String
        {
            // Resolved through the application instance, so the title can be built without this
            // fragment's own context.
            return App.instance.getString(R.string.box_score)
        }

    /**
     * Reads the two teams back under the same keys that getInstance wrote.
     */
    override fun initArguments() {
        super.initArguments()
        homeTeam = requireArguments().getSerializable("ARG_TEAM1") as Team
        awayTeam = requireArguments().getSerializable("ARG_TEAM2") as Team
    }

    override fun initViewModels() {
        super.initViewModels()
        // A fresh provider on this fragment gives one HomeAwayViewModel per fragment instance.
        homeAwayTeamModel = ViewModelProvider(this)[HomeAwayViewModel::class.java]
        val parent = requireParentFragment()
        // requireParentFragment throws IllegalStateException when this fragment is not hosted as a
        // child fragment.
        parentViewModel = ViewModelProvider(parent)[MatchDetailViewModel::class.java]
    }

    override fun initViews() {
        // When TeamOrderHelper.isHomeFirst is true for the sport, subtitleText shows the home team
        // and headerText shows the away team. Otherwise the two names are swapped.
        binding?.subtitleText?.text = if (TeamOrderHelper.isHomeFirst(getSport())) homeTeam?.teamName else awayTeam?.teamName
        binding?.headerText?.text = if (TeamOrderHelper.isHomeFirst(getSport())) awayTeam?.teamName else homeTeam?.teamName
        binding?.subtitleText?.setOnClickListener(this)
        binding?.headerText?.setOnClickListener(this)
        binding?.refreshLayout?.setOnRefreshListener(this)

        // Only the active sport's lists get adapters. For a sport outside the four branches, every
        // list is left without an adapter, and setViewsOnDataChange does nothing for it either.
        when (getActiveSport()) {
            Sport.AMERICAN_FOOTBALL -> {
                binding?.firstList?.adapter = defenseLeftBoxScoreAdapter
                binding?.firstSubList?.adapter = defenseRightBoxScoreAdapter
                binding?.thirdList?.adapter = fumblesLeftBoxScoreAdapter
                binding?.thirdSubList?.adapter = fumblesRightBoxScoreAdapter
                binding?.sixthList?.adapter = kickReturnsLeftBoxScoreAdapter
                binding?.sixthSubList?.adapter = kickReturnsRightBoxScoreAdapter
                binding?.seventhList?.adapter = kickingLeftBoxScoreAdapter
                binding?.seventhSubList?.adapter = kickingRightBoxScoreAdapter
                binding?.eighthList?.adapter = passingLeftBoxScoreAdapter
                binding?.eighthSubList?.adapter = passingRightBoxScoreAdapter
                binding?.tenthList?.adapter = puntReturnsLeftBoxScoreAdapter
                binding?.tenthSubList?.adapter = puntReturnsRightBoxScoreAdapter
                binding?.eleventhList?.adapter = puntingLeftBoxScoreAdapter
                binding?.eleventhSubList?.adapter = puntingRightBoxScoreAdapter
                binding?.twelfthList?.adapter = receivingLeftBoxScoreAdapter
                binding?.twelfthSubList?.adapter = receivingRightBoxScoreAdapter
                binding?.thirteenthList?.adapter = rushingLeftBoxScoreAdapter
                binding?.thirteenthSubList?.adapter = rushingRightBoxScoreAdapter
            }
            Sport.BASEBALL -> {
                binding?.fifthList?.adapter = hittersLeftBoxScoreAdapter
                binding?.fifthSubList?.adapter = hittersRightBoxScoreAdapter
                binding?.ninthList?.adapter = pitchersLeftBoxScoreAdapter
                binding?.ninthSubList?.adapter = pitchersRightBoxScoreAdapter
            }
            Sport.BASKETBALL -> {
                // Concatenating keeps starters and bench in a single scrolling table per side
                // instead of two separate cards.
                binding?.fourteenthList?.adapter = ConcatAdapter(
                        startersLeftBoxScoreAdapter,
                        benchLeftBoxScoreAdapter
                )
                binding?.fourteenthSubList?.adapter = ConcatAdapter(
                        startersRightBoxScoreAdapter,
                        benchRightBoxScoreAdapter
                )
            }
            Sport.ICE_HOCKEY -> {
                // Forwards rows come first, then defensemen rows, in the same list per side.
                // Goalies get their own card below.
                binding?.secondList?.adapter = ConcatAdapter(
                        forwardsLeftBoxScoreAdapter,
                        defensemenLeftBoxScoreAdapter
                )
                binding?.secondSubList?.adapter = ConcatAdapter(
                        forwardsRightBoxScoreAdapter,
                        defensemenRightBoxScoreAdapter
                )
                binding?.fourthList?.adapter = goaliesLeftBoxScoreAdapter
                binding?.fourthSubList?.adapter = goaliesRightBoxScoreAdapter
            }
            else -> {}
        }
    }

    /**
     * Highlights the label that matches the resolved side. If resolveSide gives null, both
     * comparisons are false and neither label is active. Uses binding!!, so it must only run while
     * the view exists, as the lifecycle-bound observers ensure.
     */
    private fun setButtons() {
        binding!!.subtitleText.setActive(HomeAwayViewModel.HomeAway.HOME == (homeAwayTeamModel?.resolveSide(getSport())))
        binding!!.headerText.setActive(HomeAwayViewModel.HomeAway.AWAY == (homeAwayTeamModel?.resolveSide(getSport())))
    }

    /**
     * Compares by identity against the bound label views. Each branch stores the side on the view
     * model and posts it to sideLive. postValue delivers on the main thread later, and the
     * sideLive observer then redraws the buttons and lists.
     */
    override fun onClick(view: View) {
        if (view === binding!!.subtitleText) {
            homeAwayTeamModel?.let {
                it.side = HomeAwayViewModel.HomeAway.HOME
                it.sideLive.postValue(HomeAwayViewModel.HomeAway.HOME)
            }
        } else if (view === binding!!.headerText) {

            homeAwayTeamModel?.let {
                it.side = HomeAwayViewModel.HomeAway.AWAY
                it.sideLive.postValue(HomeAwayViewModel.HomeAway.AWAY)
            }
        }
    }

    /**
     * Inflates the layout without attaching it, because the fragment container attaches the
     * returned view. Each required child is then looked up by id, and a missing one throws a
     * NullPointerException that names its resource. The binding is then assembled by hand from the
     * found views.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.screen_layout, container, false)
        val awayButton: TextView = ViewBindings.findChildViewById(view, R.id.awayButton) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.awayButton)}")
        // Each statistic card is a container plus a left and a right RecyclerView, looked up as a
        // group of three.
        val americanFootballDefenseContainer: CardView = ViewBindings.findChildViewById(view, R.id.americanFootballDefenseContainer) as CardView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.americanFootballDefenseContainer)}")
        val americanFootballDefenseLeft: RecyclerView = ViewBindings.findChildViewById(view, R.id.americanFootballDefenseLeft) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.americanFootballDefenseLeft)}")
        val americanFootballDefenseRight: RecyclerView = ViewBindings.findChildViewById(view, R.id.americanFootballDefenseRight) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.americanFootballDefenseRight)}")
        val hockeyForwardsDefensemenContainer: CardView = ViewBindings.findChildViewById(view, R.id.hockeyForwardsDefensemenContainer) as CardView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.hockeyForwardsDefensemenContainer)}")
        val hockeyForwardsDefensemenLeft: RecyclerView = ViewBindings.findChildViewById(view, R.id.hockeyForwardsDefensemenLeft) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.hockeyForwardsDefensemenLeft)}")
        val hockeyForwardsDefensemenRight: RecyclerView = ViewBindings.findChildViewById(view, R.id.hockeyForwardsDefensemenRight) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.hockeyForwardsDefensemenRight)}")
        val americanFootballFumblesContainer: CardView = ViewBindings.findChildViewById(view, R.id.americanFootballFumblesContainer) as CardView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.americanFootballFumblesContainer)}")
        val americanFootballFumblesLeft: RecyclerView = ViewBindings.findChildViewById(view, R.id.americanFootballFumblesLeft) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.americanFootballFumblesLeft)}")
        val americanFootballFumblesRight: RecyclerView = ViewBindings.findChildViewById(view, R.id.americanFootballFumblesRight) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.americanFootballFumblesRight)}")
        val hockeyGoaliesContainer: CardView = ViewBindings.findChildViewById(view, R.id.hockeyGoaliesContainer) as CardView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.hockeyGoaliesContainer)}")
        val hockeyGoaliesLeft: RecyclerView = ViewBindings.findChildViewById(view, R.id.hockeyGoaliesLeft) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.hockeyGoaliesLeft)}")
        val hockeyGoaliesRight: RecyclerView = ViewBindings.findChildViewById(view, R.id.hockeyGoaliesRight) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.hockeyGoaliesRight)}")
        val baseballHittersContainer: CardView = ViewBindings.findChildViewById(view, R.id.baseballHittersContainer) as CardView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.baseballHittersContainer)}")
        val baseballHittersLeft: RecyclerView = ViewBindings.findChildViewById(view, R.id.baseballHittersLeft) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.baseballHittersLeft)}")
        val baseballHittersRight: RecyclerView = ViewBindings.findChildViewById(view, R.id.baseballHittersRight) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.baseballHittersRight)}")
        val homeButton: TextView = ViewBindings.findChildViewById(view, R.id.homeButton) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.homeButton)}")
        val americanFootballKickReturnsContainer: CardView = ViewBindings.findChildViewById(view, R.id.americanFootballKickReturnsContainer) as CardView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.americanFootballKickReturnsContainer)}")
        val americanFootballKickReturnsLeft: RecyclerView = ViewBindings.findChildViewById(view, R.id.americanFootballKickReturnsLeft) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.americanFootballKickReturnsLeft)}")
        val americanFootballKickReturnsRight: RecyclerView = ViewBindings.findChildViewById(view, R.id.americanFootballKickReturnsRight) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.americanFootballKickReturnsRight)}")
        val americanFootballKickingContainer: CardView = ViewBindings.findChildViewById(view, R.id.americanFootballKickingContainer) as CardView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.americanFootballKickingContainer)}")
        val americanFootballKickingLeft: RecyclerView = ViewBindings.findChildViewById(view, R.id.americanFootballKickingLeft) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.americanFootballKickingLeft)}")
        val americanFootballKickingRight: RecyclerView = ViewBindings.findChildViewById(view, R.id.americanFootballKickingRight) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.americanFootballKickingRight)}")
        // The scroll view is only required to be present; the binding does not keep it
        ViewBindings.findChildViewById(view, R.id.content) as NestedScrollView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.content)}")
        val americanFootballPassingContainer: CardView = ViewBindings.findChildViewById(view, R.id.americanFootballPassingContainer) as CardView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.americanFootballPassingContainer)}")
        val americanFootballPassingLeft: RecyclerView = ViewBindings.findChildViewById(view, R.id.americanFootballPassingLeft) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.americanFootballPassingLeft)}")
        val americanFootballPassingRight: RecyclerView = ViewBindings.findChildViewById(view, R.id.americanFootballPassingRight) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.americanFootballPassingRight)}")
        val baseballPitchersContainer: CardView = ViewBindings.findChildViewById(view, R.id.baseballPitchersContainer) as CardView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.baseballPitchersContainer)}")
        val baseballPitchersLeft: RecyclerView = ViewBindings.findChildViewById(view, R.id.baseballPitchersLeft) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.baseballPitchersLeft)}")
        val baseballPitchersRight: RecyclerView = ViewBindings.findChildViewById(view, R.id.baseballPitchersRight) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.baseballPitchersRight)}")
        val punterReturnsContainer: CardView = ViewBindings.findChildViewById(view, R.id.punterReturnsContainer) as CardView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.punterReturnsContainer)}")
        val punterReturnLeft: RecyclerView = ViewBindings.findChildViewById(view, R.id.punterReturnLeft) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.punterReturnLeft)}")
        val punterReturnRight: RecyclerView = ViewBindings.findChildViewById(view, R.id.punterReturnRight) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.punterReturnRight)}")
        val puntingContainer: CardView = ViewBindings.findChildViewById(view, R.id.puntingContainer) as CardView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.puntingContainer)}")
        val puntingLeft: RecyclerView = ViewBindings.findChildViewById(view, R.id.puntingLeft) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.puntingLeft)}")
        val puntingRight: RecyclerView = ViewBindings.findChildViewById(view, R.id.puntingRight) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.puntingRight)}")
        val receivingContainer: CardView = ViewBindings.findChildViewById(view, R.id.receivingContainer) as CardView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.receivingContainer)}")
        val receivingLeft: RecyclerView = ViewBindings.findChildViewById(view, R.id.receivingLeft) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.receivingLeft)}")
        val receivingRight: RecyclerView = ViewBindings.findChildViewById(view, R.id.receivingRight) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.receivingRight)}")
        // The SwipeRefreshLayout child is passed into the binding and is the view whose spinner
        // onRefresh and setViewsOnDataChange toggle.
        val rootLayout: SwipeRefreshLayout = ViewBindings.findChildViewById(view, R.id.rootLayout) as SwipeRefreshLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.rootLayout)}")
        val rushingContainer: CardView = ViewBindings.findChildViewById(view, R.id.rushingContainer) as CardView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.rushingContainer)}")
        val rushingLeft: RecyclerView = ViewBindings.findChildViewById(view, R.id.rushingLeft) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.rushingLeft)}")
        val rushingRight: RecyclerView = ViewBindings.findChildViewById(view, R.id.rushingRight) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.rushingRight)}")
        val basketballStartersBenchContainer: CardView = ViewBindings.findChildViewById(view, R.id.basketballStartersBenchContainer) as CardView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.basketballStartersBenchContainer)}")
        val basketballStartersBenchLeft: RecyclerView = ViewBindings.findChildViewById(view, R.id.basketballStartersBenchLeft) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.basketballStartersBenchLeft)}")
        val basketballStartersBenchRight: RecyclerView = ViewBindings.findChildViewById(view, R.id.basketballStartersBenchRight) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.basketballStartersBenchRight)}")

        // The binding constructor takes every view by position, so this argument order must follow
        // its parameter order exactly. Swapping two views of the same type would still compile.
        val result = ScreenLayoutBinding(
            view as RelativeLayout,
            awayButton,
            americanFootballDefenseContainer,
            americanFootballDefenseLeft,
            americanFootballDefenseRight,
            hockeyForwardsDefensemenContainer,
            hockeyForwardsDefensemenLeft,
            hockeyForwardsDefensemenRight,
            americanFootballFumblesContainer,
            americanFootballFumblesLeft,
            americanFootballFumblesRight,
            hockeyGoaliesContainer,
            hockeyGoaliesLeft,
            hockeyGoaliesRight,
            baseballHittersContainer,
            baseballHittersLeft,
            baseballHittersRight,
            homeButton,
            americanFootballKickReturnsContainer,
            americanFootballKickReturnsLeft,
            americanFootballKickReturnsRight,
            americanFootballKickingContainer,
            americanFootballKickingLeft,
            americanFootballKickingRight,
            americanFootballPassingContainer,
            americanFootballPassingLeft,
            americanFootballPassingRight,
            baseballPitchersContainer,
            baseballPitchersLeft,
            baseballPitchersRight,
            punterReturnsContainer,
            punterReturnLeft,
            punterReturnRight,
            puntingContainer,
            puntingLeft,
            puntingRight,
            receivingContainer,
            receivingLeft,
            receivingRight,
            rootLayout,
            rushingContainer,
            rushingLeft,
            rushingRight,
            basketballStartersBenchContainer,
            basketballStartersBenchLeft,
            basketballStartersBenchRight
        )
        // Stored before returning, so initViews, the observers and the refresh handler can reach
        // the views through binding.
        binding = result
        return view
    }

    /**
     * Turns the spinner on and asks for a reload by posting BusOnSwipeRefresh tagged with this
     * class. Nothing here turns the spinner off. That happens only at the end of
     * setViewsOnDataChange, when new match data or a side change arrives.
     */
    override fun onRefresh() {
        binding!!.refreshLayout.isRefreshing = true
        EventBus.getDefault().post(BusOnSwipeRefresh(MatchDetailChildBoxScoreFragment::class.java))
    }

    override fun onTabSelected() {
        super.onTabSelected()

        // Set on every tab selection. Repeated visits write the same value.
        AnalyticsWrapper.setUserProperty("feature_dm_boxscore", "visited")
    }

    /**
     * For each category of the active sport, the card is hidden only when the chosen team's list
     * is null, so an empty list still shows its card. Both adapters of the pair then receive that
     * same list, even a null one. For example, with defense null and passing present, firstCard is
     * GONE, eighthCard is VISIBLE, and the defense adapters get null.
     */
    override fun setViewsOnDataChange() {
        when (getActiveSport()) {
            Sport.AMERICAN_FOOTBALL -> {
                binding?.firstCard?.visibility = when(groupsOf { it.defense }) {
                    null -> View.GONE
                    else -> View.VISIBLE
                }

                // false for the third argument means these categories are never split.
                defenseLeftBoxScoreAdapter.setItems(ViewType.VIEW_TYPE_LEFT, groupsOf { it.defense }, false)
                defenseRightBoxScoreAdapter.setItems(ViewType.VIEW_TYPE_RIGHT, groupsOf { it.defense }, false)

                binding?.thirdCard?.visibility = if (groupsOf { it.fumbles } == null) View.GONE else View.VISIBLE
                fumblesLeftBoxScoreAdapter.setItems(ViewType.VIEW_TYPE_LEFT, groupsOf { it.fumbles }, false)
                fumblesRightBoxScoreAdapter.setItems(ViewType.VIEW_TYPE_RIGHT, groupsOf { it.fumbles }, false)

                binding?.sixthCard?.visibility = if (groupsOf { it.kickReturns } == null) View.GONE else View.VISIBLE
                kickReturnsLeftBoxScoreAdapter.setItems(ViewType.VIEW_TYPE_LEFT, groupsOf { it.kickReturns }, false)
                kickReturnsRightBoxScoreAdapter.setItems(ViewType.VIEW_TYPE_RIGHT, groupsOf { it.kickReturns }, false)

                binding?.seventhCard?.visibility = if (groupsOf { it.kicking } == null) View.GONE else View.VISIBLE
                kickingLeftBoxScoreAdapter.setItems(ViewType.VIEW_TYPE_LEFT, groupsOf { it.kicking }, false)
                kickingRightBoxScoreAdapter.setItems(ViewType.VIEW_TYPE_RIGHT, groupsOf { it.kicking }, false)

                binding?.eighthCard?.visibility = if (groupsOf { it.passing } == null) View.GONE else View.VISIBLE
                passingLeftBoxScoreAdapter.setItems(ViewType.VIEW_TYPE_LEFT, groupsOf { it.passing }, false)
                passingRightBoxScoreAdapter.setItems(ViewType.VIEW_TYPE_RIGHT, groupsOf { it.passing }, false)

                binding?.tenthCard?.visibility = if (groupsOf { it.puntReturns } == null) View.GONE else View.VISIBLE
                puntReturnsLeftBoxScoreAdapter.setItems(ViewType.VIEW_TYPE_LEFT, groupsOf { it.puntReturns }, false)
                puntReturnsRightBoxScoreAdapter.setItems(ViewType.VIEW_TYPE_RIGHT, groupsOf { it.puntReturns }, false)

                binding?.eleventhCard?.visibility = if (groupsOf { it.punting } == null) View.GONE else View.VISIBLE
                puntingLeftBoxScoreAdapter.setItems(ViewType.VIEW_TYPE_LEFT, groupsOf { it.punting }, false)
                puntingRightBoxScoreAdapter.setItems(ViewType.VIEW_TYPE_RIGHT, groupsOf { it.punting }, false)

                binding?.twelfthCard?.visibility = if (groupsOf { it.receiving } == null) View.GONE else View.VISIBLE
                receivingLeftBoxScoreAdapter.setItems(ViewType.VIEW_TYPE_LEFT, groupsOf { it.receiving }, false)
                receivingRightBoxScoreAdapter.setItems(ViewType.VIEW_TYPE_RIGHT, groupsOf { it.receiving }, false)

                binding?.thirteenthCard?.visibility = if (groupsOf { it.rushing } == null) View.GONE else View.VISIBLE
                rushingLeftBoxScoreAdapter.setItems(ViewType.VIEW_TYPE_LEFT, groupsOf { it.rushing }, false)
                rushingRightBoxScoreAdapter.setItems(ViewType.VIEW_TYPE_RIGHT, groupsOf { it.rushing }, false)
            }
            Sport.BASEBALL -> {
                binding?.fifthCard?.visibility = when(groupsOf { it.hitters }) {
                    null -> View.GONE
                    else -> View.VISIBLE
                }
                hittersLeftBoxScoreAdapter.setItems(ViewType.VIEW_TYPE_LEFT, groupsOf { it.hitters }, false)
                hittersRightBoxScoreAdapter.setItems(ViewType.VIEW_TYPE_RIGHT, groupsOf { it.hitters }, false)

                binding?.ninthCard?.visibility = when(groupsOf { it.pitchers }) {
                    null -> View.GONE
                    else -> View.VISIBLE
                }
                pitchersLeftBoxScoreAdapter.setItems(ViewType.VIEW_TYPE_LEFT, groupsOf { it.pitchers }, false)
                pitchersRightBoxScoreAdapter.setItems(ViewType.VIEW_TYPE_RIGHT, groupsOf { it.pitchers }, false)
            }
            Sport.BASKETBALL -> {
                // The split flag is true only when both starters and bench are present. For
                // example, starters present and bench null gives a visible card, with the bench
                // adapters getting null and false.
                val shouldSplitBench = groupsOf { it.starters } != null && groupsOf { it.bench } != null

                // The shared card shows if at least one of the two lists is present, because the
                // card holds both tables.
                binding?.fourteenthCard?.visibility = when (groupsOf { it.starters } != null || groupsOf { it.bench } != null) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
                startersLeftBoxScoreAdapter.setItems(ViewType.VIEW_TYPE_LEFT, groupsOf { it.starters }, false)
                startersRightBoxScoreAdapter.setItems(ViewType.VIEW_TYPE_RIGHT, groupsOf { it.starters }, false)

                // Only the bench adapters get the split flag. The starters adapters above always
                // get false.
                benchLeftBoxScoreAdapter.setItems(ViewType.VIEW_TYPE_LEFT, groupsOf { it.bench }, shouldSplitBench)
                benchRightBoxScoreAdapter.setItems(ViewType.VIEW_TYPE_RIGHT, groupsOf { it.bench }, shouldSplitBench)
            }
            Sport.ICE_HOCKEY -> {
                // Same rule as basketball, applied to forwards and defensemen. The flag goes only
                // to the defensemen adapters, which sit second in the concatenated list.
                val shouldSplitBench = groupsOf { it.forwards } != null && groupsOf { it.defensemen } != null
                binding?.secondCard?.visibility = when (groupsOf { it.forwards } != null || groupsOf { it.defensemen } != null) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
                forwardsLeftBoxScoreAdapter.setItems(ViewType.VIEW_TYPE_LEFT, groupsOf { it.forwards }, false)
                forwardsRightBoxScoreAdapter.setItems(ViewType.VIEW_TYPE_RIGHT, groupsOf { it.forwards }, false)

                defensemenLeftBoxScoreAdapter.setItems(ViewType.VIEW_TYPE_LEFT, groupsOf { it.defensemen }, shouldSplitBench)
                defensemenRightBoxScoreAdapter.setItems(ViewType.VIEW_TYPE_RIGHT, groupsOf { it.defensemen }, shouldSplitBench)

                // Goalies have their own card and are never split.
                binding?.fourthCard?.visibility = when(groupsOf { it.goalies }) {
                    null -> View.GONE
                    else -> View.VISIBLE
                }
                goaliesLeftBoxScoreAdapter.setItems(ViewType.VIEW_TYPE_LEFT, groupsOf { it.goalies }, false)
                goaliesRightBoxScoreAdapter.setItems(ViewType.VIEW_TYPE_RIGHT, groupsOf { it.goalies }, false)
            }
            else -> {}
        }

        // Runs for every sport, including ones with no branch above, so any refresh spinner stops
        // after each data pass. binding!! requires the view to still exist.
        binding!!.refreshLayout.isRefreshing = false
    }

    // Picks one group list of the box score team that matches the selected home/away side
    private fun groupsOf(select: (BoxScoreGroups) -> ArrayList<BoxScoreGroup>?): ArrayList<BoxScoreGroup>? {
        // Each call resolves the side again and uses its index into the box score's team list. A
        // null side maps to -1 and a missing index also gives null, so getOrNull never throws. For
        // example, side index 1 with only one team in the list yields null, which hides that
        // category's card. Any null along the chain, from match through groups, ends in null.
        return parentData
                ?.boxScore?.teams
                ?.let { it.getOrNull(homeAwayTeamModel?.resolveSide(getSport())?.index ?: -1) }
                ?.groups?.let(select)
    }

    /**
     * Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed,
     * which keeps the binding!! uses in setButtons and setViewsOnDataChange on a live view.
     */
    override fun subscribeViewModels() {
        // A side change keeps the same match and only redraws for the newly selected team.
        homeAwayTeamModel?.sideLive?.observe(viewLifecycleOwner) {
            setButtons()
            setViewsOnDataChange()
        }
        parentViewModel?.parentMatchLive?.observe(viewLifecycleOwner) {
            // parentData is assigned before the redraw, because groupsOf reads it on every call.
            parentData = it
            setButtons()
            setViewsOnDataChange()
        }
    }
}
