/*
 * Shows a ranked list of stage statistics in a RecyclerView: one header row titled after the
 * selected statistic, then one row per ranked participant. The companion's convert turns a
 * StageStats into the flat item list that setItems stores. getItemCount shows at most four rows
 * until the footer on the last shown row flips the shared expanded flag. onCreateViewHolder
 * inflates and binds a layout for each view type, and onBindViewHolder passes each content row its
 * item plus whether it is the first content row (highlighted) and the last shown row (footer
 * visible). When the adapter is built for players, tapping a content row opens a player detail
 * screen.
 */
package com.taltanix.bw.ui.adapter.recyclerview

import androidx.core.view.isVisible
import android.view.LayoutInflater
import android.view.View
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltanix.bw.data.models.api.main.Player
import com.taltanix.bw.root.data.enums.StageStatsEnum
import com.taltanix.bw.root.data.interfaces.SportInterface
import com.taltanix.bw.root.data.models.stats.StageStats
import com.taltanix.bw.root.wrapper.FontWrapper
import app.ui.binding2.LinearTextBinding
import databinding.StatsItemBinding
import app.ui2.ViewHelpers as TextViewExtensions
import app.ui.ImageLoader
import app.match.view.MatchViewHolder2
import app.core.MatchNavigator
import app.sport.view.SportViewHolder
import androidx.viewbinding.ViewBindings

/**
 * showTeamName only affects rows whose stat has a team id, isPlayer decides whether content rows
 * get a tap handler, and sportInterface supplies the sport used when loading row images.
 */
class StatsAdapter(
    private val showTeamName: Boolean,
    private val isPlayer: Boolean,
    private val sportInterface: SportInterface,
) : SportViewHolder() {

    /**
     * Replaced whole by setItems; when built by convert, index 0 is the header and every later
     * index is a content row.
     */
    private var items = arrayListOf<AdapterItem>()
    /**
     * One flag for the whole adapter, flipped by any footer click. getItemCount reads it to cap
     * the row count, and each content row reads it to pick its expand label, so it stays in place
     * when setItems supplies a new list.
     */
    private var expanded = false
    /**
     * Binds one ranked entry: rank, name, stat value, an image, an optional team name and, on the
     * last shown row only, the expand/collapse footer.
     */
    class ContentViewHolder(
        private val binding: StatsItemBinding,
        private val sportInterface: SportInterface,
        private val showTeamName: Boolean,
        private val isPlayer : Boolean,
    ) : MatchViewHolder2(binding.root) {
        /**
         * Builds a Player that carries only the participant's id and name; both stay null when the
         * stat or its participant is null.
         */
        fun getPlayer(item : AdapterItem) : Player {
            return Player().apply {
                playerId = item.data?.participant?.id
                playerName = item.data?.participant?.name
            }
        }
        /**
         * Runs on every bind with isTop false for all but the first content row, so a recycled
         * view that was once the top row goes back to the normal colours and non-bold fonts.
         */
        fun highlightFirstTeam(
            isTop: Boolean,
            binding: StatsItemBinding,
        ) {
            with(binding) {
                TextViewExtensions.setTextColorFromRes(participant, "<this>", if (isTop) 2131100655 else 2131100671)
                TextViewExtensions.setTextColorFromRes(stat, "<this>", if (isTop) 2131100655 else 2131100671)
                TextViewExtensions.setTextColorFromRes(teamName, "<this>", if (isTop) 2131100608 else 2131099795)
                FontWrapper.setFontCustomBold(teamName, isTop)
                FontWrapper.setFontCustomBold(participant, isTop)
                FontWrapper.setFontCustomBold(stat, isTop)
            }
        }
        /**
         * isTop and isBottom come from onBindViewHolder; adapter is passed in so the footer can
         * change the shared expanded flag and refresh the list.
         */
        fun setBinding(item: AdapterItem, isTop: Boolean, isBottom: Boolean, adapter: StatsAdapter) {
            with(binding) {
                val context = root.context
                rank.text = item.data?.ranking
                participant.text = item.data?.participant?.name
                stat.text = item.data?.stat
                // The expand label is underlined through its Paint rather than through styled
                // text.
                expandText.paint?.isUnderlineText = true
                // Only the last shown row has a visible footer. With ten items, the collapsed list
                // shows positions 0 to 3 and the footer is on 3; once expanded, all ten show and
                // the footer moves to 9.
                footerLayout.isVisible = isBottom
                // Flipping expanded changes getItemCount, and the full refresh then adds or
                // removes rows and rebinds every label to match the new state.
                footerLayout.setOnClickListener {
                    adapter.expanded = !adapter.expanded
                    adapter.notifyDataSetChanged()
                }

                // The branch depends on whether the stat has a team id. Team rows load the image
                // by team id and show the team name when showTeamName is set. Otherwise the image
                // is loaded by participant id and the team name is hidden. Each branch also uses
                // its own pair of expanded/collapsed label strings.
                highlightFirstTeam(isTop, binding).let {
                    item.data?.team?.id?.let {
                        // Reached only from the let on a non-null team id, so the non-null
                        // assertions re-read values that were just checked.
                        ImageLoader.loadTeamImageWithDefault(itemIcon, sportInterface.getSport(), item.data!!.team!!.id)
                        teamName.text = item.data?.team?.name
                        teamName.isVisible = showTeamName
                        expandText.text = context.getString(if (adapter.expanded) {
                            2131952886
                        } else 2131952884)
                    } ?: let {
                        ImageLoader.loadTeamImageWithDefault(itemIcon, sportInterface.getSport(), item.data?.participant?.id)
                        teamName.visibility = View.GONE
                        expandText.text = context.getString(if (adapter.expanded) {
                            2131952887
                        } else 2131952885)
                    }
                }
                // isPlayer is fixed for the adapter, so either every content holder gets this
                // listener or none does.
                if (isPlayer){
                    container.setOnClickListener { view -> onPlayerStatsClick(this@ContentViewHolder, item, view) }
                }
            }
        }

        /**
         * Kept as a static helper so the click lambda calls one entry point with the holder and
         * item it was bound to.
         */
        companion object {
            @JvmStatic
            fun onPlayerStatsClick(holder: ContentViewHolder, item: AdapterItem, view: View) = with(holder) {
                        // Navigates with a Player holding only id and name, tagged with a fixed
                        // source string.
                        MatchNavigator.showPlayerDetail(getPlayer(item), "match_detail_player_stats")
                    }
        }
    }

    /**
     * Shows the title of the statistic currently being listed; only the item's active field is
     * read.
     */
    class HeaderViewHolder(
        private val binding: LinearTextBinding,
        private val sportInterface: SportInterface,
    ) : MatchViewHolder2(binding.root) {
        /**
         * Maps each statistic kind to its string resource, and a null kind to null, which leaves
         * the header empty. Because the when is used as an expression, it must cover every enum
         * constant, so a new StageStatsEnum value will not compile until a branch is added here.
         */
        fun getTitle(item: AdapterItem, context : Context): String? {
            return when (item.active) {
                StageStatsEnum.GOALS_FOR_IN_MATCH -> context.getString(2131952806)
                StageStatsEnum.GOALS_AGAINST_IN_MATCH -> context.getString(2131952805)
                StageStatsEnum.MATCHES_WON_HOME_PERCENTAGE -> context.getString(2131952829)
                StageStatsEnum.CONCEDED_ONE_OR_MORE_GOALS_PERCENTAGE -> context.getString(2131952775)
                StageStatsEnum.TOTAL_CLEAN_SHEETS -> context.getString(2131952774)
                StageStatsEnum.BOTH_TO_SCORE_PERCENTAGE -> context.getString(2131952772)
                StageStatsEnum.AVERAGE_GOALS_IN_MATCH -> context.getString(2131952768)
                StageStatsEnum.AVERAGE_POSSESSION -> context.getString(2131952766)
                StageStatsEnum.MATCHES_WON_AWAY_PERCENTAGE -> context.getString(2131952769)
                StageStatsEnum.DEFENSIVE_ERROR -> context.getString(2131952779)
                StageStatsEnum.COMMITTED_BY_OPPOSITION_IN_MATCH -> context.getString(2131952781)
                StageStatsEnum.OWN_GOALS -> context.getString(2131952845)
                StageStatsEnum.LAST_GASP_GOALS_TEAM -> context.getString(2131952809)
                StageStatsEnum.GOALS_INSIDE_BOX -> context.getString(2131952807)
                StageStatsEnum.GOALS_OUTSIDE_BOX -> context.getString(2131952808)
                StageStatsEnum.TOTAL_GOALS_STARTING_PLAYERS_PERCENTAGE -> context.getString(2131952812)
                StageStatsEnum.TOTAL_GOALS_SUBBED_PLAYERS_PERCENTAGE -> context.getString(2131952813)
                StageStatsEnum.DIRECT_FREE_KICK -> context.getString(2131952814)
                StageStatsEnum.GOAL_OUTSIDE_BOX_PERCENTAGE -> context.getString(2131952815)
                StageStatsEnum.GOAL_RATIO -> context.getString(2131952799)
                StageStatsEnum.GOAL_CONCEDED -> context.getString(2131952797)
                StageStatsEnum.FOUL_SUFFERED -> context.getString(2131952791)
                StageStatsEnum.FOUL_COMMIT_PER_GAME -> context.getString(2131952782)
                StageStatsEnum.TOTAL_YELLOW_CARDS_PER_GAME -> context.getString(2131952933)
                StageStatsEnum.TOTAL_CARDS_YELLOW_RED_PER_GAME_PERCENTAGE -> context.getString(2131952785)
                StageStatsEnum.TOTAL_YELLOW_CARDS -> context.getString(2131952784)
                StageStatsEnum.TOTAL_RED_CARDS -> context.getString(2131952783)
                StageStatsEnum.HEADED_GOALS -> context.getString(2131952825)
                StageStatsEnum.HEAD_GOAL_PERCENTAGE -> context.getString(2131952801)
                StageStatsEnum.STRIKE_GOAL_PERCENTAGE -> context.getString(2131952802)
                StageStatsEnum.KEEPER_SAVES -> context.getString(2131952831)
                StageStatsEnum.KEY_PASSES -> context.getString(2131952832)
                StageStatsEnum.WON_WHEN_1x0_DOWN_PERCENTAGE -> context.getString(2131952943)
                StageStatsEnum.WON_WHEN_1x0_UP_PERCENTAGE -> context.getString(2131952944)
                StageStatsEnum.WON_FIRST_HALF_PERCENTAGE -> context.getString(2131952945)
                StageStatsEnum.WON_SECOND_HALF_PERCENTAGE -> context.getString(2131952946)
                StageStatsEnum.WON_TO_NIL_PERCENTAGE -> context.getString(2131952947)
                StageStatsEnum.TEAM_CONTRIBUTION_PERCENTAGE -> context.getString(2131952901)
                StageStatsEnum.MINUTES_PER_GOAL -> context.getString(2131952836)
                StageStatsEnum.MINUTES_PLAYED -> context.getString(2131952837)
                StageStatsEnum.CORNER_TAKEN_PER_GAME -> context.getString(2131952842)
                StageStatsEnum.DEFENSIVE_ERRORS_IN_MATCH -> context.getString(2131952843)
                StageStatsEnum.OFFSIDE_PER_GAME -> context.getString(2131952844)
                StageStatsEnum.OWN_GOALS_FROM_OPPOSITION -> context.getString(2131952811)
                StageStatsEnum.PENALTY_COMMIT -> context.getString(2131952852)
                StageStatsEnum.PENALTY_SAVE_RATE -> context.getString(2131952854)
                StageStatsEnum.PENALTY_GOALS -> context.getString(2131952855)
                StageStatsEnum.PENALTY_SUCCESS_RATE_PERCENTAGE -> context.getString(2131952856)
                StageStatsEnum.PENALTY_MISSED -> context.getString(2131952858)
                StageStatsEnum.PENALTY_SAVES -> context.getString(2131952859)
                StageStatsEnum.GOAL_RATIO_MINUTE_1x15 -> context.getString(2131952861)
                StageStatsEnum.GOAL_RATIO_MINUTE_16x30 -> context.getString(2131952862)
                StageStatsEnum.GOAL_RATIO_MINUTE_31x45 -> context.getString(2131952863)
                StageStatsEnum.GOAL_RATIO_MINUTE_46x60 -> context.getString(2131952864)
                StageStatsEnum.GOAL_RATIO_MINUTE_61x75 -> context.getString(2131952865)
                StageStatsEnum.GOAL_RATIO_MINUTE_76x90 -> context.getString(2131952866)
                StageStatsEnum.SAVES_PER_GAME -> context.getString(2131952877)
                StageStatsEnum.SAVES_PERCENTAGE -> context.getString(2131952878)
                StageStatsEnum.FIRST_GOAL_PERCENTAGE -> context.getString(2131952880)
                StageStatsEnum.LAST_GOAL_PERCENTAGE -> context.getString(2131952881)
                StageStatsEnum.GOAL_IN_BOTH_HALVES_PERCENTAGE -> context.getString(2131952879)
                StageStatsEnum.TOTAL_INTERCEPTED_CROSSES -> context.getString(2131952923)
                StageStatsEnum.TOTAL_OFFSIDES -> context.getString(2131952924)
                StageStatsEnum.TOTAL_SHOTS -> context.getString(2131952926)
                StageStatsEnum.TOTAL_SHOTS_ALLOWED -> context.getString(2131952927)
                StageStatsEnum.TOTAL_STARTS -> context.getString(2131952928)
                StageStatsEnum.TOTAL_SUBSTITUTE_IN -> context.getString(2131952929)
                StageStatsEnum.TOTAL_SUCCESSFUL_CROSSES -> context.getString(2131952930)
                StageStatsEnum.TOTAL_TACKLES -> context.getString(2131952931)
                StageStatsEnum.WINNERS -> context.getString(2131952942)
                StageStatsEnum.TOTAL_GOAL_ATTEMPTS -> context.getString(2131952920)
                StageStatsEnum.TOTAL_GOALS_AS_SUBSTITUTE -> context.getString(2131952922)
                StageStatsEnum.TOTAL_DIRECT_FREE_KICK -> context.getString(2131952918)
                StageStatsEnum.TOTAL_FOULS_COMMITTED -> context.getString(2131952919)
                StageStatsEnum.TOTAL_GOALS -> context.getString(2131952921)
                StageStatsEnum.SHOTS_ON_PER_GOAL -> context.getString(2131952896)
                StageStatsEnum.SHOTS_ON_PER_GAME -> context.getString(2131952895)
                StageStatsEnum.SHOTS_OFF_PER_GAME -> context.getString(2131952893)
                StageStatsEnum.WOODWORK -> context.getString(2131952891)
                StageStatsEnum.TOTAL_ASSIST -> context.getString(2131952911)
                StageStatsEnum.TOTAL_BLOCKED_SHOTS -> context.getString(2131952912)
                StageStatsEnum.TOTAL_CARDS -> context.getString(2131952913)
                StageStatsEnum.TOTAL_CARDS_PER_GAME -> context.getString(2131952914)
                StageStatsEnum.TOTAL_CLEAN_SHEETS_PERCENTAGE -> context.getString(2131952915)
                StageStatsEnum.TOTAL_CLEARANCES -> context.getString(2131952916)
                StageStatsEnum.TOTAL_CROSSES -> context.getString(2131952917)
                StageStatsEnum.TOTAL_AIR_CHALLENGES_LOST -> context.getString(2131952909)
                StageStatsEnum.TOTAL_AIR_CHALLENGES_WON -> context.getString(2131952910)
                null -> null
            }
        }
        /**
         * Uses the TextView's own context to resolve the string.
         */
        fun setBinding(item: AdapterItem) {
            with(binding) {
                textView.text = getTitle(item, textView.context)
            }
        }
    }

    /**
     * Returns the enum's integer, 1 for the header and 2 for content; onCreateViewHolder turns it
     * back with ViewType.fromInteger.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].viewType.value
    }

    /**
     * The cap counts the header too. Two items give 2, ten items collapsed give 4, and ten items
     * expanded give 10.
     */
    override fun getItemCount(): Int {
        return if(expanded) items.size else minOf(4, items.size)
    }

    /**
     * Does not reset expanded, so a new list opens in whatever state the previous one was left.
     */
    fun setItems(items: ArrayList<AdapterItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Indexes the full list; positions beyond the collapsed cap are never asked for because
        // getItemCount hides them.
        val item = items[position]
        when(item.viewType) {
            ViewType.VIEW_TYPE_HEADER -> {
                viewHolder as HeaderViewHolder
                viewHolder.setBinding(item)
            }
            ViewType.VIEW_TYPE_CONTENT -> {
                viewHolder as ContentViewHolder
                // position 1 is the first content row only because convert puts the header at 0.
                // position + 1 == itemCount marks the last shown row, which moves between
                // collapsed and expanded states.
                viewHolder.setBinding(item, position == 1, position + 1 == itemCount, this)
            }
        }
    }

    // Inflates the row layout and binds its child views, failing on the first one that is missing.
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any integer other than 1 maps to the content layout.
        return when(ViewType.fromInteger(viewType)) {
            ViewType.VIEW_TYPE_HEADER -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(2131558539, viewGroup, false)
                // The header layout's root must be a LinearLayout holding the title TextView; if
                // the title is absent, the NullPointerException names its resource ID.
                val title = ViewBindings.findChildViewById(view, 2131362446) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131362446)
                    )
                HeaderViewHolder(
                    binding = LinearTextBinding(view as LinearLayout, title),
                    sportInterface = sportInterface
                )
            }
            ViewType.VIEW_TYPE_CONTENT -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(2131558538, viewGroup, false)
                // missingId always holds the ID being looked up. Each successful lookup moves it
                // to the next one, so the throw after the nested checks names the first child view
                // that was not found.
                var missingId = 2131361979
                val container = ViewBindings.findChildViewById(view, 2131361979) as LinearLayout?
                if (container != null) {
                    missingId = 2131362040
                    val expandText = ViewBindings.findChildViewById(view, 2131362040) as TextView?
                    if (expandText != null) {
                        missingId = 2131362402
                        val footerLayout = ViewBindings.findChildViewById(view, 2131362402) as LinearLayout?
                        if (footerLayout != null) {
                            missingId = 2131362614
                            val itemIcon = ViewBindings.findChildViewById(view, 2131362614) as ImageView?
                            if (itemIcon != null) {
                                missingId = 2131362950
                                val participant = ViewBindings.findChildViewById(view, 2131362950) as TextView?
                                if (participant != null) {
                                    missingId = 2131363150
                                    val rank = ViewBindings.findChildViewById(view, 2131363150) as TextView?
                                    if (rank != null) {
                                        missingId = 2131363403
                                        val stat = ViewBindings.findChildViewById(view, 2131363403) as TextView?
                                        if (stat != null) {
                                            missingId = 2131363465
                                            val teamName = ViewBindings.findChildViewById(view, 2131363465) as TextView?
                                            if (teamName != null) {
                                                // The inflated root is cast to LinearLayout, so the
                                                // layout's top-level view must be one.
                                                val binding = StatsItemBinding(
                                                    view as LinearLayout, container, expandText, footerLayout,
                                                    itemIcon, participant, rank, stat, teamName
                                                )
                                                return ContentViewHolder(binding = binding, sportInterface = sportInterface, showTeamName = showTeamName, isPlayer = isPlayer)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the nested lookups returned null.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
        }
    }

    companion object {
        /**
         * Returns an empty list when stats or its inner list is null. Otherwise it returns a
         * header followed by one content item per stat, in the given order, each carrying the same
         * active value. Three stats give four items, and an empty stat list gives only the header.
         */
        fun convert(active: StageStatsEnum?, stats: StageStats?): ArrayList<AdapterItem> {

            val list = arrayListOf<AdapterItem>()

            if (stats?.stats != null) {
                list.add(AdapterItem(ViewType.VIEW_TYPE_HEADER, active = active, data = null))

                stats.stats!!.forEach {
                    list.add(AdapterItem(ViewType.VIEW_TYPE_CONTENT, active = active, data = it))
                }
            }

            return list
        }
    }

    /**
     * value is the integer handed to RecyclerView as the view type; the two constants must keep
     * different values for the lookup in fromInteger to work.
     */
    enum class ViewType(var value: Int) {
        VIEW_TYPE_HEADER(1),
        VIEW_TYPE_CONTENT(2);

        companion object {
            fun fromInteger(n: Int): ViewType {
                // Unknown numbers fall back to content instead of throwing.
                return entries.find { it.value == n } ?: VIEW_TYPE_CONTENT
            }
        }
    }

    /**
     * data is null for the header; active is repeated on every item so the header can resolve its
     * title from its own item.
     */
    class AdapterItem(
        val viewType: ViewType,
        val active: StageStatsEnum?,
        val data : StageStats.Stat?,
    )
}
