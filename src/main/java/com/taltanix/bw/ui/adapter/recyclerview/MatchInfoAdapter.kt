/*
 * Turns a flat list of AdapterItem into typed rows: the item type becomes the RecyclerView view
 * type, that type picks the holder, and binding sends each item to its holder. Incident rows and
 * score rows also get the home and away team indices, which are worked out once per bind from the
 * adapter's sport. Each score type shares one layout, and the type picks which periods fill it at
 * bind time.
 */
package com.taltanix.bw.ui.adapter.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.core.TeamOrderHelper
import app.match.view.MatchViewHolder2
import app.matches.adapter.BareViewHolder
import app.matches.adapter.HockeyIncidentHolder
import app.matches.adapter.InningScoreHolder
import app.matches.adapter.TeamIncidentHolder
import app.sport.view.SportViewHolder
import app.ui.binding.TaggedBinding
import app.ui.binding2.HockeyIncidentBinding
import app.ui.binding2.TitleRowBinding
import app.ui.binding2.TwoLabelBinding
import app.binding.MatchRowBinding
import com.taltanix.bw.R
import com.taltanix.bw.data.models.InfoIncident
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.root.data.interfaces.SportInterface
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.favourites.data.enums.TeamEnum

/**
 * Rows of the match info cards: a card title, label and value rows, incidents, the period scores
 * of a match, and the empty item that separates two cards.
 */
class MatchInfoAdapter(
    private var items: ArrayList<AdapterItem>,
    private val singleTeam: Boolean,
    private val sportInterface: SportInterface
) : SportViewHolder() {

    /**
     * One row of the list. The constructor used sets the type, and only the fields that type needs
     * are filled in.
     */
    class AdapterItem() {
        /**
         * Each value is the view type RecyclerView receives and later hands back to
         * onCreateViewHolder.
         */
        enum class Type(val value: Int) {
            VIEW_TYPE_TITLE(1),
            VIEW_TYPE_CONTENT(2),
            VIEW_TYPE_INCIDENT(3),
            VIEW_TYPE_CONTENT_SCORE_TENNIS(4),
            VIEW_TYPE_CONTENT_SCORE_AMERICAN_FOOTBALL(5),
            VIEW_TYPE_CONTENT_SCORE_BASEBALL(6),
            VIEW_TYPE_CONTENT_SCORE_BASKETBALL(7),
            VIEW_TYPE_CONTENT_SCORE_HOCKEY(8),
            VIEW_TYPE_EMPTY(90);

            companion object {
                /**
                 * An unknown view type falls back to the empty separator row.
                 */
                fun fromInteger(value: Int): Type = entries.firstOrNull { it.value == value } ?: VIEW_TYPE_EMPTY
            }
        }

        /**
         * The no-argument constructor leaves this type, which gives the empty row between two
         * cards.
         */
        var type: Type = Type.VIEW_TYPE_EMPTY
        var title: String? = null
        var value: String? = null
        var incident: InfoIncident? = null
        var sport: Sport? = null
        var isSingleTeam: Boolean = false
        var match: Match? = null
        var isLastInCard: Boolean = false

        constructor(title: String?) : this() {
            this.type = Type.VIEW_TYPE_TITLE
            this.title = title
        }

        constructor(title: String?, value: String?) : this() {
            this.type = Type.VIEW_TYPE_CONTENT
            this.title = title
            this.value = value
        }

        constructor(incident: InfoIncident?, sport: Sport?, isSingleTeam: Boolean) : this() {
            this.type = Type.VIEW_TYPE_INCIDENT
            this.incident = incident
            this.sport = sport
            this.isSingleTeam = isSingleTeam
        }

        /**
         * Used for the score rows. The type passed in decides which periods the score holder lays
         * out.
         */
        constructor(type: Type, match: Match?) : this() {
            this.type = type
            this.match = match
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].type.value

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (AdapterItem.Type.fromInteger(viewType)) {
            AdapterItem.Type.VIEW_TYPE_TITLE -> {
                val view = inflater.inflate(R.layout.match_info_title_row, parent, false)
                // Each binding is put together by hand: a missing child throws a
                // NullPointerException that names its resource id, and the cast to LinearLayout
                // expects that as the layout's root.
                val titleText = ViewBindings.findChildViewById(view, R.id.match_info_title) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.match_info_title))
                TitleViewHolder(TitleRowBinding(view as LinearLayout, titleText))
            }

            AdapterItem.Type.VIEW_TYPE_CONTENT -> {
                val view = inflater.inflate(R.layout.match_info_content_row, parent, false)
                val labelText = ViewBindings.findChildViewById(view, R.id.match_info_label) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.match_info_label))
                val valueText = ViewBindings.findChildViewById(view, R.id.match_info_value) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.match_info_value))
                ContentViewHolder(TwoLabelBinding(view as LinearLayout, labelText, valueText))
            }

            // Ice hockey incidents have their own row.
            AdapterItem.Type.VIEW_TYPE_INCIDENT -> if (sportInterface.getSport() == Sport.ICE_HOCKEY) {
                HockeyIncidentHolder(HockeyIncidentBinding.inflate(inflater, parent, false), sportInterface)
            } else {
                TeamIncidentHolder(MatchRowBinding.inflate(inflater, parent, false), sportInterface)
            }

            // The separator row holds no data, so onBindViewHolder has no case for it.
            AdapterItem.Type.VIEW_TYPE_EMPTY -> BareViewHolder(TaggedBinding.inflate(inflater, parent))

            else -> ScoreViewHolder(inflater.inflate(R.layout.match_info_score, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val sport = sportInterface.getSport()
        // The home side is at getAwayIndex, as the match rows take it (MatchItemBuilder).
        val homeIndex = TeamOrderHelper.getAwayIndex(sport)
        val awayIndex = TeamOrderHelper.getHomeIndex(sport)
        // A holder with no case here, such as the separator, is left as it is.
        when (holder) {
            is TitleViewHolder -> holder.setBinding(item)
            is ContentViewHolder -> holder.setBinding(item)
            is TeamIncidentHolder -> holder.bind(item, homeIndex, awayIndex)
            is HockeyIncidentHolder -> holder.bind(item, homeIndex, awayIndex)
            is ScoreViewHolder -> item.match?.let { holder.setBinding(item.type, it, homeIndex, awayIndex) }
        }
    }

    fun setItems(items: ArrayList<AdapterItem>) {
        // The list is kept as it is given, so later changes the caller makes to it show up in the
        // adapter.
        this.items = items
        notifyDataSetChanged()
    }

    class TitleViewHolder(private val binding: TitleRowBinding) : MatchViewHolder2(binding.root) {
        fun setBinding(item: AdapterItem) {
            binding.titleText.text = item.title
        }
    }

    class ContentViewHolder(private val binding: TwoLabelBinding) : MatchViewHolder2(binding.root) {
        fun setBinding(item: AdapterItem) {
            binding.labelText.text = item.title
            binding.valueText.text = item.value
        }
    }

    /**
     * The period scores (match_info_score): a line of period labels, then the home and the away
     * side with their score in each period.
     */
    class ScoreViewHolder(view: View) : MatchViewHolder2(view) {
        /**
         * The three rows are looked up once for each holder; requireViewById throws if one is
         * missing.
         */
        private val periodsRow = view.requireViewById<View>(R.id.match_info_score_periods)
        private val homeRow = view.requireViewById<View>(R.id.match_info_score_home)
        private val awayRow = view.requireViewById<View>(R.id.match_info_score_away)

        fun setBinding(type: AdapterItem.Type, match: Match, homeIndex: Int, awayIndex: Int) {
            // One period list feeds all three rows, so the labels and both score lines always have
            // the same number of cells.
            val periods = periods(type, match)
            setRow(periodsRow, null, periods.map { it.first })
            setRow(homeRow, match.getSafeTeamName(homeIndex), periods.map { it.second(homeIndex) })
            setRow(awayRow, match.getSafeTeamName(awayIndex), periods.map { it.second(awayIndex) })
        }

        /** Each period's label and its score for a team index. */
        private fun periods(type: AdapterItem.Type, match: Match): List<Pair<String, (Int) -> String?>> =
            when (type) {
                // One column per set, labelled from 1, so the third set is "3". Index 0 reads the
                // home set score and any other index reads the away score. A null set list gives
                // no columns.
                AdapterItem.Type.VIEW_TYPE_CONTENT_SCORE_TENNIS -> (match.sets ?: emptyList()).mapIndexed { i, set ->
                    Pair((i + 1).toString(), { team: Int -> if (team == 0) set.homeSetScore else set.awaySetScore })
                }
                // The number of innings comes from the first row of scoreInning and is capped at
                // 9. Eleven innings give 9 columns, and a null or missing first row gives none.
                AdapterItem.Type.VIEW_TYPE_CONTENT_SCORE_BASEBALL -> (0 until (match.scoreInning?.getOrNull(0)?.size ?: 0).coerceAtMost(9)).map { i ->
                    Pair(InningScoreHolder.inningNumber(match, i) ?: "", { team: Int ->
                        InningScoreHolder.inningScore(match, team, team, if (team == 0) TeamEnum.HOME else TeamEnum.AWAY, i)
                    })
                }
                // The three periods always show, and OT is added only when scoreOverTime is not
                // null.
                AdapterItem.Type.VIEW_TYPE_CONTENT_SCORE_HOCKEY -> listOfNotNull(
                    Pair("1", match::getSafeScoreP1), Pair("2", match::getSafeScoreP2), Pair("3", match::getSafeScoreP3),
                    if (match.scoreOverTime != null) Pair("OT", match::getSafeScoreOverTime) else null
                )
                else -> listOfNotNull(
                    Pair("1", match::getSafeScoreQ1), Pair("2", match::getSafeScoreQ2),
                    Pair("3", match::getSafeScoreQ3), Pair("4", match::getSafeScoreQ4),
                    if (match.scoreOverTime != null) Pair("OT", match::getSafeScoreOverTime) else null
                )
            }

        private fun setRow(row: View, name: String?, cells: List<String?>) {
            // The periods row passes null, which clears its name cell.
            row.requireViewById<TextView>(R.id.match_info_score_name).text = name
            val container = row.requireViewById<LinearLayout>(R.id.match_info_score_cells)
            container.removeAllViews()
            val inflater = LayoutInflater.from(container.context)
            for (text in cells) {
                // Inflating against the container without attaching gives the cell that
                // container's layout params. addView then attaches it, keeping the order of the
                // periods.
                val cell = inflater.inflate(R.layout.match_info_score_cell, container, false) as TextView
                // A missing score shows "-".
                cell.text = text ?: "-"
                container.addView(cell)
            }
        }
    }
}
