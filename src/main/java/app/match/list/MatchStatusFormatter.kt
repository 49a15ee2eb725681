/*
 * Turns a Match's status into the short text shown in match lists. bindStatus is the entry point.
 * It first handles five MatchStatus values that each get a fixed label, and otherwise switches on
 * the overall status: getShortStatus for matches in progress, getStatusLabel for finished ones,
 * and the kick-off time or date for the rest. All labels are string resources read through
 * App.instance. The tv flag chooses spaced forms over compact ones joined by "/" or "-", though
 * bindStatus always passes true.
 */
package app.match.list

import text.StringUtils
import app.data.DateUtils
import app.util2.AppUtils
import android.graphics.Typeface
import android.widget.TextView
import com.taltanix.bw.R
import com.taltanix.bw.data.enums.MatchesListType
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.root.data.enums.MatchOverallStatusEnum
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.favourites.data.enums.match.MatchStatus
import java.util.Calendar
import com.taltanix.bw.app.App

object MatchStatusFormatter {
    /**
     * Builds the label for a finished match. American football adds the overtime mark only when
     * scoreOverTime is non-null. Other sports apart from baseball use the finished label, which
     * result-stage and result-team lists prefix with the match date.
     */
    @JvmStatic
    fun getStatusLabel(sport: Sport, match: Match, type: MatchesListType, tv: Boolean): String? {
        return when (sport) {
            Sport.AMERICAN_FOOTBALL -> if (match.scoreOverTime == null) App.instance.getString(R.string.final_short) else if (tv) StringUtils.concat(App.instance.getString(R.string.final_short), " ", App.instance.getString(R.string.over_time_short)) else StringUtils.concat(App.instance.getString(R.string.final_short), "/", App.instance.getString(R.string.over_time_short))
            // Baseball appends the inning count only when the first row of scoreInning has more
            // than 9 entries. For example, 11 entries give the final label plus " 11" with tv, or
            // "/11" without.
            Sport.BASEBALL -> if (match.scoreInning != null && !match.scoreInning!!.isEmpty() && (match.scoreInning!![0]?.size ?: 0) > 9) {
                if (tv) App.instance.getString(R.string.final_short) + " " + (match.scoreInning!![0]?.size ?: 0) else App.instance.getString(R.string.final_short) + "/" + (match.scoreInning!![0]?.size ?: 0)
            } else App.instance.getString(R.string.final_short)
            else -> when (type) {
                MatchesListType.RESULTS_STAGE, MatchesListType.RESULTS_TEAM -> StringUtils.concat(formatMatchDate(match.start), " ", if (tv) App.instance.getString(R.string.FINISHED) else App.instance.getString(R.string.finished_short))
                else -> if (tv) App.instance.getString(R.string.FINISHED) else App.instance.getString(R.string.finished_short)
            }
        }
    }

    /**
     * Returns null when value is "0", which stands for no start time. The current year comes from
     * the default-zone Calendar, while the year of value is formatted in UTC.
     */
    @JvmStatic
    fun formatMatchDate(value: String): String? {
        var result: String? = null
        val calendar = Calendar.getInstance()
        val currentYear = calendar[Calendar.YEAR]
        if (value != "0") {
            // Dates in the current year show day and month, older ones only the year
            result = if (DateUtils.formatUtcTime("yyyy", value) == currentYear.toString()) {
                DateUtils.formatUtcTime("dd MMM", value)
            } else {
                DateUtils.formatUtcTime("yyyy", value)
            }
        }
        return result
    }

    /**
     * Combines the match's status text fields. For American football with a non-empty statusTxt2,
     * the result is "statusTxt2 statusTxt1" with tv and "statusTxt2-statusTxt1" without. A null
     * sport falls through to statusTxt1 alone.
     */
    @JvmStatic
    fun getShortStatus(sport: Sport?, match: Match, tv: Boolean): String? {
        return when (sport) {
            Sport.AMERICAN_FOOTBALL -> if (tv) {
                if (match.statusTxt2.length > 0) StringUtils.concat(match.statusTxt2, " ", match.statusTxt1) else match.statusTxt1
            } else {
                // statusTxt3 is read but not used in the label
                if (match.statusTxt3.length > 0) {
                    match.statusTxt2
                    match.statusTxt1
                    match.statusTxt3
                }
                if (match.statusTxt2.length > 0) StringUtils.concat(match.statusTxt2, "-", match.statusTxt1) else match.statusTxt1
            }
            // Baseball reverses that order, putting statusTxt1 first and joining with a space
            // whatever tv is.
            Sport.BASEBALL -> if (match.statusTxt2.length > 0) StringUtils.concat(match.statusTxt1, " ", match.statusTxt2) else match.statusTxt1
            else -> match.statusTxt1
        }
    }

    /**
     * Every branch sets the typeface as well as the text. Only half time and matches in progress
     * are bold, so a view that was bold goes back to normal when the status changes.
     */
    @JvmStatic
    fun bindStatus(statusTextView: TextView, sport: Sport, match: Match, matchesListType: MatchesListType) {
        val matchStatus = MatchStatus.fromId(match.status)
        if (matchStatus === MatchStatus.HALF_TIME_STATUS ||
                matchStatus === MatchStatus.FINISHED_AFTER_EXTRA_TIME_STATUS ||
                matchStatus === MatchStatus.FINISHED_AFTER_PENALTIES_STATUS ||
                matchStatus === MatchStatus.WALKOVER_STATUS ||
                matchStatus === MatchStatus.FINISHED_AFTER_OVERTIME_STATUS) {
            when (matchStatus) {
                MatchStatus.HALF_TIME_STATUS -> {
                    statusTextView.setTypeface(null, Typeface.BOLD)
                    statusTextView.setText(App.instance.getString(R.string.half_time_short))
                }
                MatchStatus.FINISHED_AFTER_PENALTIES_STATUS -> {
                    statusTextView.setTypeface(null, Typeface.NORMAL)
                    // Ice hockey uses its own label for a finish after penalties.
                    statusTextView.setText(if (sport === Sport.ICE_HOCKEY) App.instance.getString(R.string.final_ice_hockey) else App.instance.getString(R.string.final_after_penalties))
                }
                MatchStatus.FINISHED_AFTER_EXTRA_TIME_STATUS -> {
                    statusTextView.setTypeface(null, Typeface.NORMAL)
                    statusTextView.setText(App.instance.getString(R.string.final_after_extra))
                }
                MatchStatus.FINISHED_AFTER_OVERTIME_STATUS -> {
                    statusTextView.setTypeface(null, Typeface.NORMAL)
                    statusTextView.setText(App.instance.getString(R.string.over_time))
                }
                MatchStatus.WALKOVER_STATUS -> {
                    statusTextView.setTypeface(null, Typeface.NORMAL)
                    statusTextView.setText(App.instance.getString(R.string.walkover))
                }
                else -> {}
            }
        } else {
            // Overall status values not listed here, including unknown ids, land in the else
            // branch and show the start time.
            when (MatchOverallStatusEnum.fromId(match.overallStatus)) {
                MatchOverallStatusEnum.IN_PROGRESS -> {
                    statusTextView.setTypeface(null, Typeface.BOLD)
                    statusTextView.setText(getShortStatus(sport, match, true))
                }
                MatchOverallStatusEnum.FINISHED -> {
                    statusTextView.setTypeface(null, Typeface.NORMAL)
                    statusTextView.setText(getStatusLabel(sport, match, matchesListType, true))
                }
                MatchOverallStatusEnum.POSTPONED -> {
                    statusTextView.setTypeface(null, Typeface.NORMAL)
                    statusTextView.setText(App.instance.getString(R.string.match_postponed))
                }
                MatchOverallStatusEnum.ABANDONED -> {
                    statusTextView.setTypeface(null, Typeface.NORMAL)
                    statusTextView.setText(App.instance.getString(R.string.abandoned))
                }
                MatchOverallStatusEnum.DELETED -> {
                    statusTextView.setTypeface(null, Typeface.NORMAL)
                    statusTextView.setText(App.instance.getString(R.string.match_deleted))
                }
                MatchOverallStatusEnum.INTERRUPTED -> {
                    statusTextView.setTypeface(null, Typeface.NORMAL)
                    statusTextView.setText(App.instance.getString(R.string.match_interrupted))
                }
                MatchOverallStatusEnum.CANCELED -> {
                    statusTextView.setTypeface(null, Typeface.NORMAL)
                    statusTextView.setText(App.instance.getString(R.string.match_canceled))
                }
                MatchOverallStatusEnum.SUSPENDED -> {
                    statusTextView.setTypeface(null, Typeface.NORMAL)
                    statusTextView.setText(App.instance.getString(R.string.suspended))
                }
                else -> {
                    statusTextView.setTypeface(null, Typeface.NORMAL)
                    // Matches on the same day show only the kick-off time
                    if (AppUtils.isSameDay(AppUtils.parseDateTime(match.start))) {
                        statusTextView.text = DateUtils.formatUtcTime("HH:mm", match.start)
                    } else {
                        statusTextView.setText(formatMatchDate(match.start) +
                                " " + DateUtils.formatUtcTime("HH:mm", match.start))
                    }
                }
            }
        }
    }
}
