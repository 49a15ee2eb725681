/*
 * Base holder for match rows that show two team crests and two text lines. setMatch branches on
 * the match's overall status. Finished and in-progress matches show a status label and a score
 * built from the home and away indices. Any other status shows a relative or day-month date and a
 * kickoff time. Each branch also attaches a MatchClickListener whose last argument is 2, 1 or 0 by
 * status. The background helpers pick a featured-config image for the match's stage and load it
 * into a LinearLayout with Glide.
 */
package app.match.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.DateUtils
import app.notification.LocaleHelper
import app.ui.ImageLoader
import app.ui.LayoutBackgroundTarget
import app.util2.AppUtils
import com.bumptech.glide.Glide
import com.taltanix.bw.R
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.data.models.config.FeaturedMatchConfig
import com.taltanix.bw.root.data.interfaces.SportInterface
import com.mivenix.favourites.data.enums.match.MatchOverallStatus
import androidx.core.content.ContextCompat
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

abstract class MatchViewHolder(
    itemView: View,
    val homeIndex: Int,
    val awayIndex: Int,
    private val sportInterface: SportInterface
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Scores are read at the indices given to the constructor, so the order in the text follows
     * those indices. For example, scores 2 and 1 give "2 - 1".
     */
    fun formatScore(match: Match): String {
        val score1 = match.getSafeScore(homeIndex)
        val score2 = match.getSafeScore(awayIndex)
        return "$score1 - $score2"
    }

    fun getBackgroundImageUrl(
        item: Match,
        configs: List<FeaturedMatchConfig>?,
        defaultUrl: String
    ): String {
        // The first config whose categoryId equals the match's stageId wins. A null list, no
        // matching config, or a null or empty image all fall back to defaultUrl.
        val config = configs?.firstOrNull { it.categoryId == item.stageId }
        val backgroundImageUrl = config?.backgroundImage
        return if (backgroundImageUrl.isNullOrEmpty()) {
            defaultUrl
        } else {
            backgroundImageUrl
        }
    }

    fun setBackground(linearLayout: LinearLayout, imageUrl: String?) {
        // A null or empty URL leaves the layout's current background untouched rather than
        // clearing it.
        if (!imageUrl.isNullOrEmpty()) {
            Glide
                .with(linearLayout.context)
                .asBitmap()
                .load(imageUrl)
                .into(LayoutBackgroundTarget(linearLayout))
        }
    }

    fun setMatch(
        item: Match,
        root: View,
        homeTeam: ImageView,
        awayTeam: ImageView,
        text1: TextView,
        text2: TextView
    ) {
        // Every branch reads item.teams with !!, so a match without a teams list throws, and both
        // indices must lie within that list.
        when (item.getMatchOverallStatus()) {
            MatchOverallStatus.FINISHED -> {
                root.setOnClickListener(
                    MatchClickListener(
                        this,
                        sportInterface.getSport(),
                        item,
                        2
                    )
                )

                ImageLoader.loadTeamImageWithFallback(
                    homeTeam,
                    sportInterface.getSport().id,
                    item.teams!![homeIndex].teamId,
                    true
                )
                ImageLoader.loadTeamImageWithFallback(
                    awayTeam,
                    sportInterface.getSport().id,
                    item.teams!![awayIndex].teamId,
                    true
                )

                // Finished matches use the inactive red colour and a fixed finished label.
                // In-progress matches below use active green and the match's own statusTxt1.
                text1.setTextColor(
                    ContextCompat.getColor(text1.getContext(), R.color.inactive_red)
                )
                text1.text = root.context.getString(R.string.center_finished)
                text2.text = formatScore(item)
            }
            MatchOverallStatus.IN_PROGRESS -> {
                root.setOnClickListener(
                    MatchClickListener(
                        this,
                        sportInterface.getSport(),
                        item,
                        1
                    )
                )

                ImageLoader.loadTeamImageWithFallback(
                    homeTeam,
                    sportInterface.getSport().id,
                    item.teams!![homeIndex].teamId,
                    true
                )
                ImageLoader.loadTeamImageWithFallback(
                    awayTeam,
                    sportInterface.getSport().id,
                    item.teams!![awayIndex].teamId,
                    true
                )

                text1.setTextColor(
                    ContextCompat.getColor(text1.getContext(), R.color.active_green)
                )

                text1.text = item.statusTxt1
                text2.text = formatScore(item)
            }
            else -> {
                // Any status other than finished or in progress parses start into epoch
                // milliseconds, which feeds both the date label and the time.
                val ms =
                    AppUtils.parseDateTime(item.start)
                root.setOnClickListener(
                    MatchClickListener(
                        this,
                        sportInterface.getSport(),
                        item,
                        0
                    )
                )

                ImageLoader.loadTeamImageWithFallback(
                    homeTeam,
                    sportInterface.getSport().id,
                    item.teams!![homeIndex].teamId,
                    true
                )
                ImageLoader.loadTeamImageWithFallback(
                    awayTeam,
                    sportInterface.getSport().id,
                    item.teams!![awayIndex].teamId,
                    true
                )

                text1.setTextColor(
                    ContextCompat.getColor(text1.getContext(), R.color.inactive_red)
                )

                val context = root.context
                // Dates are compared as formatted day-month strings in the app locale, so only day
                // and month decide the match. For example, a match formatted "05-Mar" gets the
                // today label whenever today also formats to "05-Mar".
                val dateFormat: SimpleDateFormat =
                    SimpleDateFormat("dd-MMM", LocaleHelper.locale)

                // Yesterday and tomorrow are taken as now minus and plus exactly 24 hours.
                val yesterday: String =
                    DateUtils.formatMillis(dateFormat, System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1))
                val today: String = DateUtils.formatMillis(dateFormat, System.currentTimeMillis())
                val tomorrow: String =
                    DateUtils.formatMillis(dateFormat, System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1))

                val matchDates: String = DateUtils.formatMillis(dateFormat, ms)

                // Relative labels replace the date for yesterday, today and tomorrow
                val diff: String = when (matchDates) {
                    yesterday -> context.getString(R.string.center_yesterday)
                    today -> context.getString(R.string.center_today)
                    tomorrow -> context.getString(R.string.center_tomorrow)
                    else -> matchDates
                }
                text1.text = diff
                // The kickoff time is shown as 24-hour HH:mm in the app locale, using the device's
                // default time zone.
                val dateFormat1: DateFormat = SimpleDateFormat(
                    "HH:mm", LocaleHelper.locale
                )
                val cal = Calendar.getInstance()
                cal.timeInMillis = ms
                val postMatchDate = dateFormat1.format(cal.time)
                text2.text = postMatchDate
            }
        }
    }
}
