/*
 * Lists teams during onboarding and lets the user toggle each one as a favourite of the currently
 * selected sport. setItems supplies the list, and each bound row shows the team name, a category
 * line, a follow button and a logo loaded by Glide. A click toggles the team in the shared
 * OnboardingFavouritesHolder.teamsBySport map. It then redraws that row and calls teamsChanged on
 * the owning fragment so the fragment can react.
 */
package com.taltanix.bw.ui.adapter.recyclerview.function.onboarding

import app.sport.view.BaseTeamAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.TeamItemBinding2
import com.bumptech.glide.Glide
import com.taltanix.bw.R
import com.taltanix.bw.data.models.api.main.Team
import com.taltanix.bw.root.data.constants.RootConfig
import com.taltanix.bw.ui.fragment.onboarding.OnboardingFavouritesChild1Fragment
import databinding.FollowButtonBinding as DateOfBirthBinding
import app.features.OnboardingFavouritesHolder
import app.core.SportUtils
import app.match.view.MatchViewHolder2
import com.bumptech.glide.signature.ObjectKey as TeamImageSignature
import androidx.viewbinding.ViewBindings

/**
 * The fragment receives teamsChanged after every row click, whether or not a team was toggled.
 */
class OnboardingTeamAdapter(val onBoardingTeamInterface: OnboardingFavouritesChild1Fragment) :
    BaseTeamAdapter() {

    class ViewHolder(
        private val binding: TeamItemBinding2,
        private val adapter: OnboardingTeamAdapter
    ) : MatchViewHolder2(binding.root) {

        /**
         * Uses the sport selected at click time as the map key, not the one selected at bind time.
         * A team with a null teamId is neither added nor removed, yet its row is still redrawn and
         * teamsChanged still fires.
         */
        fun changeFollow(item: Team, position: Int, adapter: OnboardingTeamAdapter) {
            val sport = SportUtils.getSelectedSport()

            // Toggles the team in the onboarding favourites of the selected sport
            item.teamId?.let {
                if (OnboardingFavouritesHolder.isFavouriteTeam(item)) {
                    // Removal relies on the list's equality check for Team, and nothing happens if
                    // the sport has no list yet.
                    OnboardingFavouritesHolder.teamsBySport[sport]?.remove(item)
                } else {
                    // getOrPut creates the sport's list on first use, so the first favourite of a
                    // sport adds a new key to the shared map.
                    OnboardingFavouritesHolder.teamsBySport.getOrPut(sport) { mutableListOf() }.add(item)
                }
            }

            adapter.notifyItemChanged(position)
            adapter.onBoardingTeamInterface.teamsChanged()
        }

        /**
         * Only a gender of exactly 2 changes the name: the first character of the male string is
         * appended in parentheses, so a team name N with first character c becomes "N (c)". Any
         * other gender, or a null one, returns teamName unchanged, which may itself be null.
         */
        fun getTeamName(context: Context, team: Team): String? {
            if (team.gender != null) {
                val gender = team.gender
                if (gender == null || gender != 2) {
                    return team.teamName
                }
                val string = context.getString(R.string.male)
                val stringBuilder = StringBuilder()
                stringBuilder.append(team.teamName)
                stringBuilder.append(" (")
                stringBuilder.append(string[0])
                stringBuilder.append(')')
                return stringBuilder.toString()
            }
            return team.teamName
        }

        fun setBinding(item: Team, position: Int) {
            // The listener captures the item and position from this bind, and a later rebind
            // replaces it.
            binding.root.setOnClickListener {
                changeFollow(item, position, adapter)
            }

            binding.teamNameText.text = getTeamName(binding.root.context, item)

            var categoryName = item.categoryName
            // The category line is left empty when it repeats the team name, so a team and a
            // category with the same name show only the team name.
            if (categoryName == item.teamName) {
                categoryName = null
            }

            binding.categoryText.text = categoryName ?: ""

            BaseTeamAdapter.bindFollowButton(item, binding.followButton)

            val logo = binding.logoImage
            val sport = SportUtils.getSelectedSport()
            // The logo URL depends on both the team id and the selected sport. The same URL serves
            // as the Glide signature, which ties the cached image to that URL.
            val teamImageUrl = RootConfig.getTeamImageUrl(item.teamId, sport)

            Glide.with(logo.context)
                .load(teamImageUrl)
                .signature(TeamImageSignature(teamImageUrl))
                .into(logo)
        }

    }

    private var items: ArrayList<Team> = arrayListOf()

    /**
     * A null list is ignored and the previous items stay. A non-null list is kept by reference,
     * not copied, so later changes the caller makes show up after the next redraw.
     */
    fun setItems(items: ArrayList<Team>?) {
        items?.let {
            this.items = items
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_onboarding_team, parent, false)
        // Binds the required child views, reporting the first one that is missing
        var missingId = 2131362167
        val followView: View? = ViewBindings.findChildViewById(v, 2131362167)
        if (followView != null) {
            val followButton = DateOfBirthBinding.bind(followView)
            // missingId moves forward before each lookup, so the exception names the first view
            // not found. For example, if the follow button is found but the category text is not,
            // the message names the category text's id.
            missingId = 2131363459
            val categoryText: TextView? = ViewBindings.findChildViewById(v, 2131363459)
            if (categoryText != null) {
                missingId = 2131363463
                val logoImage: ImageView? = ViewBindings.findChildViewById(v, 2131363463)
                if (logoImage != null) {
                    missingId = 2131363465
                    val teamNameText: TextView? = ViewBindings.findChildViewById(v, 2131363465)
                    if (teamNameText != null) {
                        val binding = TeamItemBinding2(
                            v as LinearLayout,
                            followButton,
                            categoryText,
                            logoImage,
                            teamNameText
                        )
                        return ViewHolder(binding, this)
                    }
                }
            }
        }
        // This is reached only when one of the four lookups returned null.
        throw NullPointerException(
            "Missing required view with ID: " + v.resources.getResourceName(missingId)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).setBinding(items[position], position)
    }
}
