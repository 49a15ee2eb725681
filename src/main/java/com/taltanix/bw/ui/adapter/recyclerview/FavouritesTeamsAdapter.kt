/*
 * Shows a list of favourited teams in a RecyclerView, each row with a favourite toggle, a team
 * icon, a name and a title area. setItems replaces the list and redraws every row.
 * onCreateViewHolder inflates a row and gathers its child views into a TeamItemBinding.
 * onBindViewHolder hands the row's team, its position and the whole list to ViewHolder.setBinding.
 * The holder asks the shared SportInterface for the current sport on each bind and click, and the
 * sport decides how the icon is loaded and whether tapping a row opens team details.
 */
package com.taltanix.bw.ui.adapter.recyclerview

import app.ui2.ViewHelpers
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.core.MatchNavigator
import app.core.SportUtils.getSelectedSport
import app.notification.FavouritesWrapper.setTeamFavourite
import app.sport.view.SportViewHolder as SportAdapter
import app.ui.ImageLoader
import app.ui.ImageLoader.setFavouriteIcon
import app.ui.binding2.TeamItemBinding

import com.taltanix.bw.data.models.api.main.Team
import com.taltanix.bw.root.data.interfaces.SportInterface
import com.mivenix.favourites.data.enums.Sport

import androidx.appcompat.content.res.AppCompatResources
import androidx.viewbinding.ViewBindings

class FavouritesTeamsAdapter(private val sportInterface: SportInterface) :
    SportAdapter() {

    /**
     * Starts empty, so getItemCount returns 0 until setItems is called.
     */
    private var items: ArrayList<Team> = ArrayList()

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: ArrayList<Team>) {
        // Keeps the caller's list object itself rather than a copy, so later edits to that list
        // reach the screen only after another notify.
        this.items = items
        // Rebinds every row, since no per-item change is worked out.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(2131558552, viewGroup, false)
        // Id of the child view that was looked up last, reported if it is missing
        var missingId = 2131361979
        // Each required child is looked up in turn, and the first one not found ends the chain and
        // falls through to the exception below.
        val background = ViewBindings.findChildViewById(view, 2131361979) as LinearLayout?
        if (background != null) {
            missingId = 2131362368
            val favouriteIcon = ViewBindings.findChildViewById(view, 2131362368) as ImageView?
            if (favouriteIcon != null) {
                missingId = 2131362614
                val itemIcon = ViewBindings.findChildViewById(view, 2131362614) as ImageView?
                if (itemIcon != null) {
                    missingId = 2131362615
                    val teamName = ViewBindings.findChildViewById(view, 2131362615) as TextView?
                    if (teamName != null) {
                        missingId = 2131363519
                        val titleLayout = ViewBindings.findChildViewById(view, 2131363519) as LinearLayout?
                        if (titleLayout != null) {
                            missingId = 2131363534
                            val title = ViewBindings.findChildViewById(view, 2131363534) as TextView?
                            if (title != null) {
                                // The inflated root itself is cast to LinearLayout, so a root of
                                // any other type throws ClassCastException here.
                                val root = view as LinearLayout
                                val binding = TeamItemBinding(
                                    root, background, favouriteIcon, itemIcon,
                                    teamName, titleLayout, title
                                )
                                return ViewHolder(binding, sportInterface)
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the fourth lookup fails,
        // missingId holds that fourth id and its resource name goes into the message.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder: ViewHolder = holder as ViewHolder
        val model = items[position]
        // The full list is passed so the holder can tell which row is last and size its background
        // and margin.
        itemHolder.setBinding(model, position, items)
    }


    class ViewHolder(
        val binding: TeamItemBinding,
        val sportInterface: SportInterface
    ) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Listeners and the margin are set again on every bind, because RecyclerView reuses
         * holders and a row would otherwise keep the item or margin of an earlier position.
         */
        fun setBinding(item: Team, position: Int, items: ArrayList<Team>) {
            item.isFavourite = true

            setFavouriteIcon(binding.favouriteIcon, true)

            setItemBackground(
                binding.background,
                position, items.size
            )
            val sport = sportInterface.getSport()
            setTitle(sport, binding.titleLayout, binding.title, position)

            // Tennis rows show one of two fixed drawables, chosen by item.isMale(), instead of a
            // loaded team image.
            if (sportInterface.getSport() === Sport.TENNIS) {
                binding.itemIcon.setImageDrawable(
                    AppCompatResources.getDrawable(
                        binding.itemIcon.context,
                        if (item.isMale()) 2131231004 else 2131231003
                    )
                )
            } else {
                // For sports other than tennis, teamId must not be null, since the !! throws
                // NullPointerException otherwise.
                ImageLoader.loadTeamImage(binding.itemIcon, sportInterface.getSport(), item.teamId!!)
            }

            binding.teamName.setText(item.teamName)

            binding.favouriteIcon.setOnClickListener(View.OnClickListener {
                onFavouriteClick(binding, item)
            })

            // Tapping a tennis row does nothing. For other sports it opens team details with the
            // sport id and the team's id, name and category.
            binding.root.setOnClickListener { view: View? ->
                if (sportInterface.getSport() != Sport.TENNIS) {
                    MatchNavigator.showTeamDetail(
                        sportInterface.getSport().id, item.teamId,
                        item.teamName,
                        item.categoryName
                    )
                }
            }

            // Extra bottom space under the last item only
            if (position + 1 == items.size) {
                val background: View = binding.background
                val bottomMargin = ViewHelpers.dpToPx(background, 15.0f)
                val params = background.layoutParams as LinearLayout.LayoutParams
                params.setMargins(0, 0, 0, bottomMargin)
                background.layoutParams = params
            } else {
                // A 0 dp margin is set explicitly to clear the 15 dp margin that a recycled holder
                // may still carry from being the last row. With 5 items, position 4 gets 15 dp and
                // positions 0 to 3 get 0.
                val background: View = binding.background
                val bottomMargin = ViewHelpers.dpToPx(background, 0.0f)
                val params = background.layoutParams as LinearLayout.LayoutParams
                params.setMargins(0, 0, 0, bottomMargin)
                background.layoutParams = params
            }
        }

        /**
         * setBinding sets isFavourite to true on every bind; each click flips it, then shows and
         * stores the new state.
         */
        fun onFavouriteClick(binding: TeamItemBinding, item: Team) {
            item.isFavourite = !item.isFavourite
            setFavouriteIcon(binding.favouriteIcon, item.isFavourite)
            // The stored sport comes from getSelectedSport, not from the holder's sportInterface.
            // After a bind the flag is true, so the first tap stores false and a second tap stores
            // true.
            setTeamFavourite(getSelectedSport(), item.teamId, item.isFavourite)
        }
    }

}
