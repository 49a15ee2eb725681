/*
 * Shows a match's lineups, squads, substitutions, coaches, injured and suspended lists, and for
 * soccer draws both starting elevens on a pitch. The match arrives through the parent-scoped
 * MatchDetailViewModel and is kept in data. It is then handed to the fragment's own
 * LineupViewModel2, whose LiveData streams each fill one adapter and show or hide the card holding
 * it. A hasLineup value of true calls setViewsOnDataChange, which redraws the pitch on only one
 * call in ten. A swipe-to-refresh posts an EventBus event, and the spinner is cleared when new
 * match data or a refresh state comes back.
 */
package com.taltanix.bw.ui.fragment.detail.match

import org.greenrobot.eventbus.EventBus
import com.taltanix.bw.root.data.models.bus.BusOnSwipeRefresh
import com.taltanix.bw.app.App
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.taltanix.bw.R
import com.taltanix.bw.data.models.LineupPlayer
import com.taltanix.bw.data.models.adapter.AdapterPlayer
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.ui.adapter.recyclerview.MatchInfoAdapter
import com.taltanix.bw.ui.adapter.recyclerview.MatchLineupsPlayerAdapter
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.taltanix.bw.ui.fragment.detail.player.PlayerDetailParentFragment
import com.mivenix.favourites.data.enums.Screen
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.favourites.data.enums.Type

import app.notification.AnalyticsWrapper
import app.core.MatchNavigator
import app.core.TeamOrderHelper
import app.ui.binding2.DetailScreenBinding
import app.ui.IncidentViews.setLineupPlayerText
import utils.bindHomeRow
import utils.bindRow
import utils.logError
import app.viewmodel.LineupViewModel2
import app.viewmodel.MatchDetailViewModel

/**
 * Registers itself as the swipe listener in initViews, so a pull on the root SwipeRefreshLayout
 * lands in onRefresh.
 */
class MatchDetailChildLineupsFragment : BaseChildFragment<DetailScreenBinding>(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Positions in data.teams of the teams labelled home and away; the defaults 0 and 1 are
     * replaced in initArguments with TeamOrderHelper's values for the sport.
     */
    private var homeIndex: Int = 0
    private var awayIndex: Int = 1

    /**
     * Last match received from the parent view model; null until the first emission, and
     * setViewsOnDataChange draws nothing while it is null.
     */
    private var data: Match? = null
    /**
     * Call counter for setViewsOnDataChange that cycles through 0..9; the pitch is drawn only on
     * calls where it is 0, and onDestroyView resets it.
     */
    private var uiSet = 0

    //View models
    private var localViewModel: LineupViewModel2? = null
    private var parentViewModel: MatchDetailViewModel? = null

    /**
     * Adapters are built once with the fragment and reattached in initViews, so their items
     * persist across view recreation until the next setItems.
     */
    private val substitutionsHomeAdapter: MatchInfoAdapter = MatchInfoAdapter(ArrayList(), true, this)
    private val substitutionsAwayAdapter: MatchInfoAdapter = MatchInfoAdapter(ArrayList(), true, this)
    /**
     * One MatchLineupsPlayerAdapter per player card (starting, substitutes, coaches, injured,
     * suspended, squads), each filled by its own bind method.
     */
    private val startingAdapter: MatchLineupsPlayerAdapter = MatchLineupsPlayerAdapter(this)
    private val substituteAdapter: MatchLineupsPlayerAdapter = MatchLineupsPlayerAdapter(this)
    private val coachesAdapter: MatchLineupsPlayerAdapter = MatchLineupsPlayerAdapter(this)
    private val injuredAdapter: MatchLineupsPlayerAdapter = MatchLineupsPlayerAdapter(this)
    private val suspendedAdapter: MatchLineupsPlayerAdapter = MatchLineupsPlayerAdapter(this)
    private val squadsAdapter: MatchLineupsPlayerAdapter = MatchLineupsPlayerAdapter(this)

    companion object {
        // Stores the sport id in the arguments under "ARG_SPORT_ID"; creating the fragment through
        // this factory is what attaches that bundle.
        fun getInstance(sport: Int): MatchDetailChildLineupsFragment {
            val fragment = MatchDetailChildLineupsFragment()
            val bundle = Bundle()
            bundle.putInt("ARG_SPORT_ID", sport)
            fragment.arguments = bundle
            return fragment
        }

        // Orders players by ascending graphicalPosition, returning -1, 1 or 0; parsePos sorts the
        // first team's list with it.
        fun compareGraphicalPosition(lineupPlayer: LineupPlayer, t1: LineupPlayer): Int {
            return if (lineupPlayer.graphicalPosition < t1.graphicalPosition) -1 else if (lineupPlayer.graphicalPosition > t1.graphicalPosition) 1 else 0
        }
    }

    override fun getScreen(): Screen {
        return Screen.DETAIL_MATCH_LINEUPS
    }

    override fun getTabTitle(): String {
        // Cricket gets the squads label and every other sport the lineups label, both read through
        // the App instance's resources.
        return if (getActiveSport() === Sport.CRICKET) {
            App.instance.getString(R.string.squads)
        } else {
            App.instance.getString(R.string.lineups)
        }
    }

    /**
     * Splits two starting lists into pitch rows: key 0 holds the rows of arr1 and key 1 those of
     * arr2, each row being the players who share one roleIdentifier, in ascending position order.
     * A key is only put when its team yields at least one row, so the map can have zero, one or
     * two entries.
     */
    private fun parsePos(arr1: ArrayList<LineupPlayer>, arr2: ArrayList<LineupPlayer>): HashMap<Int, ArrayList<ArrayList<LineupPlayer>>> {
        val players = ArrayList<LineupPlayer>()
        val lineups = ArrayList<ArrayList<LineupPlayer>>()
        val result = HashMap<Int, ArrayList<ArrayList<LineupPlayer>>>()

        // Sorts the caller's list in place and writes roleIdentifier onto the player objects, so
        // the match data itself is changed.
        arr1.sortWith { lineupPlayer, t1 -> compareGraphicalPosition(lineupPlayer, t1) }
        var currentRole = 0

        for (player in arr1) {
            // The tens digit of the position is the role; a graphicalPosition of 23 gives 23 / 10
            // = 2, and floor keeps it at 2.
            player.roleIdentifier = Math.floor((player.graphicalPosition / 10).toDouble()).toInt()
            players.add(player)
        }

        // Group players into rows by role; the current role carries over to the second team
        for (item in players) {
            // A row is opened each time the role differs from the one before, and filterTo gathers
            // every player of that role. Because the list is sorted, each role is taken once. For
            // positions 11, 21-24, 31-33 and 41-43, the roles are 1, 2, 3 and 4, so the rows have
            // sizes 1, 4, 3 and 3.
            if (currentRole != item.roleIdentifier) {
                currentRole = item.roleIdentifier
                val played = players.filterTo(ArrayList()) { v -> item.roleIdentifier == v.roleIdentifier }
                lineups.add(played)
                // The same list object is re-put on each new row, so the entry ends up holding
                // every row.
                result[0] = lineups
            }
        }

        val players1 = ArrayList<LineupPlayer>()
        val lineups1 = ArrayList<ArrayList<LineupPlayer>>()
        // Second team goes through the same sort-and-group steps with compareByPosition, which
        // orders the same way, and its rows go under key 1.
        arr2.sortWith { p1, p2 -> compareByPosition(p1, p2) }
        for (item in arr2) {
            item.roleIdentifier = Math.floor((item.graphicalPosition / 10).toDouble()).toInt()
            players1.add(item)
        }

        // currentRole is not reset here, so this team's first row is opened only if its role
        // differs from the last role seen for the first team.
        for (item in players1) {
            if (currentRole != item.roleIdentifier) {
                currentRole = item.roleIdentifier
                val played = players1.filterTo(ArrayList()) { v -> item.roleIdentifier == v.roleIdentifier }
                lineups1.add(played)
                result[1] = lineups1
            }
        }

        // Empty when neither team produced a row, which showLineups treats as having no lineup.
        return result
    }

    /**
     * Opens the player detail for the first player of the first row, tagging the navigation with
     * "match_detail_lineups_field"; the view argument is not read.
     */
    private fun openFirstPlayerFromField(players: ArrayList<ArrayList<LineupPlayer>>, view: View) {
        val homePlayer = players[0]
        val player = PlayerDetailParentFragment.getPlayer(
                homePlayer[0].playerId,
                homePlayer[0].playerName)

        MatchNavigator.showPlayerDetail(player, "match_detail_lineups_field")
    }

    /**
     * Same ascending order as compareGraphicalPosition, used for the second team's list.
     */
    private fun compareByPosition(p1: LineupPlayer, p2: LineupPlayer): Int {
        return if (p1.graphicalPosition < p2.graphicalPosition) -1 else if (p1.graphicalPosition > p2.graphicalPosition) 1 else 0
    }

    /**
     * Draws both teams from parsePos: key 0 fills the side/header area with bindHomeRow and key 1
     * fills the bottom area with bindRow. Row 0 supplies the name and jersey labels and the click
     * target, and rows 1 onward fill the row lists. The counts of those later rows, joined by
     * dashes, form the formation title.
     */
    private fun showLineups(homeRaw: ArrayList<LineupPlayer>, awayRaw: ArrayList<LineupPlayer>, binding: DetailScreenBinding) {
        try {
            // TeamOrderHelper decides which team goes first: if home is not first for this sport,
            // away is parsed as arr1 and so lands under key 0 at the side/header.
            val ra = if (TeamOrderHelper.isHomeFirst(getSport())) parsePos(homeRaw, awayRaw) else parsePos(awayRaw, homeRaw)
            // With no rows for either team the whole footer area is hidden and nothing else is
            // bound.
            if (ra.isEmpty()) {
                binding.footerLayout.visibility = View.GONE
                return
            }
            for (item in ra) {
                var title = ""
                when (item.key) {
                    0 -> {
                        // Row 0 is handed over whole to setLineupPlayerText, once with "name" and
                        // once with "jersey".
                        setLineupPlayerText(binding.sideTitle, item.value[0], "name")
                        setLineupPlayerText(binding.sideSubtitle, item.value[0], "jersey")

                        // Tapping the side block opens the first player of this team's first row.
                        binding.sideLayout.setOnClickListener { view -> openFirstPlayerFromField(item.value, view) }
                        when {
                            // Row count picks the layout: 4 rows give three outfield lines, 5 give
                            // four and 6 give five, with the unused row lists hidden. Sizes 1, 4,
                            // 4, 2 take this branch and give the title "4-4-2".
                            item.value.size < 5 -> {
                                title = "${item.value[1].size}-${item.value[2].size}-${item.value[3].size}"
                                binding.tenthList.visibility = View.GONE
                                binding.eleventhList.visibility = View.GONE

                                bindHomeRow(binding.seventhList, item.value[1])
                                bindHomeRow(binding.eighthList, item.value[2])
                                bindHomeRow(binding.ninthList, item.value[3])
                            }
                            item.value.size == 5 -> {
                                title = "${item.value[1].size}-${item.value[2].size}-${item.value[3].size}-${item.value[4].size}"
                                binding.tenthList.visibility = View.VISIBLE
                                binding.eleventhList.visibility = View.GONE

                                bindHomeRow(binding.seventhList, item.value[1])
                                bindHomeRow(binding.eighthList, item.value[2])
                                bindHomeRow(binding.ninthList, item.value[3])
                                bindHomeRow(binding.tenthList, item.value[4])
                            }
                            item.value.size == 6 -> {
                                title = "${item.value[1].size}-${item.value[2].size}-${item.value[3].size}-${item.value[4].size}-${item.value[5].size}"
                                binding.tenthList.visibility = View.VISIBLE
                                binding.eleventhList.visibility = View.VISIBLE

                                bindHomeRow(binding.seventhList, item.value[1])
                                bindHomeRow(binding.eighthList, item.value[2])
                                bindHomeRow(binding.ninthList, item.value[3])

                                bindHomeRow(binding.tenthList, item.value[4])
                                bindHomeRow(binding.eleventhList, item.value[5])
                            }
                        }
                        // Header gets the dashed formation; if no branch matched, title is still
                        // "" and the header is cleared.
                        binding.headerTitle.text = title
                    }
                    else -> {
                        // Key 1, the team parsed second, is drawn in the bottom block with jersey
                        // and name labels from its first row.
                        setLineupPlayerText(binding.bottomSubtitle, item.value[0], "jersey")
                        setLineupPlayerText(binding.bottomTitle, item.value[0], "name")

                        // Tapping the bottom block opens this team's first listed player the same
                        // way as the side block.
                        binding.bottomLayout.setOnClickListener { view -> openFirstPlayerFromField(item.value, view) }
                        when {
                            // Unlike the key 0 branch, only exactly 4, 5 or 6 rows are drawn here;
                            // any other count leaves the row lists untouched and the title empty.
                            item.value.size == 4 -> {
                                title = "${item.value[1].size}-${item.value[2].size}-${item.value[3].size}"
                                binding.fourthList.visibility = View.GONE
                                binding.fifthList.visibility = View.GONE

                                bindRow(binding.firstList, item.value[1])
                                bindRow(binding.secondList, item.value[2])
                                bindRow(binding.thirdList, item.value[3])
                            }
                            item.value.size == 5 -> {
                                title = "${item.value[1].size}-${item.value[2].size}-${item.value[3].size}-${item.value[4].size}"
                                binding.fourthList.visibility = View.VISIBLE
                                binding.fifthList.visibility = View.GONE

                                bindRow(binding.firstList, item.value[1])
                                bindRow(binding.secondList, item.value[2])
                                bindRow(binding.thirdList, item.value[3])
                                bindRow(binding.fourthList, item.value[4])
                            }
                            item.value.size == 6 -> {
                                title = "${item.value[1].size}-${item.value[2].size}-${item.value[3].size}-${item.value[4].size}-${item.value[5].size}"
                                binding.fourthList.visibility = View.VISIBLE
                                binding.fifthList.visibility = View.VISIBLE

                                bindRow(binding.firstList, item.value[1])
                                bindRow(binding.secondList, item.value[2])
                                bindRow(binding.thirdList, item.value[3])

                                bindRow(binding.fourthList, item.value[4])
                                bindRow(binding.fifthList, item.value[5])
                            }
                        }
                        // Sizes 1, 4, 3, 3 reach here as "4-3-3".
                        binding.titleText.text = title
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception from indexing rows or binding views stops the drawing where it
            // occurred and is logged with the sport, Type.MATCH and the match id.
            logError(getSport(), Type.MATCH, data?.id, "Linesup: $e")
        }

    }

    /**
     * ARGUMENTS
     */

    override fun initArguments() {
        super.initArguments()
        // Replaces the 0/1 defaults so the team names shown follow the sport's home/away ordering.
        homeIndex = TeamOrderHelper.getHomeIndex(getSport())
        awayIndex = TeamOrderHelper.getAwayIndex(getSport())
    }

    /**
     * CALLBACKS
     */

    // Set received data
    private fun bindMatch(data: Match?) {
        // A new match ends any pending swipe refresh, then the stored match is pushed into the
        // local view model, which recomputes the lists observed in subscribeViewModels.
        binding!!.refreshLayout.isRefreshing = false
        this.data = data
        // Skipped silently if initViewModels has not yet created the local view model.
        localViewModel?.refresh(getSport(), this.data)
    }

    private fun bindStartingLineup(list: ArrayList<AdapterPlayer>?) {
        // The list must not be null: list!! throws when the observed value is null. An empty list
        // hides the card.
        if (list!!.isNotEmpty()) {
            startingAdapter.setItems(list)
            binding!!.fourthCard.visibility = View.VISIBLE
            // getOrNull yields null instead of throwing when a team index is beyond the teams
            // list, so the label is just cleared.
            binding!!.sideNote.text = data?.teams?.getOrNull(homeIndex)?.teamName
            binding!!.sideDetail.text = data?.teams?.getOrNull(awayIndex)?.teamName
        } else
            binding!!.fourthCard.visibility = View.GONE
    }

    /**
     * Shares sixthCard with bindSubstitutionsAway, so the card hides only when neither team has
     * substitutions to show.
     */
    private fun bindSubstitutionsHome(list: ArrayList<MatchInfoAdapter.AdapterItem>?) {
        // Only this team's adapter is replaced; an empty list keeps the card visible if the away
        // adapter still holds items.
        if (list!!.isNotEmpty()) {
            substitutionsHomeAdapter.setItems(list)
            binding!!.sixthCard.visibility = View.VISIBLE
        } else
            binding!!.sixthCard.visibility = if (substitutionsAwayAdapter.itemCount > 0) View.VISIBLE else View.GONE
    }

    /**
     * Mirror of bindSubstitutionsHome: an empty away list hides sixthCard only when the home
     * adapter is empty too.
     */
    private fun bindSubstitutionsAway(list: ArrayList<MatchInfoAdapter.AdapterItem>?) {
        if (list!!.isNotEmpty()) {
            substitutionsAwayAdapter.setItems(list)
            binding!!.sixthCard.visibility = View.VISIBLE
        } else
            binding!!.sixthCard.visibility = if (substitutionsHomeAdapter.itemCount > 0) View.VISIBLE else View.GONE
    }

    /**
     * Same pattern as the other single-card binders: non-null list required, items replaced when
     * non-empty, card hidden when empty (the adapter keeps its previous items).
     */
    private fun bindSubstitutes(list: ArrayList<AdapterPlayer>?) {
        if (list!!.isNotEmpty()) {
            substituteAdapter.setItems(list)
            binding!!.fifthCard.visibility = View.VISIBLE
        } else
            binding!!.fifthCard.visibility = View.GONE
    }

    /**
     * coachesAdapter and firstCard follow the same show-when-non-empty rule.
     */
    private fun bindCoaches(list: ArrayList<AdapterPlayer>?) {
        if (list!!.isNotEmpty()) {
            coachesAdapter.setItems(list)
            binding!!.firstCard.visibility = View.VISIBLE
        } else
            binding!!.firstCard.visibility = View.GONE
    }

    /**
     * Fills injuredAdapter and toggles secondCard.
     */
    private fun bindInjured(list: ArrayList<AdapterPlayer>?) {
        if (list!!.isNotEmpty()) {
            injuredAdapter.setItems(list)
            binding!!.secondCard.visibility = View.VISIBLE
        } else
            binding!!.secondCard.visibility = View.GONE
    }

    /**
     * Fills suspendedAdapter and toggles seventhCard.
     */
    private fun bindSuspended(list: ArrayList<AdapterPlayer>?) {
        if (list!!.isNotEmpty()) {
            suspendedAdapter.setItems(list)
            binding!!.seventhCard.visibility = View.VISIBLE
        } else
            binding!!.seventhCard.visibility = View.GONE
    }

    /**
     * Fills squadsAdapter and toggles thirdCard. The footer call after the if/else runs for both
     * empty and non-empty lists.
     */
    private fun bindSquads(list: ArrayList<AdapterPlayer>?) {
        if (list!!.isNotEmpty()) {
            squadsAdapter.setItems(list)
            binding!!.thirdCard.visibility = View.VISIBLE
        } else
            binding!!.thirdCard.visibility = View.GONE

        // Mark the Spanish footer as visible
        footerSpanishAdapter.setVisible()
    }

    /**
     * UI
     */

    private fun bindRefreshState(isRefreshing: Boolean) {
        // A true value redraws through the uiSet gate in setViewsOnDataChange; in both cases the
        // spinner is stopped.
        if (isRefreshing) {
            setViewsOnDataChange()
        }
        binding!!.refreshLayout.isRefreshing = false
    }

    /**
     * EVENT
     */

    override fun onRefresh() {
        // Spinner stays on until bindMatch or bindRefreshState turns it off.
        binding!!.refreshLayout.isRefreshing = true
        // The event carries this class so subscribers can tell which tab asked for the refresh.
        EventBus.getDefault().post(BusOnSwipeRefresh(MatchDetailChildLineupsFragment::class.java))
    }

    override fun onTabSelected() {
        super.onTabSelected()
        // Records the lineups feature as visited each time this tab is selected.
        AnalyticsWrapper.setUserProperty("feature_dm_lineups", "visited")
    }

    /**
     * INIT
     */

    override fun initViewModels() {
        super.initViewModels()

        // Init viewmodels
        parentViewModel = ViewModelProvider(requireParentFragment())[MatchDetailViewModel::class.java]
        // The parent-scoped view model outlives this child's view, while LineupViewModel2 is
        // scoped to this fragment; both must exist before subscribeViewModels observes them.
        localViewModel = ViewModelProvider(this)[LineupViewModel2::class.java]
    }

    override fun initViews() {
        // Each adapter is bound to one list of the binding; the pairing here decides which card
        // shows which data.
        binding?.seventeenthList?.adapter = substitutionsHomeAdapter
        binding?.sixteenthList?.adapter = substitutionsAwayAdapter
        binding?.fourteenthList?.adapter = startingAdapter
        binding?.fifteenthList?.adapter = substituteAdapter
        binding?.sixthList?.adapter = coachesAdapter
        binding?.twelfthList?.adapter = injuredAdapter
        binding?.eighteenthList?.adapter = suspendedAdapter
        binding?.thirteenthList?.adapter = squadsAdapter
        binding?.list?.adapter = footerSpanishAdapter

        // The footer area starts visible only for soccer; showLineups can hide it again when no
        // rows are found.
        binding?.footerLayout?.visibility = if (getSport() == Sport.SOCCER) View.VISIBLE else View.GONE

        binding?.refreshLayout?.setOnRefreshListener(this)
    }

    override fun setViewsOnDataChange() {
        // Draws only on the gated call and only once a match is stored; the team names in the two
        // headers follow homeIndex and awayIndex.
        if (uiSet == 0 && data != null) {
            // Place team names in the headers
            binding!!.headerSubtitle.text = data?.teams?.getOrNull(homeIndex)?.teamName
            binding!!.subtitleText.text = data?.teams?.getOrNull(awayIndex)?.teamName

            // Show the headers only when the lineup is available
            binding?.headerLayout?.visibility = if (data!!.lineupOk == 1) View.VISIBLE else View.GONE
            // Header and bottom blocks are visible only when lineupOk equals 1; any other value
            // hides both.
            binding?.bottomLayout?.visibility = if (data!!.lineupOk == 1) View.VISIBLE else View.GONE

            // Draw lineups on field
            if (getSport() === Sport.SOCCER) {
                // Needs lineupList to hold at least two entries; entries 0 and 1 are read
                // directly, and showLineups then decides which goes on the side and which on the
                // bottom.
                val home: ArrayList<LineupPlayer> = data!!.lineupList[0].startingList
                val away: ArrayList<LineupPlayer> = data!!.lineupList[1].startingList
                // Passes binding!!, so it throws if the view has been destroyed.
                showLineups(home, away, binding!!)
            }
        }
        // The counter advances even when nothing was drawn. Calls 1, 11, 21 and so on see 0: call
        // 10 raises it from 9 to 10, which wraps back to 0.
        if (++uiSet == 10) uiSet = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Builds the binding by hand from the soccer lineups layout; every looked-up view is
        // required.
        val rootView = inflater.inflate(R.layout.fragment_detail_lineups_soccer, container, false)
        // A failed lookup ends in missingView, which throws, so onCreateView never returns a
        // partly built binding.
        val bottomLayout = rootView.findViewById<LinearLayout>(R.id.bottomLayout) ?: return rootView.missingView(R.id.bottomLayout)
        val titleText = rootView.findViewById<TextView>(R.id.titleText) ?: return rootView.missingView(R.id.titleText)
        val subtitleText = rootView.findViewById<TextView>(R.id.subtitleText) ?: return rootView.missingView(R.id.subtitleText)
        val footerList = rootView.findViewById<RecyclerView>(R.id.footerList) ?: return rootView.missingView(R.id.footerList)
        val headerLayout = rootView.findViewById<LinearLayout>(R.id.headerLayout) ?: return rootView.missingView(R.id.headerLayout)
        val headerTitle = rootView.findViewById<TextView>(R.id.headerTitle) ?: return rootView.missingView(R.id.headerTitle)
        val headerSubtitle = rootView.findViewById<TextView>(R.id.headerSubtitle) ?: return rootView.missingView(R.id.headerSubtitle)
        val firstCard = rootView.findViewById<CardView>(R.id.firstCard) ?: return rootView.missingView(R.id.firstCard)
        val secondCard = rootView.findViewById<CardView>(R.id.secondCard) ?: return rootView.missingView(R.id.secondCard)
        val thirdCard = rootView.findViewById<CardView>(R.id.thirdCard) ?: return rootView.missingView(R.id.thirdCard)
        val fourthCard = rootView.findViewById<CardView>(R.id.fourthCard) ?: return rootView.missingView(R.id.fourthCard)
        val fifthCard = rootView.findViewById<CardView>(R.id.fifthCard) ?: return rootView.missingView(R.id.fifthCard)
        val sixthCard = rootView.findViewById<CardView>(R.id.sixthCard) ?: return rootView.missingView(R.id.sixthCard)
        val seventhCard = rootView.findViewById<CardView>(R.id.seventhCard) ?: return rootView.missingView(R.id.seventhCard)
        // The inflated root must itself be the SwipeRefreshLayout; the cast throws otherwise.
        val refresh = rootView as SwipeRefreshLayout
        val firstList = rootView.findViewById<RecyclerView>(R.id.firstList) ?: return rootView.missingView(R.id.firstList)
        val secondList = rootView.findViewById<RecyclerView>(R.id.secondList) ?: return rootView.missingView(R.id.secondList)
        val thirdList = rootView.findViewById<RecyclerView>(R.id.thirdList) ?: return rootView.missingView(R.id.thirdList)
        val fourthList = rootView.findViewById<RecyclerView>(R.id.fourthList) ?: return rootView.missingView(R.id.fourthList)
        val fifthList = rootView.findViewById<RecyclerView>(R.id.fifthList) ?: return rootView.missingView(R.id.fifthList)
        val sixthList = rootView.findViewById<RecyclerView>(R.id.sixthList) ?: return rootView.missingView(R.id.sixthList)
        val seventhList = rootView.findViewById<RecyclerView>(R.id.seventhList) ?: return rootView.missingView(R.id.seventhList)
        val eighthList = rootView.findViewById<RecyclerView>(R.id.eighthList) ?: return rootView.missingView(R.id.eighthList)
        val ninthList = rootView.findViewById<RecyclerView>(R.id.ninthList) ?: return rootView.missingView(R.id.ninthList)
        val tenthList = rootView.findViewById<RecyclerView>(R.id.tenthList) ?: return rootView.missingView(R.id.tenthList)
        val eleventhList = rootView.findViewById<RecyclerView>(R.id.eleventhList) ?: return rootView.missingView(R.id.eleventhList)
        val injuredList = rootView.findViewById<RecyclerView>(R.id.injuredList) ?: return rootView.missingView(R.id.injuredList)
        val squadsList = rootView.findViewById<RecyclerView>(R.id.squadsList) ?: return rootView.missingView(R.id.squadsList)
        val startingList = rootView.findViewById<RecyclerView>(R.id.startingList) ?: return rootView.missingView(R.id.startingList)
        val substitutesList = rootView.findViewById<RecyclerView>(R.id.substitutesList) ?: return rootView.missingView(R.id.substitutesList)
        val substitutionsAwayList = rootView.findViewById<RecyclerView>(R.id.substitutionsAwayList) ?: return rootView.missingView(R.id.substitutionsAwayList)
        val substitutionsHomeList = rootView.findViewById<RecyclerView>(R.id.substitutionsHomeList) ?: return rootView.missingView(R.id.substitutionsHomeList)
        val suspendedList = rootView.findViewById<RecyclerView>(R.id.suspendedList) ?: return rootView.missingView(R.id.suspendedList)
        // Required by the layout, but not kept in the binding
        rootView.findViewById<NestedScrollView>(R.id.nestedScrollView) ?: return rootView.missingView(R.id.nestedScrollView)
        // nestedScrollView above is only checked for presence; the pitch and keeper views from
        // here on do go into the binding.
        val soccerField = rootView.findViewById<LinearLayout>(R.id.soccerField) ?: return rootView.missingView(R.id.soccerField)
        val awayKeeperLayout = rootView.findViewById<LinearLayout>(R.id.awayKeeperLayout) ?: return rootView.missingView(R.id.awayKeeperLayout)
        val tvAwayKeeperName = rootView.findViewById<TextView>(R.id.tvAwayKeeperName) ?: return rootView.missingView(R.id.tvAwayKeeperName)
        val tvAwayKeeperNumber = rootView.findViewById<TextView>(R.id.tvAwayKeeperNumber) ?: return rootView.missingView(R.id.tvAwayKeeperNumber)
        val homeKeeperLayout = rootView.findViewById<LinearLayout>(R.id.homeKeeperLayout) ?: return rootView.missingView(R.id.homeKeeperLayout)
        val tvHomeKeeperName = rootView.findViewById<TextView>(R.id.tvHomeKeeperName) ?: return rootView.missingView(R.id.tvHomeKeeperName)
        val tvHomeKeeperNumber = rootView.findViewById<TextView>(R.id.tvHomeKeeperNumber) ?: return rootView.missingView(R.id.tvHomeKeeperNumber)
        val sideAwayName = rootView.findViewById<TextView>(R.id.sideAwayName) ?: return rootView.missingView(R.id.sideAwayName)
        val sideNote = rootView.findViewById<TextView>(R.id.sideNote) ?: return rootView.missingView(R.id.sideNote)
        // Arguments are positional, so their order must match the DetailScreenBinding constructor;
        // the root refresh layout is passed twice.
        binding = DetailScreenBinding(refresh, bottomLayout, titleText, subtitleText, footerList, headerLayout, headerTitle, headerSubtitle, firstCard, secondCard, thirdCard, fourthCard, fifthCard, sixthCard, seventhCard, refresh, firstList, secondList, thirdList, fourthList, fifthList, sixthList, seventhList, eighthList, ninthList, tenthList, eleventhList, injuredList, squadsList, startingList, substitutesList, substitutionsAwayList, substitutionsHomeList, suspendedList, soccerField, awayKeeperLayout, tvAwayKeeperName, tvAwayKeeperNumber, homeKeeperLayout, tvHomeKeeperName, tvHomeKeeperNumber, sideAwayName, sideNote)
        // The same root view was inflated above and is returned as the fragment's view.
        return refresh
    }

    override fun onDestroyView() {
        // Resets the gate so the first setViewsOnDataChange call for a new view draws the pitch
        // again.
        uiSet = 0
        super.onDestroyView()
    }

    override fun subscribeViewModels() {
        // Setup callbacks on data changes
        parentViewModel?.matchLiveData?.observe(viewLifecycleOwner) { bindMatch(it) }
        // Observers are tied to viewLifecycleOwner and removed with the view. Each stream feeds
        // exactly one binder, and this pairing, not the stream names, decides which card each one
        // fills.
        localViewModel?.homeIncidents?.observe(viewLifecycleOwner) { bindStartingLineup(it) }
        localViewModel?.homeLineup?.observe(viewLifecycleOwner) { bindSubstitutionsHome(it) }
        localViewModel?.awayLineup?.observe(viewLifecycleOwner) { bindSubstitutionsAway(it) }
        localViewModel?.awayIncidents?.observe(viewLifecycleOwner) { bindSubstitutes(it) }
        localViewModel?.homePlayers?.observe(viewLifecycleOwner) { bindCoaches(it) }
        localViewModel?.awayPlayers?.observe(viewLifecycleOwner) { bindInjured(it) }
        localViewModel?.incidentCount?.observe(viewLifecycleOwner) { bindSuspended(it) }
        localViewModel?.errorMessage?.observe(viewLifecycleOwner) { bindSquads(it) }
        localViewModel?.hasLineup?.observe(viewLifecycleOwner) { bindRefreshState(it) }

        // Init local viewModel with data
        localViewModel?.refresh(getSport(), data)
    }

    /**
     * Returns Nothing, so it can be used with return after the elvis operator in onCreateView; the
     * message carries the resource name of the missing id.
     */
    private fun View.missingView(id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }
}
