/*
 * Shows one group of head-to-head matches as rows. Each row has both teams' names, icons and
 * scores, a date and a status label, plus a W/D/L badge for finished matches judged from a given
 * team. onCreateViewHolder inflates the row layout and checks each required child view before
 * wrapping them in a binding. onBindViewHolder hands the match and the adapter-wide values (team
 * id, home and away slot indexes, click cutoff) to ViewHolder.setBinding. setBinding fills the
 * views in a fixed order and ends with setClickable, which attaches or clears the row click
 * listener and picks the text color.
 */
package com.taltanix.bw.ui.adapter.recyclerview

import com.taltanix.bw.app.App
import android.view.LayoutInflater
import app.core.MatchNavigator
import app.core.TeamOrderHelper
import app.match.list.MatchStatusFormatter
import app.match.view.MatchViewHolder2
import app.matchstats.MatchItemBuilder
import app.sport.view.SportViewHolder
import app.ui.ImageLoader
import app.ui.binding2.MatchH2hChildItemBinding
import app.ui2.ViewHelpers
import app.util2.AppUtils
import app.data.DateUtils
import androidx.appcompat.content.res.AppCompatResources
import androidx.viewbinding.ViewBindings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltanix.bw.data.enums.MatchesListType
import com.taltanix.bw.data.enums.TeamHabEnum
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.root.data.constants.RootConfig
import com.taltanix.bw.root.data.enums.MatchOverallStatusEnum
import com.taltanix.bw.root.data.interfaces.SportInterface
import com.taltanix.bw.root.wrapper.FontWrapper
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.favourites.data.enums.TeamEnum
import com.mivenix.favourites.data.enums.TeamOrder
import com.mivenix.favourites.data.enums.match.MatchStatus
import java.util.Calendar

class MatchH2hChildAdapter(
    private val items: ArrayList<Match>,
    private val teamId: String?,
    private val sportInterface: SportInterface
) : SportViewHolder() {

    private val teamOrder: TeamOrder = TeamOrderHelper.getTeamOrder(sportInterface.getSport())
    // The home side is at getAwayIndex, as the match rows take it (MatchItemBuilder).
    private val homeIndex: Int = TeamOrderHelper.getAwayIndex(sportInterface.getSport())
    /**
     * awayIndex takes getHomeIndex, mirroring homeIndex above; both reach setBinding as homePos
     * and awayPos and choose which entries of teams, score and the cricket scores fill the home
     * and away views.
     */
    private val awayIndex: Int = TeamOrderHelper.getHomeIndex(sportInterface.getSport())
    /**
     * Computed once when the adapter is built: a row is clickable only if its start in millis is
     * later than the time at construction minus HISTORY_LIMIT, so a long-lived adapter keeps
     * judging rows against its creation time.
     */
    private val clickableLimit: Long = System.currentTimeMillis() - RootConfig.HISTORY_LIMIT
    /**
     * Always true here, so the click decision in setClickable rests only on the start-time check.
     */
    private val clickableAllowed = true

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        val viewHolder = holder as ViewHolder
        val item = items[position]
        viewHolder.setBinding(item, teamId, sportInterface.getSport(), homeIndex, awayIndex, clickableAllowed, clickableLimit)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false so RecyclerView attaches the row itself; the root must
        // be a RelativeLayout for the cast when the binding is built.
        val view = LayoutInflater.from(parent.context).inflate(2131558468, parent, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = 2131362619
        // Each lookup below runs only if the previous one found its view, and missingId is moved
        // forward before each one, so on failure the exception names the first absent id.
        val ivAwayIcon = ViewBindings.findChildViewById(view, 2131362619) as ImageView?
        if (ivAwayIcon != null) {
            missingId = 2131362623
            val ivHomeIcon = ViewBindings.findChildViewById(view, 2131362623) as ImageView?
            if (ivHomeIcon != null) {
                missingId = 2131362639
                // These two LinearLayouts must exist, but they are not kept in the binding.
                if ((ViewBindings.findChildViewById(view, 2131362639) as LinearLayout?) != null) {
                    missingId = 2131362943
                    if ((ViewBindings.findChildViewById(view, 2131362943) as LinearLayout?) != null) {
                        missingId = 2131363574
                        val tvAwayScore = ViewBindings.findChildViewById(view, 2131363574) as TextView?
                        if (tvAwayScore != null) {
                            missingId = 2131363575
                            val tvAwayTeam = ViewBindings.findChildViewById(view, 2131363575) as TextView?
                            if (tvAwayTeam != null) {
                                missingId = 2131363595
                                val tvHomeScore = ViewBindings.findChildViewById(view, 2131363595) as TextView?
                                if (tvHomeScore != null) {
                                    missingId = 2131363596
                                    val tvHomeTeam = ViewBindings.findChildViewById(view, 2131363596) as TextView?
                                    if (tvHomeTeam != null) {
                                        missingId = 2131363613
                                        val tvStart = ViewBindings.findChildViewById(view, 2131363613) as TextView?
                                        if (tvStart != null) {
                                            missingId = 2131363616
                                            val tvStatus = ViewBindings.findChildViewById(view, 2131363616) as TextView?
                                            if (tvStatus != null) {
                                                missingId = 2131363631
                                                val tvWin = ViewBindings.findChildViewById(view, 2131363631) as TextView?
                                                if (tvWin != null) {
                                                    val binding = MatchH2hChildItemBinding(
                                                        view as RelativeLayout, ivAwayIcon, ivHomeIcon,
                                                        tvAwayScore, tvAwayTeam, tvHomeScore, tvHomeTeam,
                                                        tvStart, tvStatus, tvWin
                                                    )
                                                    return ViewHolder(binding, sportInterface)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of the
        // id held in missingId.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    /**
     * setBinding must write every view on each bind, because RecyclerView reuses holders across
     * rows and anything left unwritten keeps the previous row's value.
     */
    class ViewHolder(
        private val binding: MatchH2hChildItemBinding,
        private val sportInterface: SportInterface
    ) : MatchViewHolder2(binding.root) {

        /**
         * homePos and awayPos index teams and the scores; isEnabled and historyLimit are passed
         * only to setClickable; activeSport decides only the cricket score branch, while the other
         * steps ask sportInterface for the sport.
         */
        fun setBinding(
            item: Match,
            teamId: String?,
            activeSport: Sport,
            homePos: Int,
            awayPos: Int,
            isEnabled: Boolean,
            historyLimit: Long
        ) {
            // Called on the match before any of its fields are read below.
            MatchItemBuilder.prepareMatchDisplay(sportInterface.getSport(), item)

            // Check winners
            val teamOrder = TeamOrderHelper.getTeamOrder(sportInterface.getSport())
            // A team lookup that returns null counts as not winning, so that side's name and score
            // stay in the regular font.
            val isHomeWinner = TeamOrderHelper.getTeam(item, TeamEnum.HOME, sportInterface.getSport())?.isWin ?: false
            val isAwayWinner = TeamOrderHelper.getTeam(item, TeamEnum.AWAY, sportInterface.getSport())?.isWin ?: false
            val fontWrapper = FontWrapper

            // Fonts
            fontWrapper.setFontCustomBold(binding.tvHomeTeam, isHomeWinner)
            fontWrapper.setFontCustomBold(binding.tvAwayTeam, isAwayWinner)
            fontWrapper.setFontCustomBold(binding.tvHomeScore, isHomeWinner)
            fontWrapper.setFontCustomBold(binding.tvAwayScore, isAwayWinner)

            // Team Images
            ImageLoader.loadTeamImage(
                binding.ivHomeIcon, sportInterface.getSport(),
                item.teams?.get(homePos)?.teamId
            )
            ImageLoader.loadTeamImage(
                binding.ivAwayIcon, sportInterface.getSport(),
                item.teams?.get(awayPos)?.teamId
            )

            // Team Names
            binding.tvHomeTeam.text = TeamOrderHelper.getTeamName2(item, TeamEnum.HOME, sportInterface.getSport())
            binding.tvAwayTeam.text = TeamOrderHelper.getTeamName2(item, TeamEnum.AWAY, sportInterface.getSport())

            // Score
            if (activeSport == Sport.CRICKET) {
                binding.tvHomeScore.text = item.getCricketScore(homePos)
                binding.tvAwayScore.text = item.getCricketScore(awayPos)
            } else {
                binding.tvHomeScore.text = getScore(item, homePos)
                binding.tvAwayScore.text = getScore(item, awayPos)
            }

            // Date
            val start = item.start
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)

            // When start is "0", tvStart is not written at all.
            if (start != "0") {
                // The year is compared as text, the formatted "yyyy" against
                // currentYear.toString(). A start in the current year shows day and short month,
                // and a start in any other year shows only its year.
                if (DateUtils.formatUtcTime("yyyy", start) == currentYear.toString()) {
                    binding.tvStart.text = DateUtils.formatUtcTime("dd MMM", start)
                } else {
                    binding.tvStart.text = DateUtils.formatUtcTime("yyyy", start)
                }
            }

            // Status
            setMatchStatus(binding.tvStatus, item)

            // Winner Status (W/D/L)
            if (item.overallStatus == 2 && !teamId.isNullOrEmpty()) {
                binding.tvWin.visibility = View.VISIBLE
                // This becomes the pos of the team whose teamId matches. If no team matches it
                // stays 0, so the first slot is judged as that team's. teams and the matched pos
                // must be non-null or !! throws.
                var provenance = 0
                for (team in item.teams!!) {
                    if (team.teamId == teamId) {
                        provenance = team.pos!!
                    }
                }
                // Example: provenance 1 gives opposite 0, and provenance 0 gives opposite 1.
                val opposite = if (provenance == 0) 1 else 0

                if (sportInterface.getSport() == Sport.CRICKET) {
                    // Cricket reads the result from item.win: equal to the team's slot shows W,
                    // equal to the other slot shows L, and any other value shows D.
                    when (item.win) {
                        provenance -> {
                            binding.tvWin.background = AppCompatResources.getDrawable(binding.tvWin.context, 2131230926)
                            binding.tvWin.text = "W"
                        }
                        opposite -> {
                            binding.tvWin.background = AppCompatResources.getDrawable(binding.tvWin.context, 2131230924)
                            binding.tvWin.text = "L"
                        }
                        else -> {
                            binding.tvWin.background = AppCompatResources.getDrawable(binding.tvWin.context, 2131230923)
                            binding.tvWin.text = "D"
                        }
                    }
                } else {
                    // The first branch compares getScoreAt for the team directly against
                    // score[opposite], before the numeric comparisons. If none of the three
                    // branches matches, tvWin keeps its earlier text and background. Example:
                    // provenance 0, with getScoreAt giving 3 for slot 0 and 1 for slot 1, shows W.
                    when {
                        ViewHelpers.getScoreAt(item, provenance) == item.score!![opposite] -> {
                            binding.tvWin.background = AppCompatResources.getDrawable(binding.tvWin.context, 2131230923)
                            binding.tvWin.text = "D"
                        }
                        (ViewHelpers.getScoreAt(item, provenance) as Number).toInt() > (ViewHelpers.getScoreAt(item, opposite) as Number).toInt() -> {
                            binding.tvWin.background = AppCompatResources.getDrawable(binding.tvWin.context, 2131230926)
                            binding.tvWin.text = "W"
                        }
                        (ViewHelpers.getScoreAt(item, provenance) as Number).toInt() < (ViewHelpers.getScoreAt(item, opposite) as Number).toInt() -> {
                            binding.tvWin.background = AppCompatResources.getDrawable(binding.tvWin.context, 2131230924)
                            binding.tvWin.text = "L"
                        }
                    }
                }
            } else {
                binding.tvWin.visibility = View.GONE
            }

            // Match Status
            MatchStatusFormatter.bindStatus(binding.tvStatus, sportInterface.getSport(), item, MatchesListType.MATCHES)

            // Click Listener
            setClickable(binding, sportInterface.getSport(), item, isEnabled, historyLimit)
        }

        private fun setClickable(
            binding: MatchH2hChildItemBinding,
            sport: Sport,
            match: Match,
            isEnabled: Boolean,
            historyLimit: Long
        ) {
            // A start whose millis equal historyLimit is not later than it, so that row is not
            // clickable.
            if (isEnabled && utils.TimeUtils.toMillis(match.start) > historyLimit) {
                binding.root.setOnClickListener(AdapterItemClickListener(0, sport, match))
                setTextColor(binding, 2131100671)
            } else {
                // The listener is cleared because the holder is reused; otherwise a non-clickable
                // row would keep the previous row's listener.
                binding.root.setOnClickListener(null)
                setTextColor(binding, 2131100684)
            }
        }

        /**
         * Applies one color resource id to the two name views and the two score views; the label
         * strings name each view as passed to setTextColorChecked.
         */
        private fun setTextColor(binding: MatchH2hChildItemBinding, color: Int) {
            ViewHelpers.setTextColorChecked(binding.tvHomeTeam, "tvHomeTeam", binding.tvHomeTeam, "<this>", color)
            ViewHelpers.setTextColorChecked(binding.tvAwayTeam, "tvAwayTeam", binding.tvAwayTeam, "<this>", color)
            ViewHelpers.setTextColorChecked(binding.tvHomeScore, "tvHomeScore", binding.tvHomeScore, "<this>", color)
            ViewHelpers.setTextColorChecked(binding.tvAwayScore, "tvAwayScore", binding.tvAwayScore, "<this>", color)
        }

        private fun getScore(match: Match, position: Int): String? {
            if (match.overallStatus == 1 || match.overallStatus == 2) {
                // Also null when score is missing; the value at position is turned into text with
                // toString.
                return match.score?.get(position)?.toString()
            }
            return null
        }

        private fun isWinner(match: Match, order: TeamHabEnum): Boolean {
            var isWinner = false
            val homeScore = match.score?.get(0)
            val awayScore = match.score?.get(1)

            if (homeScore != null && awayScore != null) {
                when (order) {
                    TeamHabEnum.HOME -> isWinner = homeScore > awayScore
                    TeamHabEnum.AWAY -> isWinner = awayScore > homeScore
                    else -> Unit
                }
            }
            return isWinner
        }

        /**
         * Half-time or finished-after-extra-time statuses show their own label. Other statuses
         * take their text from overallStatus.
         */
        fun setMatchStatus(view: TextView, model: Match) {
            if (model.status == MatchStatus.HALF_TIME_STATUS.id || (model.status == MatchStatus.FINISHED_AFTER_EXTRA_TIME_STATUS.id)) {
                when (MatchStatus.fromId(model.status)) {
                    MatchStatus.HALF_TIME_STATUS -> {
                        view.text = App.instance.getString(2131952354)
                    }

                    MatchStatus.FINISHED_AFTER_EXTRA_TIME_STATUS -> {
                        view.text = App.instance.getString(2131952352)
                    }

                    else -> {}
                }
            } else {
                // Any overallStatus that fromId does not map to one of these seven values,
                // including a null result, falls to the start time formatted as HH:mm.
                when (MatchOverallStatusEnum.fromId(model.overallStatus)) {
                    MatchOverallStatusEnum.FINISHED -> view.text = App.instance.getString(2131952351)
                    MatchOverallStatusEnum.CANCELED -> view.text =
                        App.instance.getString(2131952347)

                    MatchOverallStatusEnum.POSTPONED -> view.text =
                        App.instance.getString(2131952358)

                    MatchOverallStatusEnum.INTERRUPTED -> view.text =
                        App.instance.getString(2131952356)

                    MatchOverallStatusEnum.DELETED -> view.text =
                        App.instance.getString(2131952348)

                    MatchOverallStatusEnum.ABANDONED -> view.text =
                        App.instance.getString(2131952343)

                    MatchOverallStatusEnum.SUSPENDED -> view.text =
                        App.instance.getString(2131952362)

                    else -> {
                        view.text = DateUtils.formatUtcTime("HH:mm", model.start)
                    }
                }
            }
        }

        companion object {

            /**
             * Opens the match detail through MatchNavigator; the view argument is not read.
             */
            fun onMatchClick(sport: Sport, match: Match, view: View) {
                MatchNavigator.showMatchDetail(sport, match)
            }
        }
    }
}
