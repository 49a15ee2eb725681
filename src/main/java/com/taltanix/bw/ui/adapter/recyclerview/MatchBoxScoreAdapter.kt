/*
 * Builds one half of a box score table, either the names or the stats, from the same list of
 * player groups. Each half gets its own adapter instance. Row 0 is always the header, and row n
 * shows player n-1. The right half reads its cells through the label and getter pairs of the
 * header type, so the header labels and each player's values come out in the same column order.
 */
package com.taltanix.bw.ui.adapter.recyclerview

import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.match.view.MatchViewHolder2
import app.sport.view.SportViewHolder
import com.taltanix.bw.data.models.child.BoxScoreGroup
import com.taltanix.bw.data.models.child.BoxScoreStats

/**
 * Pairs a column header with the getter for that column's value.
 */
private fun c(label: String, value: (BoxScoreStats) -> String?): Pair<String, (BoxScoreStats) -> String?> = Pair(label, value)

/**
 * Starters and bench share these columns, so both tables line up.
 */
private val basketballColumns = listOf(c("MIN") { it.min }, c("PTS") { it.pts }, c("REB") { it.reb }, c("AST") { it.ast }, c("STL") { it.stl }, c("BLK") { it.blk }, c("FG") { it.fg }, c("3PT") { it.pt }, c("FT") { it.ft }, c("OREB") { it.oreb }, c("DREB") { it.dreb }, c("TO") { it.to }, c("PF") { it.pf }, c("+/-") { it.pm })

/**
 * One box score table of a team, split in two lists that scroll side by side: the left list holds
 * the player names, the right list the stat columns of the header type. Each list starts with its
 * header row.
 */
class MatchBoxScoreAdapter(private val headerType: HeaderType) : SportViewHolder() {

    // The order of the columns is the left-to-right order of the right-hand half. Each stat row
    // has one cell per column.
    enum class HeaderType(val columns: List<Pair<String, (BoxScoreStats) -> String?>>) {
        AMERICAN_FOOTBALL_DEFENSE(listOf(c("TOT") { it.tot }, c("SOLO") { it.solo }, c("SACK") { it.sack }, c("TFL") { it.tfl }, c("PD") { it.pd }, c("QB-H") { it.qbh }, c("TD") { it.td })),
        AMERICAN_FOOTBALL_FUMBLES(listOf(c("FUM") { it.fum }, c("LOST") { it.lost }, c("REC") { it.rec }, c("YDS") { it.yds })),
        AMERICAN_FOOTBALL_KICK_RETURNS(listOf(c("RET") { it.ret }, c("YDS") { it.yds }, c("AVG") { it.avg }, c("LONG") { it.long }, c("TD") { it.td })),
        AMERICAN_FOOTBALL_KICKING(listOf(c("FG") { it.fg }, c("LONG") { it.long }, c("XP") { it.xp }, c("PTS") { it.pts })),
        AMERICAN_FOOTBALL_PASSING(listOf(c("C-ATT") { it.caat }, c("YDS") { it.yds }, c("AVG") { it.avg }, c("TD") { it.td }, c("INT") { it.int }, c("SACK") { it.sack }, c("RTG") { it.rtg })),
        AMERICAN_FOOTBALL_PUNT_RETURNS(listOf(c("RET") { it.ret }, c("YDS") { it.yds }, c("AVG") { it.avg }, c("LONG") { it.long }, c("TD") { it.td })),
        AMERICAN_FOOTBALL_PUNTING(listOf(c("PUNTS") { it.punts }, c("YDS") { it.yds }, c("AVG") { it.avg }, c("TB") { it.tb }, c("IN 20") { it.in20 }, c("LONG") { it.long })),
        AMERICAN_FOOTBALL_RECEIVING(listOf(c("REC") { it.rec }, c("TGTS") { it.tgts }, c("YDS") { it.yds }, c("AVG") { it.avg }, c("TD") { it.td }, c("LONG") { it.long })),
        AMERICAN_FOOTBALL_RUSHING(listOf(c("CAR") { it.car }, c("YDS") { it.yds }, c("AVG") { it.avg }, c("TD") { it.td }, c("LONG") { it.long })),
        BASEBALL_HITTERS(listOf(c("AB") { it.ab }, c("R") { it.r }, c("H") { it.h }, c("RBI") { it.rbi }, c("HR") { it.hr }, c("BB") { it.bb }, c("K") { it.k }, c("AVG") { it.avg }, c("OBP") { it.obp }, c("SLG") { it.slg })),
        BASEBALL_PITCHERS(listOf(c("IP") { it.ip }, c("H") { it.h }, c("R") { it.r }, c("ER") { it.er }, c("BB") { it.bb }, c("K") { it.k }, c("HR") { it.hr }, c("ERA") { it.era })),
        BASKETBALL_STARTERS(basketballColumns),
        BASKETBALL_BENCH(basketballColumns),
        HOCKEY_DEFENSEMEN(listOf(c("G") { it.g }, c("A") { it.a }, c("+/-") { it.pm }, c("SOG") { it.sog }, c("PIM") { it.pim }, c("HITS") { it.hits }, c("TKA") { it.tka }, c("GVA") { it.gva }, c("TOI") { it.toi }, c("PPTOI") { it.pptoi })),
        HOCKEY_FORWARDS(listOf(c("G") { it.g }, c("A") { it.a }, c("+/-") { it.pm }, c("SOG") { it.sog }, c("PIM") { it.pim }, c("HITS") { it.hits }, c("TKA") { it.tka }, c("GVA") { it.gva }, c("FO%") { it.fo }, c("TOI") { it.toi })),
        HOCKEY_GOALIES(listOf(c("SA") { it.sa }, c("GA") { it.ga }, c("SV") { it.sv }, c("SV%") { it.svp }, c("TOI") { it.toi }, c("PIM") { it.pim }))
    }

    // Which half this adapter draws. One value holds for every row, because getItemViewType is not
    // overridden.
    enum class ViewType {
        VIEW_TYPE_LEFT,
        VIEW_TYPE_RIGHT
    }

    private var viewType = ViewType.VIEW_TYPE_LEFT
    private var items: List<BoxScoreGroup> = emptyList()

    // True for the second table of a split list (bench after starters): it then starts with a gap.
    private var isSplit = false

    /**
     * A null list empties the table. Row 0 is the header row; rows from 1 on are the players.
     */
    fun setItems(viewType: ViewType, items: ArrayList<BoxScoreGroup>?, isSplit: Boolean) {
        this.viewType = viewType
        this.items = items ?: emptyList()
        this.isSplit = isSplit
        notifyDataSetChanged()
    }

    // The header is shown only when there is at least one player. Three players give 4 rows, and
    // an empty list gives 0 rows with no header.
    override fun getItemCount(): Int = if (items.isEmpty()) 0 else items.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        RowViewHolder(LinearLayout(parent.context).apply {
            orientation = LinearLayout.HORIZONTAL
            // Name rows fill the width, while stat rows wrap their content, so their width grows
            // with the number of columns.
            layoutParams = RecyclerView.LayoutParams(
                if (this@MatchBoxScoreAdapter.viewType == ViewType.VIEW_TYPE_LEFT) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        })

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = (holder as RowViewHolder).row
        // For example, position 3 reads items[2]. If a player's stats are null, every column is
        // null and shows "-".
        val isHeader = position == 0
        val cells: List<String?> = when (viewType) {
            ViewType.VIEW_TYPE_LEFT -> listOf(if (isHeader) "" else items[position - 1].playerName)
            ViewType.VIEW_TYPE_RIGHT -> headerType.columns.map { (label, value) ->
                if (isHeader) label else items[position - 1].stats?.let(value)
            }
        }
        // The cells are rebuilt on every bind because a recycled row may hold cells from another
        // row.
        row.removeAllViews()
        cells.forEach { text ->
            row.addView(TextView(row.context).apply {
                this.text = text ?: "-"
                // Names get a wider minimum width than the short stat values.
                minEms = if (viewType == ViewType.VIEW_TYPE_LEFT) 8 else 3
                gravity = if (viewType == ViewType.VIEW_TYPE_LEFT) Gravity.START else Gravity.CENTER
                setTypeface(null, if (isHeader) Typeface.BOLD else Typeface.NORMAL)
            })
        }
        // The gap is 16dp converted to pixels. At density 2.75 that is (16 × 2.75).toInt() = 44
        // px, and it applies only to the header row of a split table.
        val gap = if (isHeader && isSplit) (16 * row.resources.displayMetrics.density).toInt() else 0
        // The padding is set every time, to zero when there is no gap, so a recycled header does
        // not keep its gap.
        row.setPadding(0, gap, 0, 0)
    }

    // The row's cells are added and removed directly on the LinearLayout it holds.
    class RowViewHolder(val row: LinearLayout) : MatchViewHolder2(row)
}
