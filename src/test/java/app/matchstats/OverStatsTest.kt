package app.matchstats

import com.mivenix.favourites.data.models.base.child.BallByBall
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The over summary of the ball-by-ball commentary: over number, runs and wickets of one over. */
@RunWith(RobolectricTestRunner::class)
class OverStatsTest {

    private fun ball(over: String, runs: Int, type: Int) = BallByBall().apply {
        this.over = over
        this.runs = runs
        this.scoreTypes = listOf(type)
    }

    @Test
    fun anOverSumsItsOwnBallsOnly() {
        // Newest first: three balls of over 13 (12.x), then one of over 12.
        val balls = arrayListOf(ball("12.3", 4, 3), ball("12.2", 0, 9), ball("12.1", 1, 1), ball("11.6", 6, 4))
        assertEquals("13", OverStats.getOverNumber(balls[0]))
        assertEquals("5", OverStats.sumOverRuns(0, "13", balls))
        assertEquals("1", OverStats.countOverWickets(0, "13", balls))
        assertEquals("6", OverStats.sumOverRuns(3, "12", balls))
        // A plain comment belongs to no over.
        assertEquals("", OverStats.getOverNumber(ball("12.4", 0, 17)))
    }
}
