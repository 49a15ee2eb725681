package app.data

import java.time.Instant
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The relative time the news and social lists show under each post. */
@RunWith(RobolectricTestRunner::class)
class DateUtilsTest {

    @Test
    fun aPostFromThreeHoursAgoShowsHours() {
        val posted = Instant.ofEpochMilli(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(3) - 60_000).toString()

        assertEquals("3h ago", DateUtils.getHoursOrDaysAgo(posted))
    }
}
