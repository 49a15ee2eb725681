/*
 * Handles a tap on a match's favourite icon. It asks FavouritesWrapper whether the match is
 * already a favourite, using the match id and the team ids at indices 0 to 3. It then either opens
 * the match detail or flips the stored favourite state and redraws the icon through the holder.
 */
package app.match.view

import android.view.View
import android.widget.ImageView
import app.core.MatchNavigator
import app.notification.FavouritesWrapper
import com.taltanix.bw.data.models.api.main.Match
import com.mivenix.favourites.data.enums.Sport

class FavouriteClickListener(
    val sport: Sport,
    val match: Match,
    val favourite: Boolean?,
    val holder: MatchViewHolder2,
    val icon: ImageView
) : View.OnClickListener {

    override fun onClick(view: View) {
        // match.id is asserted non-null here, so a match without an id throws on tap.
        val globalId: String = match.id!!
        val bwId1: String? = match.getSafeTeamId(0)
        val bwId2: String? = match.getSafeTeamId(1)
        val livescoreBWId1: String? = match.getSafeTeamId(2)
        val livescoreBWId2: String? = match.getSafeTeamId(3)

        val isFavourite = FavouritesWrapper.isFavourite(
            sport,
            globalId,
            bwId1,
            bwId2,
            livescoreBWId1,
            livescoreBWId2
        )
        // The tap navigates only when the match is not a favourite and the listener was built with
        // favourite set to false. A null or true favourite always toggles.
        if (!isFavourite
            && favourite == false
        ) {
            MatchNavigator.showMatchDetail(sport, match)
        } else {
            FavouritesWrapper.setMatchFavourite(
                sport,
                match.id,
                !isFavourite
            )
            holder.setFavouriteIcon(icon, !isFavourite, favourite)
        }
    }
}
