/*
 * Opens an odds link when a trends market day is clicked. It passes the view's context, the sport
 * from the adapter's sportInterface, the BETTING_TOOLS screen, the day's match ID and odds, the
 * adapter's odds config and the row position. Every mode value makes the same call, so mode does
 * not change the result.
 */
package app.lantetix

import android.view.View
import com.taltanix.bw.data.models.lantetix.LanteTixTrendsMarketDay
import com.mivenix.odds.data.enums.OddsScreen
import app.util3.openOddsLink

class TrendsMarketClickListener(
    val adapter: TrendsMarketAdapter,
    val day: LanteTixTrendsMarketDay,
    val position: Int,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // day.match must be set by click time; a null match throws NullPointerException at
                // the first !! before any link is opened.
                openOddsLink(
                    v.context,
                    adapter.sportInterface.getSport(),
                    OddsScreen.BETTING_TOOLS,
                    day.match!!.id,
                    adapter.oddsConfig,
                    day.match!!.odds,
                    position
                )
            }
            1 -> {
                openOddsLink(
                    v.context,
                    adapter.sportInterface.getSport(),
                    OddsScreen.BETTING_TOOLS,
                    day.match!!.id,
                    adapter.oddsConfig,
                    day.match!!.odds,
                    position
                )
            }
            else -> {
                openOddsLink(
                    v.context,
                    adapter.sportInterface.getSport(),
                    OddsScreen.BETTING_TOOLS,
                    day.match!!.id,
                    adapter.oddsConfig,
                    day.match!!.odds,
                    position
                )
            }
        }
    }
}
