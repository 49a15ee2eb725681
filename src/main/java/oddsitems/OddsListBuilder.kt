package oddsitems

import android.content.Context
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.odds.data.models.ApiOddsRowGroup
import com.taltanix.bw.data.models.api.main.Match

/**
 * The odds card of the match detail tabs (the scorecard tab's odds rows, the info tab's odds
 * card through MatchInfoLoader's loadForm): the match's main odds row, as the full-match call
 * returns it, in one row group. A missing match or a match without odds gives an empty list.
 */
object OddsListBuilder {
    @JvmStatic
    fun buildOddsItems(context: Context, sport: Sport, match: Match?): ArrayList<ApiOddsRowGroup> {
        val odds = match?.odds ?: return ArrayList()
        return arrayListOf(ApiOddsRowGroup(rows = listOf(odds)))
    }
}
