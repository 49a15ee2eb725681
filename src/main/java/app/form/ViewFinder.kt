package app.form

import android.content.Context
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.odds.data.models.ApiOddsRowGroup
import com.taltanix.bw.data.models.api.main.Match

/**
 * Builds the odds card of the match detail info tab (MatchInfoLoader's loadForm, whose list the
 * info tab shows with its odds adapter): the match's main odds row, as the full-match call
 * returns it, in one row group. A match without odds gives an empty list.
 */
object ViewFinder {
    fun buildForm(context: Context, sport: Sport, match: Match): ArrayList<Any?> {
        val odds = match.odds ?: return ArrayList()
        return arrayListOf(ApiOddsRowGroup(rows = listOf(odds)))
    }
}
