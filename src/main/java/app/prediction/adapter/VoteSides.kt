package app.prediction.adapter

import android.widget.LinearLayout
import android.widget.TextView
import com.mivenix.favourites.data.enums.TeamOrder

/**
 * Written for PredictionAdapter (its calls came through a merged helper class, imported as b).
 * k maps a side's vote code to the one sent for it, as VoteClickListener does: under FIRST_AWAY
 * "1" and "2" swap. w gives a percentage label the weight its share takes, beside the bar whose
 * weight setBarProgress sets to 1.2 minus that share.
 */
object VoteSides {
    fun k(choice: String, order: TeamOrder): String {
        return when (order) {
            TeamOrder.FIRST_HOME -> choice
            TeamOrder.FIRST_AWAY -> when (choice) {
                "1" -> "2"
                "2" -> "1"
                else -> choice
            }
        }
    }

    fun w(view: TextView, percent: Int) {
        (view.layoutParams as LinearLayout.LayoutParams).weight = percent.toFloat() / 100
    }
}
