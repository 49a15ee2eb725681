/*
 * Shows a stage's standings tables on a swipe-to-refresh screen with two rows of tabs. The first
 * row picks the grouping (division, conference or league) and the second picks the figures (total,
 * home, away or form). Stage data comes from the parent fragment's StageOddsViewModel, and each
 * emission stores it, picks the starting grouping once, then runs setButtons and setAdapters. Both
 * build their results on a background coroutine and change views only inside handler.post. Tab
 * clicks change level1 or level2 and rerun the same rebuild, and a pull to refresh posts a bus
 * event whose spinner is stopped by the next rebuild.
 */
package com.taltanix.bw.ui.fragment.base

import app.config.AppConfig
import org.greenrobot.eventbus.EventBus
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import colors.ColorResources
import com.taltanix.bw.R
import com.taltanix.bw.data.models.api.main.Stage
import com.taltanix.bw.data.models.standings.child.Table
import com.taltanix.bw.root.data.models.bus.BusOnSwipeRefresh
import com.taltanix.bw.root.wrapper.LocalizationWrapper
import com.taltanix.bw.ui.adapter.recyclerview.SharedStandingsAdapter
import com.mivenix.favourites.data.enums.Sport
import app.ui3.MultiHolder
import androidx.core.content.ContextCompat
import databinding.StandingsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.core.SportUtils as SportSettings
import standings.StandingsLevel1
import standings.StandingsLevel2
import standings.StandingsUtils
import app.viewmodel.StageOddsViewModel
import androidx.viewbinding.ViewBindings

/**
 * Abstract, so the concrete sport screen supplies getSport and the base lifecycle that calls
 * initViewModels, initViews and subscribeViewModels.
 */
abstract class BaseChildStandingsFragment : BaseChildFragment<StandingsBinding>(), View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Looked up from the parent fragment in initViewModels, so it is null until then and
     * subscribeViewModels observes nothing if called earlier.
     */
    private var parentViewModel: StageOddsViewModel? = null
    var stageId: String? = null
    var sportId: Int? = null
    /**
     * Guards setInitialLevel1 so the automatic choice of grouping happens once per fragment
     * instance and later data never overrides a tab the user picked.
     */
    private var isLevel1Set = false
    /**
     * Decided in initViewModels, so stageId must already be set by then for its check to apply.
     */
    private var isLevel2Available = false
    /**
     * Current grouping, LEAGUE unless setInitialLevel1 or a first-row tab changes it.
     */
    private var level1 = StandingsLevel1.LEAGUE
    private var level2 = StandingsLevel2.TOTAL
    /**
     * Last stage received from the view model; onClick ignores taps while it is null.
     */
    var data: Stage? = null

    /**
     * Each adapter gets this fragment, and the standings rows and legend rows are kept in separate
     * adapters so each list can be shown or hidden on its own.
     */
    private var standingAdapter = SharedStandingsAdapter(this)
    private var legendsAdapter = SharedStandingsAdapter(this)

    /**
     * Mirrors level2 == FORM and is passed to the adapters' Config so they can render form rows.
     */
    private var isForm = false

    override fun getTabTitle(): String {
        // Uses the application context and the globally selected sport, not this fragment's
        // arguments, to localise the title.
        return LocalizationWrapper.getStandings(
            AppConfig.context,
            SportSettings.getSelectedSport()
        )
    }

    override fun initViewModels() {
        super.initViewModels()
        // Cricket, American football and one fixed stage id get no total/home/away/form row; every
        // other case shows it.
        isLevel2Available = getSport() != Sport.AMERICAN_FOOTBALL && getSport() != Sport.CRICKET &&
                stageId != "005c23bd-4459-4985-a415-af82df42afc3"
        // Scoping to requireParentFragment makes this fragment share the parent's
        // StageOddsViewModel instance rather than create its own.
        parentViewModel =
            ViewModelProvider(requireParentFragment())[StageOddsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the root must be a SwipeRefreshLayout, since it is cast to
        // one below.
        val view = inflater.inflate(R.layout.fragment_child_standings, container, false)
        // id of the view looked up last, reported when it is missing
        var id = R.id.legends_container
        // Any lookup that returns null leaves this block through return@run, which falls through
        // to the throw below naming the id stored last.
        run {
            val legendsContainer = ViewBindings.findChildViewById(view, id) as CardView? ?: return@run
            id = R.id.loading_view
            val loadingView = ViewBindings.findChildViewById(view, id) as LinearLayout? ?: return@run
            id = R.id.footer_list
            val footerList = ViewBindings.findChildViewById(view, id) as RecyclerView? ?: return@run
            id = R.id.level2_container
            val level2Container = ViewBindings.findChildViewById(view, id) as LinearLayout? ?: return@run
            id = R.id.tabs_separator
            // tabs_separator, tabs_container and scroll_view are only checked to exist and are not
            // kept in the binding.
            ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.tabs_container
            ViewBindings.findChildViewById(view, id) as LinearLayout? ?: return@run
            id = R.id.level2_divider
            val level2Divider = ViewBindings.findChildViewById(view, id) as LinearLayout? ?: return@run
            id = R.id.empty_holder
            val emptyView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            // A plain cast, so a non-TextView empty_holder fails with ClassCastException rather
            // than the missing-view error.
            val emptyText = emptyView as TextView
            val emptyHolder = MultiHolder(25, emptyText, emptyText)
            val root = view as SwipeRefreshLayout
            id = R.id.legends_list
            val legendsList = ViewBindings.findChildViewById(view, id) as RecyclerView? ?: return@run
            id = R.id.standings_list
            val standingsList = ViewBindings.findChildViewById(view, id) as RecyclerView? ?: return@run
            id = R.id.scroll_view
            ViewBindings.findChildViewById(view, id) as NestedScrollView? ?: return@run
            id = R.id.away_tab
            val awayTab = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.conference_tab
            val conferenceTab = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.division_first_tab
            val divisionFirstTab = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.division_second_tab
            val divisionSecondTab = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.form_tab
            val formTab = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.home_tab
            val homeTab = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.league_tab
            val leagueTab = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.total_tab
            val totalTab = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            // root is passed twice, matching both the root slot and the refresh layout slot that
            // initViews and setAdapters use as refreshLayout.
            binding = StandingsBinding(
                root, legendsContainer, loadingView, footerList, level2Container, level2Divider,
                emptyHolder, root, legendsList, standingsList, awayTab, conferenceTab, divisionFirstTab,
                divisionSecondTab, formTab, homeTab, leagueTab, totalTab
            )
            return root
        }
        // Reached only when a lookup above failed; getResourceName turns the id into its resource
        // name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * All eight tabs share onClick, which tells them apart by identity against the binding.
     */
    override fun initViews() {
        binding?.refreshLayout?.setOnRefreshListener(this)
        binding?.conferenceTab?.setOnClickListener(this)
        binding?.divisionFirstTab?.setOnClickListener(this)
        binding?.divisionSecondTab?.setOnClickListener(this)
        binding?.leagueTab?.setOnClickListener(this)
        binding?.totalTab?.setOnClickListener(this)
        binding?.homeTab?.setOnClickListener(this)
        binding?.awayTab?.setOnClickListener(this)
        binding?.formTab?.setOnClickListener(this)
        binding?.standingsList?.adapter = standingAdapter
        binding?.legendsList?.adapter = legendsAdapter
        binding?.footerList?.adapter = footerSpanishAdapter
        (binding?.emptyHolder?.extra as TextView?)?.text = getString(R.string.no_event_message)
        // Baseball relabels the conference tab with the league name; the tab still selects
        // StandingsLevel1.CONFERENCE.
        binding?.conferenceTab?.text =
            if (getSport() == Sport.BASEBALL) getString(R.string.league_name) else getString(R.string.conference)
        // Exactly one of the two division tabs can be visible: the first for American football and
        // baseball, the second for all other sports. setButtons later also hides it when no
        // division tables exist.
        binding?.divisionFirstTab?.visibility = if (showDivisionFirst()) View.VISIBLE else View.GONE
        binding?.divisionSecondTab?.visibility = if (!showDivisionFirst()) View.VISIBLE else View.GONE
        binding?.level2Container?.visibility = if (isLevel2Available) View.VISIBLE else View.GONE
    }

    override fun subscribeViewModels() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed, and every new
        // stage triggers a full rebuild.
        parentViewModel?.stageLive?.observe(viewLifecycleOwner) {
            data = it
            setInitialLevel1()
            setViewsOnDataChange()
        }
    }

    /**
     * Order matters only for display: tab states are refreshed first, then the lists. Both run
     * asynchronously, so neither waits for the other.
     */
    override fun setViewsOnDataChange() {
        setButtons()
        setAdapters(getSport())
    }

    override fun onClick(view: View) {
        // No data means there is nothing to filter, so taps are dropped and the tab highlight is
        // left unchanged.
        if (data == null) return
        when (view) {
            binding!!.conferenceTab -> {
                setBackgroundLevel1(binding, binding?.conferenceTab)
                level1 = StandingsLevel1.CONFERENCE
            }

            // Both division tabs map to the same DIVISION level; which one is visible depends on
            // the sport.
            binding!!.divisionFirstTab -> {
                setBackgroundLevel1(binding, binding?.divisionFirstTab)
                level1 = StandingsLevel1.DIVISION
            }

            binding!!.divisionSecondTab -> {
                setBackgroundLevel1(binding, binding?.divisionSecondTab)
                level1 = StandingsLevel1.DIVISION
            }

            binding!!.leagueTab -> {
                setBackgroundLevel1(binding, binding?.leagueTab)
                level1 = StandingsLevel1.LEAGUE
            }

            binding!!.totalTab -> {
                setBackgroundLevel2(binding, binding?.totalTab)
                level2 = StandingsLevel2.TOTAL
                isForm = false
            }

            binding!!.homeTab -> {
                setBackgroundLevel2(binding, binding?.homeTab)
                level2 = StandingsLevel2.HOME
                isForm = false
            }

            binding!!.awayTab -> {
                setBackgroundLevel2(binding, binding?.awayTab)
                level2 = StandingsLevel2.AWAY
                isForm = false
            }

            binding!!.formTab -> {
                setBackgroundLevel2(binding, binding?.formTab)
                level2 = StandingsLevel2.FORM
                isForm = true
            }
        }

        // After any tab change the list returns to the top, and loading and empty views are hidden
        // until setAdapters decides them again.
        binding?.standingsList?.scrollToPosition(0)
        binding?.loadingView?.visibility = View.GONE
        (binding?.emptyHolder?.extra as TextView?)?.visibility = View.GONE

        // Rebuilds with the new level1/level2, which setAdapters copies at the start of its
        // coroutine.
        setViewsOnDataChange()
    }

    override fun onRefresh() {
        binding?.refreshLayout?.isRefreshing = true
        // Tags the event with the concrete subclass so a listener can tell which screen asked; the
        // spinner is turned off at the end of setAdapters when new data is shown.
        EventBus.getDefault().post(BusOnSwipeRefresh(javaClass))
    }

    /**
     * Called on every emission but acts only on the first, even if that first stage has no tables,
     * in which case level1 stays LEAGUE for good.
     */
    fun setInitialLevel1() {
        if (isLevel1Set) return
        isLevel1Set = true

        when (getSport()) {
            // For American football and baseball, any table with code 20, 21 or 22 starts the
            // screen on DIVISION; otherwise LEAGUE is kept.
            Sport.AMERICAN_FOOTBALL, Sport.BASEBALL -> {
                val tables: List<Table>? = data?.league?.tables
                if (!tables.isNullOrEmpty()) {
                    val divisionFirst = tables.find { it.code == 20 || it.code == 21 || it.code == 22 }
                    if (divisionFirst != null) {
                        level1 = StandingsLevel1.DIVISION
                    }
                }
            }

            // For basketball, a table with code 10, 11 or 12 starts the screen on CONFERENCE.
            Sport.BASKETBALL -> {
                val tables: List<Table>? = data?.league?.tables
                if (!tables.isNullOrEmpty()) {
                    val divisionFirst = tables.find { it.code == 10 || it.code == 11 || it.code == 12 }
                    if (divisionFirst != null) {
                        level1 = StandingsLevel1.CONFERENCE
                    }
                }
            }

            else -> {}
        }
    }

    private fun setButtons() {
        // Without a league, tab visibility and highlights are left as initViews set them.
        if (data?.league == null) return

        // The table scans run off the main thread and read data directly, so a new stage arriving
        // meanwhile may be the one scanned.
        lifecycleScope.launch(Dispatchers.Default) {
            // Each first-row tab is shown only if some table carries one of its codes: 20–22 for
            // division, 10–12 for conference, 0–2 for league.
            val showDivisionFirst: Boolean =
                data!!.league!!.tables?.takeIf { it.isNotEmpty() }?.let { StandingsUtils.hasAnyCode(it, 20, 21, 22) } ?: false

            val showConference: Boolean =
                data!!.league!!.tables?.takeIf { it.isNotEmpty() }?.let { StandingsUtils.hasAnyCode(it, 10, 11, 12) } ?: false

            val showLeague: Boolean =
                data!!.league!!.tables?.takeIf { it.isNotEmpty() }?.let { StandingsUtils.hasAnyCode(it, 0, 1, 2) } ?: false

            // The form tab appears when at least one team in any table has form data; null tables
            // count as none.
            val showForm: Boolean = data!!.league!!.tables?.any { table ->
                table.teams.any { team -> team.form != null }
            } ?: false

            // Counts the groupings actually present, for example division and league both found
            // gives 2, which shows the divider; a single grouping hides it.
            val countLevel1 = arrayOf(showDivisionFirst, showConference, showLeague).filter { it }.size

            handler.post {
                binding?.level2Divider?.visibility = if (countLevel1 > 1) View.VISIBLE else View.GONE

                // The division tab needs both division tables and the sport's choice of first or
                // second division tab to be shown.
                binding?.divisionFirstTab?.visibility = if (showDivisionFirst && showDivisionFirst()) View.VISIBLE else View.GONE
                binding?.divisionSecondTab?.visibility = if (showDivisionFirst && !showDivisionFirst()) View.VISIBLE else View.GONE
                binding?.conferenceTab?.visibility = if (showConference) View.VISIBLE else View.GONE
                binding?.leagueTab?.visibility = if (showLeague) View.VISIBLE else View.GONE
                binding?.formTab?.visibility = if (showForm) View.VISIBLE else View.GONE

                // Re-applies the highlight for the current level1, so a rebuild keeps the selected
                // tab marked even after visibility changes.
                when (level1) {
                    StandingsLevel1.DIVISION -> if (showDivisionFirst()) setBackgroundLevel1(binding, binding?.divisionFirstTab) else setBackgroundLevel1(
                        binding,
                        binding?.divisionSecondTab
                    )

                    StandingsLevel1.CONFERENCE -> setBackgroundLevel1(binding, binding?.conferenceTab)
                    StandingsLevel1.LEAGUE -> setBackgroundLevel1(binding, binding?.leagueTab)
                }

                // The same is done for the second row from level2.
                when (level2) {
                    StandingsLevel2.TOTAL -> setBackgroundLevel2(binding, binding?.totalTab)
                    StandingsLevel2.HOME -> setBackgroundLevel2(binding, binding?.homeTab)
                    StandingsLevel2.AWAY -> setBackgroundLevel2(binding, binding?.awayTab)
                    StandingsLevel2.FORM -> setBackgroundLevel2(binding, binding?.formTab)
                }
            }
        }
    }

    /**
     * True only for American football and baseball, the sports that use the first division tab.
     */
    private fun showDivisionFirst(): Boolean {
        return getSport() == Sport.AMERICAN_FOOTBALL || getSport() == Sport.BASEBALL
    }

    /**
     * Resets every first-row tab to the plain style and then marks tv as selected; only the
     * division tab used by this sport is reset.
     */
    private fun setBackgroundLevel1(binding: StandingsBinding?, tv: TextView?) {
        // Does nothing if the view is gone or no tab was given.
        if (binding == null || tv == null) return

        binding.conferenceTab.background = ContextCompat.getDrawable(tv.context, R.drawable.bg_button)
        binding.conferenceTab.setTextColor(ContextCompat.getColor(tv.context, R.color.colorSubLabel))
        if (showDivisionFirst()) {
            binding.divisionFirstTab.background = ContextCompat.getDrawable(tv.context, R.drawable.bg_button)
            binding.divisionFirstTab.setTextColor(ContextCompat.getColor(tv.context, R.color.colorSubLabel))
        } else {
            binding.divisionSecondTab.background = ContextCompat.getDrawable(tv.context, R.drawable.bg_button)
            binding.divisionSecondTab.setTextColor(ContextCompat.getColor(tv.context, R.color.colorSubLabel))
        }
        binding.leagueTab.background = ContextCompat.getDrawable(tv.context, R.drawable.bg_button)
        binding.leagueTab.setTextColor(ContextCompat.getColor(tv.context, R.color.colorSubLabel))

        // Applied last so the chosen tab wins even though it was reset just above.
        tv.background = ContextCompat.getDrawable(tv.context, R.drawable.bg_button_enable)
        tv.setTextColor(ContextCompat.getColor(tv.context, R.color.colorSubText))
    }

    /**
     * Same pattern for the second row: all four tabs reset, then tv marked as selected.
     */
    private fun setBackgroundLevel2(binding: StandingsBinding?, tv: TextView?) {
        if (binding == null || tv == null) return

        binding.totalTab.background = ContextCompat.getDrawable(tv.context, R.drawable.bg_button)
        binding.homeTab.background = ContextCompat.getDrawable(tv.context, R.drawable.bg_button)
        binding.awayTab.background = ContextCompat.getDrawable(tv.context, R.drawable.bg_button)
        binding.formTab.background = ContextCompat.getDrawable(tv.context, R.drawable.bg_button)

        binding.totalTab.setTextColor(ContextCompat.getColor(tv.context, R.color.colorSubLabel))
        binding.homeTab.setTextColor(ContextCompat.getColor(tv.context, R.color.colorSubLabel))
        binding.awayTab.setTextColor(ContextCompat.getColor(tv.context, R.color.colorSubLabel))
        binding.formTab.setTextColor(ContextCompat.getColor(tv.context, R.color.colorSubLabel))

        tv.background = ContextCompat.getDrawable(tv.context, R.drawable.bg_button_enable)
        tv.setTextColor(ContextCompat.getColor(tv.context, R.color.colorSubText))
    }

    /**
     * Builds the standings rows and legend rows off the main thread, then swaps them into the
     * adapters and updates empty, legend and refresh states in one posted block.
     */
    private fun setAdapters(sport: Sport) {
        lifecycleScope.launch(Dispatchers.Default) {
            val context = requireContext()
            var hasNRR = false

            val standingTables = data?.league?.tables
            // Copied once so that the standings, legends and cricket check all use the same pair
            // even if a tab is tapped while this runs.
            val standingLevel1 = level1
            val standingLevel2 = level2
            val standings = ArrayList<SharedStandingsAdapter.AdapterItem>()
            if (standingTables != null) {
                // StandingsUtils.filterTables picks the tables for the chosen level pair; each
                // kept table adds a header row, its teams and a divider row.
                for (table in StandingsUtils.filterTables(standingTables, standingLevel1, standingLevel2)) {
                    // In form mode every table's header reads the localised form label instead of
                    // the table name.
                    if (standingLevel2 == StandingsLevel2.FORM) {
                        standings.add(
                            SharedStandingsAdapter.AdapterItem(
                                SharedStandingsAdapter.ViewType.VIEW_TYPE_HEADER,
                                context.getString(R.string.form)
                            )
                        )
                    } else if (standingLevel1 != StandingsLevel1.CONFERENCE && standingLevel1 != StandingsLevel1.DIVISION) {
                        // tables without a name fall back to the league label
                        val name = table.name.ifEmpty { context.getString(R.string.league_name) }
                        standings.add(
                            SharedStandingsAdapter.AdapterItem(SharedStandingsAdapter.ViewType.VIEW_TYPE_HEADER, name)
                        )
                    } else {
                        // Conference and division tables always use their own name, even when
                        // empty.
                        standings.add(
                            SharedStandingsAdapter.AdapterItem(SharedStandingsAdapter.ViewType.VIEW_TYPE_HEADER, table.name)
                        )
                    }
                    for (team in table.teams) {
                        // The team objects from the stage are marked in place as team rows and
                        // added directly, so the same objects are shared with data.
                        team.adapterViewType = SharedStandingsAdapter.ViewType.VIEW_TYPE_TEAM
                        standings.add(team)
                    }
                    standings.add(SharedStandingsAdapter.AdapterItem(SharedStandingsAdapter.ViewType.VIEW_TYPE_DIVIDER))
                }
            }

            val legendTables = data?.league?.tables
            val legendLevel1 = level1
            val legendLevel2 = level2
            val legends = ArrayList<SharedStandingsAdapter.AdapterItem>()
            // Legends are built only for the league grouping; conference and division views get
            // none and the legend card is hidden.
            if (!legendTables.isNullOrEmpty() && legendLevel1 == StandingsLevel1.LEAGUE) {
                // Palette handed out in this order to stage phases without a fixed colour, at most
                // eight entries.
                val colors = arrayOf(
                    ColorResources.toHex(AppConfig.context, R.color.legend_color_4),
                    ColorResources.toHex(AppConfig.context, R.color.legend_color_3),
                    ColorResources.toHex(AppConfig.context, R.color.legend_color_2),
                    ColorResources.toHex(AppConfig.context, R.color.legend_color_8),
                    ColorResources.toHex(AppConfig.context, R.color.legend_color_10),
                    ColorResources.toHex(AppConfig.context, R.color.legend_color_7),
                    ColorResources.toHex(AppConfig.context, R.color.legend_color_6),
                    ColorResources.toHex(AppConfig.context, R.color.legend_color_1)
                )

                // Formats the colour int as eight hex digits, alpha first, for example 0xFF112233
                // becomes "#ff112233", which Color.parseColor reads back.
                fun phaseColor(colorRes: Int): String =
                    "#" + "%08x".format(ContextCompat.getColor(AppConfig.context!!, colorRes))

                // stage phase -> hex colour shown in the legend and on the teams
                val phaseColors = HashMap<Int, String>()
                // Counts palette colours handed out; once it reaches 8, no further new phase is
                // added, including phases with a fixed colour.
                var colorIndex = 0
                for (table in StandingsUtils.filterTables(legendTables, legendLevel1, legendLevel2)) {
                    // Tables without legends are skipped entirely, so their teams get no phase
                    // colours either.
                    if (table.legends.isEmpty()) continue
                    for (legend in table.legends) {
                        // A phase already coloured by an earlier legend or table is not listed
                        // twice and keeps its first colour.
                        if (phaseColors.containsKey(legend.stagePhase) || colorIndex >= 8) continue
                        // some stage phases have a fixed colour, the others take the next free one
                        val color = when (legend.stagePhase) {
                            // Phases 2, 3, 6, 8 and 68 take these fixed colours and do not advance
                            // colorIndex.
                            2 -> phaseColor(R.color.legend_color_9)
                            3 -> phaseColor(R.color.legend_color_5)
                            6 -> phaseColor(R.color.legend_color_7)
                            8 -> phaseColor(R.color.legend_color_3)
                            68 -> phaseColor(R.color.legend_color_2)
                            else -> colors[colorIndex++]
                        }
                        // One legend row per new phase, in the order phases first appear.
                        legends.add(StandingsUtils.createLegendItem(legend.stagePhaseText, color))
                        phaseColors[legend.stagePhase] = color
                    }
                    // Colours the teams of this table using every phase coloured so far, including
                    // phases from earlier tables.
                    for (team in table.teams) {
                        val stagePhases = team.stagePhases
                        if (stagePhases.isNullOrEmpty()) continue
                        // The position in stagePhases picks the slot: for example phases [2, 5]
                        // put phase 2's colour in slot 1 and phase 5's in slot 2.
                        for (index in stagePhases.indices) {
                            // Phases without a legend colour are skipped but keep their index, so
                            // a later phase still lands in its own slot.
                            val hexColor = phaseColors[stagePhases[index]] ?: continue
                            // Set for any matched phase, even one at index 3 or beyond that fills
                            // no slot.
                            team.hasPhaseColor = true
                            when (index) {
                                0 -> team.stagePhaseColor1 = Color.parseColor(hexColor)
                                1 -> team.stagePhaseColor2 = Color.parseColor(hexColor)
                                2 -> team.stagePhaseColor3 = Color.parseColor(hexColor)
                            }
                        }
                    }
                }
            }

            // Net run rate is checked only for cricket; it is enabled when any team in the
            // filtered tables has an nrr value.
            if (sport == Sport.CRICKET) {
                val filteredTables = StandingsUtils.filterTables(standingTables, standingLevel1, standingLevel2)
                hasNRR = filteredTables.any { tables -> tables.teams.any { team -> team.nrr != null } }
            }

            // All view and adapter changes happen inside this posted block, after the lists are
            // fully built.
            handler.post {
                if (standings.isNotEmpty()) {
                    binding?.standingsList?.visibility = View.VISIBLE
                    // Config is set before setItems so the new rows bind with the current form,
                    // NRR and category settings.
                    standingAdapter.setConfig(SharedStandingsAdapter.Config(isForm, hasNRR, data?.categoryName))
                    standingAdapter.setItems(standings)
                } else binding?.standingsList?.visibility = View.GONE

                if (legends.isNotEmpty()) {
                    binding?.legendsContainer?.visibility = View.VISIBLE
                    // Legends get no category name, unlike the standings list.
                    legendsAdapter.setConfig(SharedStandingsAdapter.Config(isForm, hasNRR, null))
                    legendsAdapter.setItems(legends)
                } else binding?.legendsContainer?.visibility = View.GONE

                // The footer is made visible after every rebuild, whether or not any standings
                // were found.
                footerSpanishAdapter.setVisible()
                (binding?.emptyHolder?.extra as TextView?)?.visibility = if (standings.isEmpty()) View.VISIBLE else View.GONE
                binding?.loadingView?.visibility = View.VISIBLE
                // Ends a pull-to-refresh started in onRefresh once the rebuilt lists are in place.
                binding?.refreshLayout?.isRefreshing = false
            }
        }
    }
}
