/*
 * Models one quiz read from JSON with @SerializedName keys and derives display facts: ad text
 * without tags, the catch-all category from flags, countdown or timed mode from type, and newness
 * from createdAt; three results are memoized in private fields.
 */
package com.taltanix.bw.data.models.quiz

import com.google.gson.annotations.SerializedName
import app.logging.Logger
import java.time.Instant
import java.util.Locale
import java.util.concurrent.TimeUnit

data class Quiz(
    val id: String?,
    val title: String?,
    val description: String?,
    val type: String?,
    val images: Images?,
    @SerializedName("participation_count") val participationCount: Int?,
    @SerializedName("questions_count") val questionsCount: Int?,
    val status: String?,
    val flags: List<String>?,
    val time: Int?,
    @SerializedName("custom_fields") val customFields: Any?,
    val labels: Any?,
    @SerializedName("average_score") val averageScore: Double?,
    @SerializedName("perfect_score") val perfectScore: Int?,
    @SerializedName("ad_content") val adContent: String?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("updated_at") val updatedAt: String?,
    val rules: Any?,
    val questions: List<Question>?
) {

    /**
     * Each is filled on first call and never reset; as body properties they are left out of
     * equals, hashCode and copy.
     */
    private var newCache: Boolean? = null
    private var counterCache: Boolean? = null
    private var timedCache: Boolean? = null

    fun hasAds(): Boolean {
        return adContent != null
    }

    fun getAdWithoutTags(): String? {
        // The lazy pattern removes each angle-bracket span, so "<b>Hi</b>" becomes "Hi".
        return adContent?.replace("<.*?>".toRegex(), "")
    }

    // A quiz is "other" when none of its flags is the prize flag or a known sport.
    fun isOther(): Boolean {
        // Prize is matched ignoring case, sport names only exactly; null or empty flags yield
        // true.
        return flags?.all {
            it.lowercase(Locale.ROOT) != QuizFlags.PRIZE.lowercase(Locale.ROOT)
                    && when (it) {
                        "Hockey", "Tennis", "Baseball", "Cricket", "Basketball",
                        "Rugby Union", "Football", "American Football" -> false
                        else -> true
                    }
        } ?: true
    }

    fun isNew(): Boolean {
        if (newCache == null) {
            // A null or unparsable createdAt falls back to epoch zero, so the elapsed time is huge
            // and the quiz is not new.
            val date = try {
                Instant.parse(createdAt).toEpochMilli()
            } catch (e: Exception) {
                Logger.error("DateUtils", "getTimeInMsFromDate", e)
                0L
            }
            val crete = System.currentTimeMillis() - date
            // Fixed at first call: a quiz six days old then stays new for this object's lifetime.
            newCache = crete < TimeUnit.DAYS.toMillis(7)
        }
        return newCache!!
    }

    fun isCounter(): Boolean {
        if (counterCache == null)
            counterCache = type == "countdown"
        return counterCache!!
    }

    fun isTimed(): Boolean {
        if (timedCache == null)
            timedCache = type == "timed"
        return timedCache!!
    }

    fun getCounterTime(): Long {
        // Seconds become milliseconds: 90 gives 90000, and null gives 0.
        return (time ?: 0) * 1000L
    }
}
