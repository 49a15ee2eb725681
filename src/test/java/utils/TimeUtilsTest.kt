package utils

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Instant
import java.util.TimeZone

/** Match times as the backend sends them (yyyyMMddHHmmss, UTC) and the day a match falls on. */
@RunWith(RobolectricTestRunner::class)
class TimeUtilsTest {
    private val saved = TimeZone.getDefault()

    @After
    fun restore() {
        TimeZone.setDefault(saved)
    }

    @Test
    fun backendTimeIsReadAsUtcAndItsDayIsTheLocalOne() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        val start = TimeUtils.toMillis("20261215200000")
        assertEquals(Instant.parse("2026-12-15T20:00:00Z").toEpochMilli(), start)
        // 20:00 UTC is 01:30 on the 16th in Kolkata, whose midnight is 18:30 UTC on the 15th.
        assertEquals(Instant.parse("2026-12-15T18:30:00Z").toEpochMilli(), TimeUtils.getDay(start))
        assertEquals(TimeUtils.getDay(start), TimeUtils.getDay(start + 3 * 60 * 60 * 1000))
        assertEquals(0L, TimeUtils.toMillis("1765828800000"))
    }
}
