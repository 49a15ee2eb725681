/*
 * Shows a list of sports to pick from and highlights the one currently chosen. The rows are built
 * once, when the object is created, from SportUtils' sorted sports minus the excluded ones.
 * activeSport starts as the stored selected sport. Each row's ViewHolder sets its click handler,
 * icon, name and colours. A click stores the sport in activeSport, passes it to the listener, then
 * redraws every row so only the new choice is highlighted.
 */
package com.taltanix.bw.ui.adapter.recyclerview.type.simple

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.SportUtils
import app.match.view.MatchViewHolder2
import app.notification.AnalyticsWrapper
import androidx.core.content.ContextCompat
import androidx.appcompat.content.res.AppCompatResources
import listener.SportSelectedListener
import app.sport.view.SportViewHolder
import app.ui.binding2.ImageRowsBinding
import app.ui2.ViewHelpers.setTextColorFromRes
import com.taltanix.bw.R
import com.mivenix.favourites.data.enums.Sport

class SportSelectorAdapter(
    exclude: List<Sport?>,
    private val sportInterface: SportSelectedListener
) : SportViewHolder() {

    /** Sport that is checked */
    private var activeSport: Sport = SportUtils.getSelectedSport()

    /**
     * Nulls in exclude are dropped first. The row order is whatever getSortedSports returns and it
     * never changes afterwards.
     */
    private val items: ArrayList<Sport> =
        SportUtils.getSortedSports(exclude.filterNotNull())

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast assumes the holder came from onCreateViewHolder here; any other holder type
        // throws ClassCastException.
        val viewHolder = holder as ViewHolder
        val item = items[position]

        viewHolder.setBinding(item, this)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val binding = ImageRowsBinding.inflate(inflater, parent)

        return ViewHolder(binding)
    }

    /**
     * Vh sport selector
     *
     * @param binding view binding
     */
    class ViewHolder(
        private val binding: ImageRowsBinding
    ) : MatchViewHolder2(binding.root) {

        /**
         * Set binding
         *
         * @param item sport item
         * @param adapter sport selector
         */
        fun setBinding(item: Sport, adapter: SportSelectorAdapter) {
            // The highlight is decided by comparing with adapter.activeSport at bind time, so
            // after a click the full rebind turns the old row grey and the new row green.
            setSwitch(item, adapter)
            setIcon(item)
            setName(item)
            setColors(item == adapter.activeSport)
        }

        /**
         * Sport click
         *
         * @param item sport item
         */
        fun setSwitch(item: Sport, adapter: SportSelectorAdapter) {
            binding.root.setOnClickListener { view -> onSportClicked(item, adapter, view) }
        }

        fun setIcon(item: Sport) {
            val id = SportUtils.getSportMarkerRes(item)

            // A zero id means there is no marker resource, so no drawable is set; a failure while
            // loading is swallowed and leaves the icon as it was.
            if (id != 0) {
                try {
                    binding.ivSport.setImageDrawable(
                        AppCompatResources.getDrawable(binding.ivSport.context, id)
                    )
                } catch (ignore: Exception) {
                }
            }
        }

        /**
         * Set name
         *
         * @param item sport item
         */
        fun setName(item: Sport) {
            binding.tvSport.text = SportUtils.getSportName(
                binding.tvSport.context,
                item
            )
        }

        /**
         * Set background, icon and text colors depending on whether the sport is active
         *
         * @param isChecked active sport
         */
        fun setColors(isChecked: Boolean) {
            // The background switches between two drawables depending on whether this row is the
            // active sport.
            binding.background.background =
                AppCompatResources.getDrawable(
                    binding.background.context,
                    if (isChecked) R.drawable.group_top_200 else R.drawable.at_back_side_left
                )

            // SRC_IN paints every opaque pixel of the icon in the chosen colour, so the icon's own
            // colours are replaced. Errors are ignored so the text colour below is still applied.
            try {
                binding.ivSport.setColorFilter(
                    ContextCompat.getColor(
                        binding.ivSport.context,
                        if (isChecked) R.color.green else R.color.greyischH1
                    ),
                    PorterDuff.Mode.SRC_IN
                )
            } catch (ignore: Exception) {
            }

            // The text uses the same colour resource as the icon, so the icon and label always
            // match.
            setTextColorFromRes(binding.tvSport, "tvSport",
                if (isChecked) R.color.green else R.color.greyischH1
            )
        }

        companion object {
            /**
             * On sport clicked
             *
             * @param item sport item
             * @param adapter sport selector
             * @param view sport item
             */
            fun onSportClicked(
                item: Sport,
                adapter: SportSelectorAdapter,
                view: View
            ) {
                // send analytics
                AnalyticsWrapper.trackValueEvent(
                    "track_sport_selected",
                    item.name.lowercase()
                )

                //set current sport
                adapter.activeSport = item
                // activeSport is assigned before notifyDataSetChanged, so the rebind that follows
                // already sees the new selection.
                adapter.sportInterface.setSport(item)
                // Every row is rebound, not just the old and new ones, because the previously
                // active position is not tracked.
                adapter.notifyDataSetChanged()
            }
        }
    }
}
