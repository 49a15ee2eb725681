package app.matchstats

import com.taltanix.bw.data.enums.TopScorersTypeEnum
import com.taltanix.bw.data.models.api.main.Stage
import com.taltanix.bw.data.models.api.main.shared.TopScorer
import com.taltanix.bw.ui.adapter.recyclerview.StageTopScorersAdapter
import com.mivenix.favourites.data.enums.Sport
import android.util.Log

/**
 * Pure transformation object that converts a [Stage] (which carries top-scorers data)
 * into a list of [StageTopScorersAdapter.AdapterItem] for the RecyclerView.
 */
object TopScorersBuilder {

    /**
     * Builds the complete top-scorers adapter item list.
     *
     * When [sport] is ice hockey:
     *   - A SWITCH item is prepended (goals / assists / points toggle).
     *   - The scorers are sorted by the current [active] type.
     *
     * Otherwise the scorers are added in order after a HEADER item, without sorting.
     * A scorer whose points are -1 gets goals + assists as points.
     *
     * @param sport   Current sport (determines ice-hockey branch).
     * @param rawData [Stage] object that carries [Stage.topScorers].
     * @param active  Current sort mode for ice hockey (GOALS/ASSISTS/POINTS).
     * @return Ordered list of adapter items; empty when [rawData] has no top scorers.
     */
    fun buildTopScorerItems(
        sport: Sport,
        rawData: Any?,
        active: TopScorersTypeEnum
    ): ArrayList<StageTopScorersAdapter.AdapterItem> {
        val items = ArrayList<StageTopScorersAdapter.AdapterItem>()
        try {
            // Items are added only for a Stage; any other input returns an empty list.
            if (rawData !is Stage) return items

            val stageToTopScorersList = rawData.topScorers ?: return items

            // The sort reorders the Stage's own topScorers list in place. Kotlin's sortWith is
            // stable, so tied values keep their incoming order.
            val sortAndAdd = { list: ArrayList<TopScorer> ->
                if (sport == Sport.ICE_HOCKEY) {
                    when (active) {
                        TopScorersTypeEnum.GOALS   -> list.sortWith(compareByDescending<TopScorer> { it.goals })
                        TopScorersTypeEnum.ASSISTS -> list.sortWith(compareByDescending<TopScorer> { it.assists })
                        TopScorersTypeEnum.POINTS  -> list.sortWith(compareByDescending<TopScorer> { if (it.points == -1) it.goals + it.assists else it.points })
                    }
                }
                list.forEach { scorer ->
                    if (scorer.points == -1) scorer.points = scorer.goals + scorer.assists
                    items.add(StageTopScorersAdapter.AdapterItem(StageTopScorersAdapter.ViewType.VIEW_TYPE_CONTENT, scorer))
                }
            }

            // Add SWITCH selector for ice hockey
            if (sport == Sport.ICE_HOCKEY) {
                // Order is SWITCH, then HEADER, then content rows. An empty scorer list still
                // produces these leading items.
                items.add(StageTopScorersAdapter.AdapterItem(StageTopScorersAdapter.ViewType.VIEW_TYPE_SWITCH, null))
            }
            items.add(StageTopScorersAdapter.AdapterItem(StageTopScorersAdapter.ViewType.VIEW_TYPE_HEADER, null))

            // Sort and add all scorers using the lambda
            sortAndAdd(stageToTopScorersList)

        } catch (e: Exception) {
            // An exception leaves whatever items were already added in the returned list.
            Log.e("exception", e.message, e)
        }
        return items
    }
}
