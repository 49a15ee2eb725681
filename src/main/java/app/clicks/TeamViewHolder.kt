/*
 * Holds a team row's binding and the fragment from which TeamListAdapter reads the sport for the
 * logo.
 */
package app.clicks

import app.matches.adapter.PlaceholderHolder
import app.ui.binding2.TeamItemBinding2 as ItemBetCardBinding
import com.taltanix.bw.ui.fragment.onboarding.OnboardingFavouritesChild2Fragment

class TeamViewHolder(
  val binding: ItemBetCardBinding,
  val sportInterface: OnboardingFavouritesChild2Fragment
) : PlaceholderHolder(binding.root)
