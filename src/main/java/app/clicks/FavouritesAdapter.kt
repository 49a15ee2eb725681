/*
 * Shows favourite matches as one collapsible card: the item count is 1 only while matches holds
 * something, and that single item hosts an inner list driven by SportMatchesAdapter. The expanded
 * flag lives on this adapter, not on the holder. onBindViewHolder renders the flag, and the
 * DispatchingClickListener attached to the arrow (code 0) flips it through
 * FavouritesViewHolder.adapter. filterMatches can build the favourite list from stages, but
 * assigning matches is up to the caller.
 */
package app.clicks

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.notification.FavouritesWrapper
import androidx.appcompat.content.res.AppCompatResources
import app.sport.view.SportViewHolder
import app.ui3.ItemFavouritesGroupBinding as DrawerComponent
import androidx.viewbinding.ViewBindings
import com.taltanix.bw.R
import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.data.enums.MatchesListType
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.data.models.api.main.Stage
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import android.view.LayoutInflater

class FavouritesAdapter(
    val activeFragment: ActiveFragmentEnum,
    val matchesListType: MatchesListType,
    val sportInterface: BaseChildFragment<*>
) : SportViewHolder() {

    /**
     * Items are handed to the inner adapter unchanged; replacing this list takes effect on the
     * next bind.
     */
    var matches: MutableList<Any> = mutableListOf()

    /**
     * Shared by the single card; it starts true, so the first bind shows the list and the up
     * chevron.
     */
    var expanded = true

    /**
     * Collects, in stage order, each match that FavouritesWrapper.isFavourite accepts for the
     * current sport, the match id and the four ids from getSafeTeamId(0) to getSafeTeamId(3). A
     * null list or a stage with null matches adds nothing. Example: stages with 3 and 2 matches,
     * where 1 and 2 of them pass, yield 3 matches; flatMapTo returns filteredMatches itself.
     */
    fun filterMatches(stageList: ArrayList<Stage>?): List<Match> {
        val filteredMatches = mutableListOf<Match>()

        return stageList?.flatMapTo(filteredMatches) { stage ->
            stage.matches?.filter { match ->
                FavouritesWrapper.isFavourite(
                    sportInterface.getSport(),
                    match.id,
                    match.getSafeTeamId(0),
                    match.getSafeTeamId(1),
                    match.getSafeTeamId(2),
                    match.getSafeTeamId(3)
                )
            } ?: emptyList()
        } ?: emptyList()
    }


    override fun getItemCount(): Int {
        // One card holds the whole group, so any non-empty list gives 1 and an empty one gives 0,
        // which hides the card.
        if (matches.isNotEmpty()) {
            return 1
        }
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as FavouritesViewHolder
        val matches = matches
        val arrow = holder.binding.favouritesArrow
        val recyclerView = holder.binding.favouritesRecyclerView
        // Reads the adapter-level flag; the drawable swap may fail silently, but visibility is
        // still set afterwards.
        if (holder.adapter.expanded) {
            try {
                arrow.setImageDrawable(
                    AppCompatResources.getDrawable(
                        arrow.context,
                        R.drawable.ic_chevron_up
                    )
                )
            } catch (e: Exception) {

            }
            recyclerView.visibility = View.VISIBLE
        } else {
            try {
                arrow.setImageDrawable(
                    AppCompatResources.getDrawable(
                        arrow.context,
                        R.drawable.ic_chevron_down
                    )
                )
            } catch (e: Exception) {

            }
            recyclerView.visibility = View.GONE
        }

        // A fresh inner adapter is created on every bind, so the inner list is rebuilt from
        // matches rather than diffed against the previous contents.
        val matchesAdapter = SportMatchesAdapter(
            holder.activeFragment,
            holder.matchesListType,
            holder.sportInterface
        )
        matchesAdapter.submitList(matches)

        recyclerView.adapter = matchesAdapter
        // Listener code 0 makes DispatchingClickListener toggle this adapter's flag and update the
        // arrow and list directly, without a rebind.
        arrow.setOnClickListener(
            DispatchingClickListener(
                0,
                holder
            )
        )

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558509, parent, false)
        // Tracks the id of the first required child view that could not be found
        var missingId = 2131362370
        // The second and third child views are only checked for presence; the binding keeps only
        // the arrow and the recycler view, with the root cast to CardView. Example: if the arrow
        // exists but the next id is absent, the exception names 2131362371.
        val arrow = ViewBindings.findChildViewById(view, 2131362370) as ImageView?
        if (arrow != null) {
            missingId = 2131362371
            if ((ViewBindings.findChildViewById(view, 2131362371) as TextView?) != null) {
                missingId = 2131362372
                if ((ViewBindings.findChildViewById(view, 2131362372) as ImageView?) != null) {
                    missingId = 2131363156
                    val recyclerView = ViewBindings.findChildViewById(view, 2131363156) as RecyclerView?
                    if (recyclerView != null) {
                        val binding = DrawerComponent(view as CardView, arrow, recyclerView)
                        return FavouritesViewHolder(
                            this,
                            binding,
                            activeFragment,
                            matchesListType,
                            sportInterface
                        )
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of
        // missingId.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

}
