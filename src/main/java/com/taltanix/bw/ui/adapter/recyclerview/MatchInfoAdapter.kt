package com.taltanix.bw.ui.adapter.recyclerview

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import com.taltanix.bw.data.models.InfoIncident
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.root.data.interfaces.SportInterface
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.favourites.data.enums.TeamEnum

/**
 * Rows of the match info cards: a card title, label and value rows, incidents, the period score
 * table of a match, and the empty item that separates two cards.
 */
class MatchInfoAdapter(
    private var items: ArrayList<AdapterItem>,
    private val singleTeam: Boolean,
    private val sportInterface: SportInterface
) : SportViewHolder() {

    class AdapterItem() {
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
                fun fromInteger(value: Int): Type = entries.firstOrNull { it.value == value } ?: VIEW_TYPE_EMPTY
            }
        }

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

        constructor(type: Type, match: Match?) : this() {
            this.type = type
            this.match = match
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // Ice hockey incidents have their own row.
        if (item.type == AdapterItem.Type.VIEW_TYPE_INCIDENT && item.sport == Sport.ICE_HOCKEY) return HOCKEY_INCIDENT
        return item.type.value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == HOCKEY_INCIDENT) return HockeyIncidentHolder(HockeyIncidentBinding.inflate(inflater, parent, false), sportInterface)
        return when (AdapterItem.Type.fromInteger(viewType)) {
            AdapterItem.Type.VIEW_TYPE_TITLE -> row(parent).let { root ->
                TitleViewHolder(TitleRowBinding(root, TextView(parent.context).also { root.addView(it) }))
            }
            AdapterItem.Type.VIEW_TYPE_CONTENT -> row(parent).let { root ->
                val label = TextView(parent.context).also { root.addView(it, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)) }
                val value = TextView(parent.context).also { root.addView(it, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)) }
                ContentViewHolder(TwoLabelBinding(root, label, value))
            }
            AdapterItem.Type.VIEW_TYPE_INCIDENT -> TeamIncidentHolder(MatchRowBinding.inflate(inflater, parent, false), sportInterface)
            AdapterItem.Type.VIEW_TYPE_EMPTY -> BareViewHolder(TaggedBinding.inflate(inflater, parent))
            else -> ScoreViewHolder(row(parent).apply { orientation = LinearLayout.VERTICAL })
        }
    }

    private fun row(parent: ViewGroup): LinearLayout = LinearLayout(parent.context).apply {
        orientation = LinearLayout.HORIZONTAL
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val sport = sportInterface.getSport()
        when (holder) {
            is TitleViewHolder -> holder.binding.titleText.text = item.title
            is ContentViewHolder -> holder.bind(item)
            is TeamIncidentHolder -> holder.bind(item, TeamOrderHelper.getHomeIndex(sport), TeamOrderHelper.getAwayIndex(sport))
            is HockeyIncidentHolder -> holder.bind(item, TeamOrderHelper.getHomeIndex(sport), TeamOrderHelper.getAwayIndex(sport))
            is ScoreViewHolder -> item.match?.let { holder.bind(item.type, it, sport) }
        }
    }

    fun setItems(items: ArrayList<AdapterItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    class TitleViewHolder(val binding: TitleRowBinding) : MatchViewHolder2(binding.root)

    class ContentViewHolder(val binding: TwoLabelBinding) : MatchViewHolder2(binding.root) {
        fun bind(item: AdapterItem) {
            binding.labelText.text = item.title
            binding.valueText.text = item.value
        }
    }

    /**
     * The period table: a header row with the period labels and "T" for the total, then one row
     * per team in the sport's team order.
     */
    class ScoreViewHolder(private val table: LinearLayout) : MatchViewHolder2(table) {
        fun bind(type: AdapterItem.Type, match: Match, sport: Sport) {
            table.removeAllViews()
            val first = TeamOrderHelper.getHomeIndex(sport)
            val second = TeamOrderHelper.getAwayIndex(sport)
            val columns = columns(type, match)
            addRow(listOf("") + columns.map { it.first } + "T")
            for (team in listOf(first, second)) {
                addRow(listOf(match.getSafeTeamName(team) ?: "") + columns.map { it.second(team) ?: "-" } + (match.getSafeScore(team) ?: "-"))
            }
        }

        private fun columns(type: AdapterItem.Type, match: Match): List<Pair<String, (Int) -> String?>> =
            when (type) {
                AdapterItem.Type.VIEW_TYPE_CONTENT_SCORE_TENNIS -> (match.sets ?: emptyList()).mapIndexed { i, set ->
                    Pair((i + 1).toString(), { team: Int -> if (team == 0) set.homeSetScore?.toString() else set.awaySetScore?.toString() })
                }
                AdapterItem.Type.VIEW_TYPE_CONTENT_SCORE_BASEBALL -> (0 until (match.scoreInning?.getOrNull(0)?.size ?: 0).coerceAtMost(9)).map { i ->
                    Pair(InningScoreHolder.inningNumber(match, i) ?: "", { team: Int ->
                        InningScoreHolder.inningScore(match, team, team, if (team == 0) TeamEnum.HOME else TeamEnum.AWAY, i)
                    })
                }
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

        private fun addRow(cells: List<String>) {
            val row = LinearLayout(table.context).apply { orientation = LinearLayout.HORIZONTAL }
            cells.forEachIndexed { i, text ->
                row.addView(TextView(table.context).apply {
                    this.text = text
                    gravity = if (i == 0) Gravity.START else Gravity.CENTER
                }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, if (i == 0) 4f else 1f))
            }
            table.addView(row)
        }
    }

    companion object {
        private const val HOCKEY_INCIDENT = 30
    }
}
