package app.prediction.adapter

import android.widget.LinearLayout
import android.widget.TextView
import app.subscriptions.SubscriptionDao
import com.mivenix.favourites.data.enums.TeamOrder
import com.taltanix.bw.root.data.models.BaseTeam

/**
 * The prediction card's layout rules (PredictionAdapter): the left column is the side the sport
 * lists first, so under FIRST_AWAY the vote codes "1" and "2" swap, as VoteClickListener sends them.
 */
object PredictionChoices {

    /** The vote code shown in the column that code names for FIRST_HOME; "x" never changes. */
    @JvmStatic
    fun sideCode(code: String, order: TeamOrder): String = when (order) {
        TeamOrder.FIRST_HOME -> code
        TeamOrder.FIRST_AWAY -> when (code) {
            "1" -> "2"
            "2" -> "1"
            else -> code
        }
    }

    /**
     * Sizes a column's percent label with its bar: the same layout weight setBarProgress gives the
     * bar for that percentage.
     */
    @JvmStatic
    fun sizeLabel(label: TextView, percent: Int) {
        val params = label.layoutParams
        if (params is LinearLayout.LayoutParams) {
            params.weight = 1.2f - percent.toFloat() / 100
            label.layoutParams = params
        }
    }
}

/*
 * The card's settings as PredictionAdapter reads them from its SubscriptionDao, built by
 * MatchDetailChildInfoFragment as (sport, team order, home team, away team).
 */
val SubscriptionDao.database: Any? get() = first
val SubscriptionDao.dao: Any? get() = second

/** The team of the left column: home under FIRST_HOME, away under FIRST_AWAY. */
fun SubscriptionDao.getOpposingTeam(order: TeamOrder): BaseTeam =
    (if (order == TeamOrder.FIRST_HOME) third else fourth) as BaseTeam

/** The team of the right column: away under FIRST_HOME, home under FIRST_AWAY. */
fun SubscriptionDao.getTeam(order: TeamOrder): BaseTeam =
    (if (order == TeamOrder.FIRST_HOME) fourth else third) as BaseTeam
