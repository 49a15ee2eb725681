/*
 * Abstract RecyclerView adapter base whose static helpers draw a group of rows as one rounded
 * card. The background, header, footer and title helpers each decide what to show from the
 * position and group size the caller passes. The instance method forwards favourite-stage checks
 * to FavouritesWrapper.
 */
package app.sport.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.notification.FavouritesWrapper
import com.taltanix.bw.R
import com.mivenix.favourites.data.enums.Sport
import androidx.appcompat.content.res.AppCompatResources

abstract class SportViewHolder : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * Inflates with attachToRoot false, so the RecyclerView adds the row itself, while the
         * parent still supplies layout params.
         */
        @JvmStatic
        fun getView(viewGroup: ViewGroup, layout: Int): View =
            LayoutInflater.from(viewGroup.context).inflate(layout, viewGroup, false)

        @JvmStatic
        fun setItemBackground(view: View, position: Int, size: Int) {
            val context = view.context
            // The single-row case must come first, because position 0 with size 1 would otherwise
            // take the top-only shape; for example, size 3 gives top, middle and bottom shapes for
            // positions 0, 1 and 2.
            when {
                position == 0 && size == 1 -> view.background =
                    AppCompatResources.getDrawable(context, R.drawable.rounded_item)

                position == 0 -> view.background =
                    AppCompatResources.getDrawable(context, R.drawable.rounding_item_top)

                position == size - 1 -> view.background =
                    AppCompatResources.getDrawable(context, R.drawable.rounded_item_bottom)

                else -> view.background = AppCompatResources.getDrawable(context, R.drawable.rounding_item)
            }
        }

        @JvmStatic
        fun setItemFooter(view: View, position: Int, size: Int) {
            // Only the last row shows the footer; with size 0 no position matches.
            val shouldShowBottomRoundedCorner = position + 1 == size

            view.visibility = if (shouldShowBottomRoundedCorner) View.VISIBLE else View.GONE
        }

        @JvmStatic
        fun setItemHeader(view: View, position: Int) {
            val shouldShowTopRoundedCorner = position == 0

            view.visibility = if (shouldShowTopRoundedCorner) View.VISIBLE else View.GONE
        }

        @JvmStatic
        fun setTitle(sport: Sport, layout: View, title: TextView?, position: Int) {
            if (position == 0) {
                when (sport) {
                    Sport.TENNIS -> title?.text = title?.context?.getString(R.string.popular_tennis_tournaments)

                    else -> title?.text = title?.context?.getString(R.string.popular_football_tournaments)
                }

                layout.visibility = View.VISIBLE
            } else {
                layout.visibility = View.GONE
            }
        }
    }

    fun isStageFavourite(sport: Sport, stageId: String): Boolean =
        FavouritesWrapper.isStageFavourite(sport, stageId)
}
