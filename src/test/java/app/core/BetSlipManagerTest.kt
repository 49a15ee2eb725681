/*
 * Adds two selections plus a duplicate through BetSlipManager, then checks the count text, the
 * listing and the combined odds, and that removing one selection leaves only the other.
 */
package app.core

import app.config.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.BetSlipObject

/** The bet slip keeps each selection once, in memory and in its Room table. */
@RunWith(RobolectricTestRunner::class)
class BetSlipManagerTest {

    private fun bet(id: String, market: String, price: String) =
        BetSlipObject().apply { betId = id; marketName = market; this.price = price }

    @Test
    fun addsEachSelectionOnceAndRemovesIt() {
        AppConfig.context = RuntimeEnvironment.getApplication()
        BetSlipManager.addBet(bet("b2", "Winner", "1.5"))
        BetSlipManager.addBet(bet("b1", "Handicap", "2.0"))
        // Adding b1 a second time must not raise the count, which stays "2".
        BetSlipManager.addBet(bet("b1", "Handicap", "2.0"))

        assertEquals("2", BetSlipManager.getCountText())
        // b1 comes before b2 although b2 was added first, so the listing is not in insertion
        // order.
        assertEquals(listOf("b1", "b2"), BetSlipManager.getAll().map { it.betId })
        // 1.5 × 2.0 = 3.0, and the expected text is formatted in the default locale, so it matches
        // however that locale writes decimals.
        assertEquals(String.format("%.2f", 3.0f), BetSlipManager.combinedOdds)

        // The bet passed in is a new object with the same fields, so removal cannot rely on object
        // identity.
        BetSlipManager.removeBet(bet("b1", "Handicap", "2.0"), false)
        assertEquals("1", BetSlipManager.getCountText())
        assertEquals(listOf("b2"), BetSlipManager.getAll().map { it.betId })
    }
}
