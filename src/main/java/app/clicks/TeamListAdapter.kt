package app.clicks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.sport.view.BaseTeamAdapter
import app.ui.ImageLoader
import app.ui.binding2.TeamItemBinding2 as ItemBetCardBinding
import com.taltanix.bw.data.models.api.main.Team
import com.taltanix.bw.ui.fragment.onboarding.OnboardingFavouritesChild2Fragment

/**
 * Adapter for the team list.
 */
class TeamListAdapter(
  val items: ArrayList<Team>,
  val sportInterface: OnboardingFavouritesChild2Fragment
) :
  BaseTeamAdapter() {

  /**
   * The count reads items directly, so list changes show only after the adapter is notified.
   */
  override fun getItemCount() = items.size

  override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
    // The cast holds because onCreateViewHolder only ever creates TeamViewHolder.
    val item = viewHolder as TeamViewHolder
    val team = items[position]
    with(item.binding) {
      teamNameText.text = team.teamName
      categoryText.text = team.categoryName

      // Each team item can be marked as favourite or can be unmarked.
      BaseTeamAdapter.bindFollowButton(team, followButton)

      // Load the team logo or show the default one.
      ImageLoader.loadTeamImageWithDefault(logoImage, item.sportInterface.getSport(), team.teamId)
    }
  }

  override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // Not attached at inflation, because RecyclerView adds the row itself.
    val binding = ItemBetCardBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
    return TeamViewHolder(binding, sportInterface)
  }
}
