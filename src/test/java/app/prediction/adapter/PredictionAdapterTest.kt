/*
 * Binds one vote row through PredictionAdapter with the away team ordered first and a recorded
 * vote for team "2", then reads the two percentage views. The SubscriptionDao carries the sport,
 * the team order and both teams. The vote listener does nothing, since no click is made.
 */
package app.prediction.adapter

import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import org.robolectric.RuntimeEnvironment
import app.config.AppConfig
import app.subscriptions.SubscriptionDao
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.favourites.data.enums.TeamOrder
import com.mivenix.predictions.R
import com.mivenix.predictions.data.models.Prediction
import com.mivenix.predictions.data.models.PredictionItem
import com.taltanix.bw.root.data.models.BaseTeam
import com.taltanix.bw.ui.fragment.detail.match.VotePredictionInterface
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * With the away side shown first, a vote for the away team ("2") shows as the left column's
 * share, highlighted in gold; the right column holds the home share.
 */
@RunWith(RobolectricTestRunner::class)
class PredictionAdapterTest {

    @Test
    fun awayFirstShowsTheAwayVoteOnTheLeft() {
        val context = RuntimeEnvironment.getApplication()
        AppConfig.context = context
        val home = BaseTeam("1", "Home", "c", "Country", true)
        val away = BaseTeam("2", "Away", "c", "Country", true)
        val config = SubscriptionDao(Sport.SOCCER, TeamOrder.FIRST_AWAY, home, away)
        val prediction = Prediction().apply {
            voted = "2"
            // The shares are 30 home, 20 draw and 50 away, all different, so each column's number
            // shows which side it reads.
            oneXTwo = Prediction.OneXTwo().apply { _1per = 30; xper = 20; _2per = 50 }
        }
        val item = PredictionItem(PredictionItem.Type.VIEW_TYPE_PREDICTION_VOTE, "m1", prediction)
        val adapter = PredictionAdapter(arrayListOf(item), config, object : VotePredictionInterface {
            override fun voted(id: String?, vote: String?) {}
        })
        adapter.hasDraw = true

        // A bare FrameLayout serves as the parent, and view type 0 is passed as given.
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(holder, 0)

        // votedTeam1Percent, the left column, shows 50%, the away share, because FIRST_AWAY puts
        // the away side first; the right column shows the home 30%.
        assertEquals("50%", holder.binding.votedTeam1Percent.text.toString())
        assertEquals("30%", holder.binding.votedTeam2Percent.text.toString())
        // Gold marks the voted team's column; only the left view's colour is checked.
        assertEquals(ContextCompat.getColor(context, R.color.gold), holder.binding.votedTeam1Percent.currentTextColor)
    }
}
