/*
 * Turns lists of stages or matches into flat lists of adapter items for match screens, and caches
 * per-match display values on the match objects. The three build methods walk their input in order
 * and append header items (stage or date), match items from createMatchItem, and dividers from
 * addDivider, which also flags the match before each divider as last in its group.
 * buildFavouriteItems hands every fragment other than favourite games to buildStageItems.
 * prepareMatchDisplay works on a single match: it fills cached fields once per isSet flag and
 * refreshes the bet-slip odds flags on each call.
 */
package app.matchstats

import app.core.BetSlipManager
import app.core.TeamOrderHelper
import app.data.DateUtils
import exceptions.Exceptions
import app.matches.adapters.AdapterScoreItem
import app.matches.adapters.ViewType
import app.notification.FavouritesWrapper
import app.notification.LocaleHelper
import app.ui.CompositeComparator
import app.ui.SelectorComparator
import app.ui.StageSportComparator
import app.ui.SwitchComparatorFunction
import app.util.OddsVisibility

import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.data.models.api.main.Stage
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.favourites.data.enums.TeamEnum
import com.mivenix.favourites.data.enums.match.MatchOverallStatus
import com.mivenix.favourites.data.enums.match.MatchStatus

import java.text.SimpleDateFormat
import java.util.Calendar
import android.util.Log
import com.taltanix.bw.app.App

/**
 * Builds adapter items for match lists and precomputes per-match display values.
 */
object MatchItemBuilder {

    /** Creates a divider item */
    fun createDivider(): AdapterScoreItem {
        // Divider items carry no stage, match or header text, so only the view type matters.
        return AdapterScoreItem(ViewType.VIEW_TYPE_DIVIDER, null, null, null)
    }

    /** Adds a divider item (if the list is not empty) and marks the previous item's match as last-in-list */
    private fun addDivider(out: ArrayList<AdapterScoreItem>) {
        // On an empty list nothing is added, so addDivider never puts a divider at the start. The
        // previous item is flagged only when it holds a match, because header items have a null
        // match and the safe call skips them.
        if (out.isNotEmpty()) {
            out.last().match?.isLastItemInList = true
            out.add(createDivider())
        }
    }

    /** Creates a new AdapterScoreItem for a match, choosing view type based on sport */
    fun createMatchItem(sport: Sport, match: Match): AdapterScoreItem {
        // Cricket, tennis and American football get their own match view types, and every other
        // sport uses the default match layout.
        val viewType = when (sport) {
            Sport.CRICKET -> ViewType.VIEW_TYPE_MATCH_ONLY_CRICKET
            Sport.TENNIS -> ViewType.VIEW_TYPE_MATCH_ONLY_TENNIS
            Sport.AMERICAN_FOOTBALL -> ViewType.VIEW_TYPE_MATCH_ONLY_AMERICAN_FOOTBALL
            else -> ViewType.VIEW_TYPE_MATCH_DEFAULT
        }
        return AdapterScoreItem(viewType, null, match, null)
    }

    /** Builds the head-to-head result (draw / win / loss) of a match from the given team's point of view */
    fun getH2H(teamId: String, match: Match): Match.H2H {
        val h2h = Match.H2H()
        var otherIndex = 0
        // If teams[1] has the given id, teams[0] differs, so teamIndex is 1 and otherIndex becomes
        // 0. When neither team has the id, the match is still read from the second team's side.
        // teams must be non-null.
        val teamIndex = if (match.teams!![0].teamId != teamId) 1 else 0
        if (teamIndex != 1) {
            otherIndex = 1
        }
        val score = match.score
        // A missing or single-entry score leaves the result empty. Otherwise equal scores give the
        // draw values, a higher score gives the win values and a lower one gives the loss values.
        // For example, score [1, 3] seen from team 1 is a win.
        if (score != null && score.size > 1) {
            if (match.score!![teamIndex] == match.score!![otherIndex]) {
                h2h.drawableId = 2131230923
                h2h.text = App.instance.getString(2131952021)
            } else if (match.score!![teamIndex] > match.score!![otherIndex]) {
                h2h.drawableId = 2131230926
                h2h.text = App.instance.getString(2131953148)
            } else if (match.score!![teamIndex] < match.score!![otherIndex]) {
                h2h.drawableId = 2131230924
                h2h.text = App.instance.getString(2131952239)
            }
        }
        return h2h
    }

    /**
     * Pre-computes and caches per-match display values (computed once, guarded by match.isSet).
     * The odds flags are refreshed on every call.
     */
    fun prepareMatchDisplay(sport: Sport, match: Match) {
        // Everything in this block is computed once per match object. After isSet becomes true,
        // later changes to live state, score or favourites are not re-read here.
        if (!match.isSet) {
            match.isFavourite = FavouritesWrapper.isFavourite(
                sport, match.id,
                match.getSafeTeamId(0), match.getSafeTeamId(1),
                match.getSafeTeamId(2), match.getSafeTeamId(3)
            )
            // Ball possession is set only for tennis (server index) and American football
            // (possession index), and only while the match is live. Other sports keep whatever
            // hasBall already holds.
            when (sport) {
                Sport.TENNIS -> {
                    match.teams!![0].hasBall = match.onServe == 0 && match.isLive
                    match.teams!![1].hasBall = match.onServe == 1 && match.isLive
                }
                Sport.AMERICAN_FOOTBALL -> {
                    match.teams!![0].hasBall = match.inPossession == 0 && match.isLive
                    match.teams!![1].hasBall = match.inPossession == 1 && match.isLive
                }
                else -> {}
            }
            // When hasWin() is true, the match's own home and away win checks decide; otherwise a
            // two-entry score is compared. Both paths require a finished match, so a finished
            // score of [2, 1] marks team 0 as winner, while the same score on a live match marks
            // neither.
            match.teams!![0].isWin = if (match.hasWin()) {
                match.isHomeWin() && match.isFinished
            } else {
                val score = match.score
                score != null && score.size == 2 &&
                    score[0] > score[1] && match.isFinished
            }
            match.teams!![1].isWin = if (match.hasWin()) {
                match.isAwayWin() && match.isFinished
            } else {
                val score = match.score
                score != null && score.size == 2 &&
                    score[1] > score[0] && match.isFinished
            }
            // A two-entry penalty score is consulted only when neither team has won, which covers
            // draws and unfinished matches. For example, penScore [4, 3] on a finished match makes
            // team 0 the winner.
            if (!match.teams!![0].isWin && !match.teams!![1].isWin) {
                val penScore = match.penScore
                if (penScore != null && penScore.size == 2) {
                    match.teams!![0].isWin = penScore[0] > penScore[1] && match.isFinished
                    match.teams!![1].isWin = penScore[1] > penScore[0] && match.isFinished
                }
            }
            match.cpuCanBeSubscribed = MatchOverallStatus.canBeSubscribed(match.overallStatus)
            match.cpuShowOdds = OddsVisibility.shouldShowOdds(sport, match)
            match.cpuHomeTeam = TeamOrderHelper.getTeam(match, TeamEnum.HOME, sport)
            match.cpuAwayTeam = TeamOrderHelper.getTeam(match, TeamEnum.AWAY, sport)
            match.cpuHomeName = TeamOrderHelper.getTeamName2(match, TeamEnum.HOME, sport)
            match.cpuAwayName = TeamOrderHelper.getTeamName2(match, TeamEnum.AWAY, sport)
            match.cpuHomeIndex = TeamOrderHelper.getAwayIndex(sport)
            match.cpuAwayIndex = TeamOrderHelper.getHomeIndex(sport)
            match.cpuNotes = match.getNotes()
            val status = MatchStatus.fromId(match.status)
            // Only the finished-after-extra-time and finished-after-penalties statuses get a
            // label, with ice hockey using its own penalties text. All other statuses get an empty
            // string.
            match.cpuGreenMainStatus = when (status) {
                MatchStatus.FINISHED_AFTER_EXTRA_TIME_STATUS -> App.instance.getString(2131952352)
                MatchStatus.FINISHED_AFTER_PENALTIES_STATUS -> when (sport) {
                    Sport.ICE_HOCKEY -> App.instance.getString(2131952361)
                    else -> App.instance.getString(2131952353)
                }
                else -> ""
            }
            // The aggregate label is set only when the first series entry has a non-empty winner.
            match.cpuGreenAggStatus = if (match.series != null &&
                match.series!!.isNotEmpty() &&
                !match.series!![0].winner.isNullOrEmpty()
            ) App.instance.getString(2131952345) else ""
            match.isSet = true
        }
        // These lines run on every call, outside the isSet guard, so the flags follow the bet slip
        // as it changes. A missing odds entry passes a null id.
        match.cpuOdds1HasId = BetSlipManager.containsBetId(match.odds?.values?.getOrNull(0)?.valueId)
        match.cpuOdds2HasId = BetSlipManager.containsBetId(match.odds?.values?.getOrNull(1)?.valueId)
        match.cpuOdds3HasId = BetSlipManager.containsBetId(match.odds?.values?.getOrNull(2)?.valueId)
    }

    fun buildStageItems(sport: Sport, stages: ArrayList<Stage>?, activeFragmentEnum: ActiveFragmentEnum): ArrayList<AdapterScoreItem> {
        val result = ArrayList<AdapterScoreItem>()
        // Null or empty input returns an empty list without sorting.
        if (stages.isNullOrEmpty()) return result
        try {
            // Only these three fragments sort, and sortWith reorders the caller's stages list in
            // place.
            val sortByCountryAndSport = activeFragmentEnum == ActiveFragmentEnum.SCORES ||
                activeFragmentEnum == ActiveFragmentEnum.LIVE ||
                activeFragmentEnum == ActiveFragmentEnum.UPCOMING
            if (sortByCountryAndSport) {
                val userCountryCode = DateUtils.getCountryCode2()
                stages.sortWith(CompositeComparator(0, StageSportComparator(sport, 0), userCountryCode))
            }
            for (stage in stages) {
                // Stages with null or empty matches are skipped, so no stage header appears
                // without matches under it.
                val matches = stage.matches ?: continue
                if (matches.isEmpty()) continue
                result.add(AdapterScoreItem(ViewType.VIEW_TYPE_STAGE, stage, null, null))
                // use a for statement instead of forEach loop
                for (i in matches.indices) {
                    val match = matches[i]
                    result.add(createMatchItem(sport, match))
                }
                // Flags the stage's last match before the divider, and addDivider then flags the
                // same match again through the last item.
                if (result.isNotEmpty()) matches.last().isLastItemInList = true
                addDivider(result)
            }
        } catch (e: Exception) {
            // Any exception stops building, and the items added so far are returned.
            Log.e("exception", e.message, e)
        }
        return result
    }

    fun buildFavouriteItems(sport: Sport, stages: ArrayList<Stage>?, activeFragmentEnum: ActiveFragmentEnum): ArrayList<AdapterScoreItem> {
        val result = ArrayList<AdapterScoreItem>()
        try {
            // Only the favourite games fragment regroups by date; every other fragment gets stage
            // grouping from buildStageItems.
            when (activeFragmentEnum) {
                ActiveFragmentEnum.FAVOURITES_GAMES -> {
                    val matches = ArrayList<Match>()
                    // get matches from stages
                    for (stage in stages!!) {
                        val stageMatches = stage.matches
                        if (stageMatches.isNullOrEmpty()) continue
                        for (i in stageMatches.indices) {
                            val match = stageMatches[i]
                            if (match.isValid()) matches.add(match)
                        }
                    }
                    // sort matches before grouping
                    matches.sortWith(SelectorComparator(0, SwitchComparatorFunction(0)))
                    var lastDate: String? = ""
                    for (match in matches) {
                        // in favourites we use only valid matches
                        if (match.isValid()) {
                            // group by date
                            val date = DateUtils.formatLongDate(match.start)
                            if (date != lastDate) {
                                // Before each new date header, the previous group gets its divider
                                // and its last match is flagged.
                                addDivider(result)
                                result.add(AdapterScoreItem(ViewType.VIEW_TYPE_DATE, null, null, date)) // add header to items
                                lastDate = date
                            }
                            result.add(createMatchItem(sport, match))
                        } else Exceptions.reportInvalidMatch(sport, match.id)
                    }
                    // Closes the final group with a divider only when the list ends in a match.
                    if (result.isNotEmpty() && result.last().match != null) addDivider(result)
                }
                else -> return buildStageItems(sport, stages, activeFragmentEnum)
            }
        } catch (e: Exception) {
            Log.e("exception", e.message, e)
        }
        return result
    }

    fun buildFilteredItems(sport: Sport, matches: ArrayList<Match>, useStartDateForHeaders: Boolean, groupByStage: Boolean): ArrayList<AdapterScoreItem> {
        val result = ArrayList<AdapterScoreItem>()
        // Empty input skips all work and returns an empty list.
        if (!matches.isEmpty()) {
            val calendar = Calendar.getInstance(LocaleHelper.locale)
            calendar.timeInMillis = System.currentTimeMillis()
            val sdf = SimpleDateFormat("yyyyMMddHHmmss", LocaleHelper.locale)
            // The yyyyMMddHHmmss text becomes a 14-digit number whose order matches time order,
            // and isUpcoming receives it for its comparison.
            val currentDateNumeric = sdf.format(calendar.time).toLong()
            var lastMainSeparator: String? = ""
            var lastSecondarySeparator = 0
            for (j in matches.indices) {
                val match = matches[j]
                // apply upcoming filter if needed
                if (useStartDateForHeaders && !match.isUpcoming(currentDateNumeric)) {
                    // skip items not upcoming if selected
                    continue
                }
                // only valid matches are used
                if (match.isValid()) {
                    // With stage grouping, a header is made whenever the stage id or the
                    // highlighted value changes from the previous valid match. Stage ids A, A, B
                    // give two headers, and A followed by A with a changed highlighted value gives
                    // a second A header.
                    if (groupByStage) {
                        // group by stage
                        val mainSeparator = match.stageId
                        val secondarySeparator = match.highlighted
                        if (mainSeparator != lastMainSeparator || secondarySeparator != lastSecondarySeparator) {
                            addDivider(result)
                            val stage = Stage()
                            // The header Stage is built from the match's own country and stage
                            // fields. Each of these fields must be non-null, and this method has
                            // no catch.
                            stage.categoryId = match.countryId!!
                            stage.categoryName = match.countryName!!
                            stage.stageId = match.stageId!!
                            stage.stageName = match.stageName!!
                            stage.highlighted = match.highlighted
                            result.add(AdapterScoreItem(ViewType.VIEW_TYPE_STAGE, stage, null, null)) // add header to items
                            lastMainSeparator = mainSeparator!!
                            lastSecondarySeparator = secondarySeparator
                        }
                    } else {
                        // group by date
                        val date = DateUtils.formatLongDate(match.start)
                        // Date grouping reuses lastMainSeparator to hold the last date, and a
                        // header is added whenever the formatted start date changes.
                        if (date != lastMainSeparator) {
                            addDivider(result)
                            result.add(AdapterScoreItem(ViewType.VIEW_TYPE_DATE, null, null, date)) // add header to items
                            lastMainSeparator = date
                        }
                    }
                    result.add(createMatchItem(sport, match))
                } else Exceptions.reportInvalidMatch(sport, match.id)
            }
        }
        // Ends the last group with a divider only when the final item is a match.
        if (result.isNotEmpty() && result.last().match != null) addDivider(result)
        return result
    }
}
