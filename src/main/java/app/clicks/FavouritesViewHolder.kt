/*
 * Binds one favourites card and keeps a reference to the owning FavouritesAdapter, so the arrow's
 * click listener can flip that adapter's expanded flag; the other three values are forwarded to
 * SportMatchesAdapter on each bind.
 */
package app.clicks

import androidx.cardview.widget.CardView
import app.matches.adapter.PlaceholderHolder
import app.ui3.ItemFavouritesGroupBinding as DrawerComponent
import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.data.enums.MatchesListType
import com.taltanix.bw.ui.fragment.base.BaseChildFragment

class FavouritesViewHolder(
    val adapter: FavouritesAdapter,
    val binding: DrawerComponent,
    val activeFragment: ActiveFragmentEnum,
    val matchesListType: MatchesListType,
    val sportInterface: BaseChildFragment<*>,
) : PlaceholderHolder(binding.rootView)
