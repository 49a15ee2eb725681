/*
 * Adapter for the onboarding favourites list that shows one row per sport key in
 * OnboardingFavouritesHolder.teamsBySport. Each row shows the sport's icon, its name, its team
 * count and a click listener, and only the row at position 0 expands its nested team list. Rows
 * are inflated here, their required children are checked, and they are wrapped in a binding and a
 * holder that also gets this adapter and the fragment. Both the row count and each bind read the
 * shared holder map when they run, so rows follow the map's key order at that moment.
 */
package app.clicks

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.SportUtils
import app.features.OnboardingFavouritesHolder
import app.sport.view.BaseTeamAdapter
import app.ui3.FavouriteSportBinding
import app.clicks.TeamGroupViewHolder as FavouriteSportViewHolder
import app.ui.binding2.SportRowBinding
import com.taltanix.bw.ui.fragment.onboarding.OnboardingFavouritesChild2Fragment
import com.mivenix.favourites.data.enums.Sport
import androidx.appcompat.content.res.AppCompatResources
import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater

class FavouriteSportsAdapter(sportInterface: OnboardingFavouritesChild2Fragment) : BaseTeamAdapter() {

    val fragment = sportInterface

    val hasHeader = true

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // missingId is updated before each lookup, so the exception below names the first required
        // child that was not found.
        val view = LayoutInflater.from(viewGroup.context).inflate(2131558490, viewGroup, false)
        // ID reported when a required child view is missing
        var missingId = 2131362182
        val itemView = ViewBindings.findChildViewById<View>(view, 2131362182)
        if (itemView != null) {
            val item = SportRowBinding.a(itemView)
            missingId = 2131363156
            val recyclerView = ViewBindings.findChildViewById(view, 2131363156) as RecyclerView?
            if (recyclerView != null) {
                val binding = FavouriteSportBinding(view as LinearLayout, item, recyclerView)
                return FavouriteSportViewHolder(binding, this, fragment)
            }
        }
        // Reached when either child lookup returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder as FavouriteSportViewHolder
        // hasHeader is always true, so only the row at position 0 binds its team list; every
        // other row is bound collapsed.
        val header = position == 0 && hasHeader

        // The position indexes the map's key order, so that order must not change between
        // getItemCount and this bind for a row to show the intended sport.
        val sports = OnboardingFavouritesHolder.teamsBySport.keys.toList()
        // A position outside the key list gives a null sport, which makes teamList null as well.
        val sport: Sport? = if (position >= 0 && position < sports.size) {
            sports[position]
        } else {
            null
        }
        // The teams are copied into a new ArrayList, so the holder and the click listener get
        // their own list, not the map's.
        val teamList = OnboardingFavouritesHolder.teamsBySport[sport]?.let { ArrayList(it) }

        (viewHolder.binding.item as SportRowBinding).run {
            val sportPicture = f
            val iconRes = SportUtils.getSportLabelRes(sport)
            // A result of 0 means there is no icon resource, so the image is left as it is.
            if (iconRes != 0) {
                try {
                    sportPicture.setImageDrawable(
                        AppCompatResources.getDrawable(
                            sportPicture.context,
                            iconRes
                        )
                    )
                } catch (e: Exception) {
                    // A drawable that cannot be loaded leaves the picture unchanged
                }
            }

            val context: Context = viewHolder.binding.root.context
            g.text = BaseTeamAdapter.getSportName(context, sport)
            // When teamList is null, the safe call yields null and the count text becomes "null".
            d.text = teamList?.size.toString()

            e.setOnClickListener(ClickActionListener(1, viewHolder, teamList))
        }

        if (header) {
            viewHolder.bindTeams(teamList)
        } else {
            // Holders are recycled, so one that was bound at position 0 would keep its team list
            // visible here unless the adapter is cleared and the list hidden.
            viewHolder.binding.recyclerView.adapter = null
            viewHolder.binding.recyclerView.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return OnboardingFavouritesHolder.teamsBySport.keys.size
    }
}
