/*
 * Binds one group row in the onboarding favourites list: a nested list of teams shown through
 * TeamListAdapter, plus the header's arrow icon.
 */
package app.clicks

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import app.matches.adapter.PlaceholderHolder
import app.ui3.FavouriteSportBinding
import com.taltanix.bw.data.models.api.main.Team
import com.taltanix.bw.root.R
import com.taltanix.bw.ui.fragment.onboarding.OnboardingFavouritesChild2Fragment

class TeamGroupViewHolder(
  val binding: FavouriteSportBinding,
  adapter: FavouriteSportsAdapter,
  val sportInterface: OnboardingFavouritesChild2Fragment
) : PlaceholderHolder(binding.root) {

  fun bindTeams(teams: ArrayList<Team>?) {

    // A null list returns at once, leaving the nested list, its visibility and the icon as they
    // were.
    teams ?: return
    // A new adapter is built on each bind.
    binding.recyclerView.adapter = TeamListAdapter(teams, sportInterface)
    binding.recyclerView.visibility = View.VISIBLE

    with(binding.sportHeader.sportExpand) {
      try {
        this.setImageDrawable(
          AppCompatResources.getDrawable(
            context,
            R.drawable.ic_arrow_down
          )
        )
      } catch (ex: Exception) {
        // Keep the current icon if the drawable can't be loaded.
      }
    }
  }
}
