package app.sport.view

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.core.SportUtils
import com.mivenix.favourites.data.enums.Sport
import com.taltanix.bw.data.models.api.main.Team
import databinding.FollowButtonBinding as DateOfBirthBinding

/**
 * Base of the team and sport list adapters; the shared row helpers (sport names from SportUtils,
 * the follow button from ItemViewUtils) under its name.
 */
abstract class BaseTeamAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        @JvmStatic
        fun getSportName(context: Context, sport: Sport?): String? =
            SportUtils.getSportName(context, sport)

        @JvmStatic
        fun bindFollowButton(item: Team, binding: DateOfBirthBinding) =
            app.sport.view.bindFollowButton(item, binding)
    }
}
