/*
 * Holds one match as parsed from the API by Gson, plus fields set later in memory, and answers
 * display questions from that raw data. Every status helper goes through getMatchOverallStatus,
 * which maps the overallStatus integer with MatchOverallStatus.fromId. The score helpers read
 * fixed two-entry arrays indexed by side. The team helpers handle a teams list of either two
 * entries, or four with both home entries before both away entries. The cricket helpers read the
 * last entry of innings for the current batsmen and bowler. The equals and hashCode overrides
 * bring body-declared fields into equality, so mutable view flags count as well.
 */
package com.taltanix.bw.data.models.api.main

import com.google.gson.annotations.SerializedName
import annotations.ApiStatusMarker
import android.content.Context
import com.taltanix.bw.R
import com.taltanix.bw.data.models.Comment
import com.taltanix.bw.data.models.Incident
import com.taltanix.bw.data.models.LineUp
import com.taltanix.bw.data.models.PlayByPlay
import com.taltanix.bw.data.models.Referee
import com.taltanix.bw.data.models.api.main.shared.Highlights
import com.taltanix.bw.data.models.api.main.shared.Opid
import com.taltanix.bw.data.models.api.main.tvchannel.Broadcast
import com.taltanix.bw.data.models.lantetix.LanteTixMarkets
import com.taltanix.bw.data.models.child.BoxScore
import com.taltanix.bw.data.models.child.GameLeaders
import com.taltanix.bw.data.models.child.Note
import com.taltanix.bw.data.models.child.Series
import com.taltanix.bw.data.models.child.Set
import com.taltanix.bw.data.models.widget.WidgetH2H
import com.taltanix.bw.data.models.widget.WidgetSeasonStats
import com.taltanix.bw.data.models.widget.WidgetTopScorers
import com.taltanix.bw.data.models.widget.WinOddsProbability
import com.taltanix.bw.root.data.models.stats.MatchScopeStats
import com.taltanix.bw.root.data.models.stats.MatchStats
import com.taltanix.bw.root.data.models.stats.MultiStats
import com.taltanix.bw.root.data.models.widget.OptaProvider
import com.mivenix.favourites.data.enums.MatchTypeEnum
import com.mivenix.favourites.data.enums.ParticipantKindEnum
import com.mivenix.favourites.data.enums.match.MatchOverallStatus
import com.mivenix.favourites.data.enums.match.MatchStatus
import com.mivenix.favourites.data.models.base.child.Batsman
import com.mivenix.favourites.data.models.base.child.Bowler
import com.mivenix.favourites.data.models.base.child.FantasyTip
import com.mivenix.favourites.data.models.base.child.Form
import com.mivenix.favourites.data.models.base.child.LeagueTable
import com.mivenix.favourites.data.models.base.child.ManOfMatch
import com.mivenix.favourites.data.models.base.child.Toss
import com.mivenix.favourites.data.models.base.child.Venue
import com.mivenix.favourites.data.models.base.parent.Inning
import com.mivenix.odds.data.models.ApiOddsRow
import utils.TimeUtils

data class Match(
        @SerializedName("id") var id: String? = null,

        @SerializedName("teams") var teams: List<Team>? = null,

        @SerializedName("st_id") var stageId: String? = null,
        @SerializedName("st_name") var stageName: String? = null,

        @SerializedName("c_id") var countryId: String? = null,
        @SerializedName("c_name") var countryName: String? = null,

        @SerializedName("s_id") var sportId: Int? = null,
        @SerializedName("s_code") var sportCode: String? = null,

        @SerializedName("status") var status: Int = 0,
        @SerializedName("o_status") var overallStatus: Int = 0,

        @SerializedName("broadcasts")
        var broadcasts: List<Broadcast>? = null,

        @SerializedName("highlights")
        var highLights: Highlights? = null
) {
    /**
     * Defaults to an empty string, so callers get "" rather than null when the key is missing.
     */
    @SerializedName("c_code") var countryCode: String = ""
    @SerializedName("pid") var pid: Int? = null
    @SerializedName("season") var season: String = ""
    /**
     * Read back unchanged through cricketStatus.
     */
    @SerializedName("status_txt") var statusTxt1: String = ""
    @SerializedName("status_txt_2") var statusTxt2: String = ""
    @SerializedName("status_txt_3") var statusTxt3: String = ""

    @SerializedName("highlighted") var highlighted: Int = 0

    /**
     * Kept as text. isUpcoming and isResult parse it with toLong, and isMatchToday passes it
     * through TimeUtils.toMillis. The default "0" parses to 0.
     */
    @SerializedName("start") var start: String = "0"

    /* SCORE */
    @SerializedName("score") var score: ArrayList<Int>? = null
    /**
     * Nested lists, one inner list per entry, with no size check in this class.
     */
    @SerializedName("inning_scores") var scoreInning: ArrayList<ArrayList<Int>>? = null
    /**
     * The period and quarter score lists below are each read by a matching getSafeScore helper.
     * That helper returns a value only when the list has exactly two entries.
     */
    @SerializedName("1p_score") var scoreP1: ArrayList<Int>? = null
    @SerializedName("2p_score") var scoreP2: ArrayList<Int>? = null
    @SerializedName("3p_score") var scoreP3: ArrayList<Int>? = null
    @SerializedName("1q_score") var scoreQ1: ArrayList<Int>? = null
    @SerializedName("2q_score") var scoreQ2: ArrayList<Int>? = null
    @SerializedName("3q_score") var scoreQ3: ArrayList<Int>? = null
    @SerializedName("4q_score") var scoreQ4: ArrayList<Int>? = null
    /**
     * Read through getSafeScoreOverTime under the same two-entry rule as the other score lists.
     */
    @SerializedName("o_score") var scoreOverTime: ArrayList<Int>? = null

    @SerializedName("boxscore") var boxScore: BoxScore? = null

    @SerializedName("gl") var gl: GameLeaders? = null

    /**
     * Scores kept as strings rather than integers, and returned as they are by getCricketScore.
     */
    @SerializedName("com_score") var comScore: ArrayList<String>? = null
    @SerializedName("pen_score") var penScore: ArrayList<Int>? = null
    @SerializedName("series") var series: List<Series>? = null

    @SerializedName("ht_score") var halfTimeScore: ArrayList<Int>? = null
    @SerializedName("ft_score") var fullTimeScore: ArrayList<Int>? = null

    /**
     * Starts as an empty list rather than null, so isStats can call isNotEmpty without a null
     * check.
     */
    @ApiStatusMarker
    @SerializedName("stats") var stats: ArrayList<MatchStats> = ArrayList()
    @SerializedName("estats") var estats: MultiStats? = null
    @SerializedName("stats_by_scope") var statsByScope: List<MatchScopeStats>? = null

    @SerializedName("venue") var venue: Venue? = null

    /**
     * Integer flag. Unlike hasLineUps and hasComments, this class never reads it.
     */
    @SerializedName("has_incs") var hasIncident: Int = 0

    var incident: ArrayList<Incident> = ArrayList()

    @SerializedName("has_subs") var hasSubstitute: Int = 0

    var substitute: ArrayList<Incident> = ArrayList()

    /**
     * isLineUps needs this flag to be exactly 1 and lineupList to be non-empty.
     */
    @SerializedName("has_lineups") var hasLineUps: Int = 0

    @SerializedName("lineup") var lineupList: ArrayList<LineUp> = ArrayList()

    @SerializedName("lineup_ok") var lineupOk: Int = 0

    @SerializedName("forms") var forms: ArrayList<Form>? = null

    @SerializedName("lte") var lte: ArrayList<LeagueTable>? = null

    /**
     * isComments needs this flag to be exactly 1 and comments to be non-empty.
     */
    @SerializedName("has_comms") var hasComments: Int = 0

    @SerializedName("comms") var comments: ArrayList<Comment> = ArrayList()
    @SerializedName("res_comm") var comment: String? = null

    @SerializedName("toss") var toss: Toss? = null

    @SerializedName("crr") var crr: String? = null
    @SerializedName("on_bat") var activeTeam: Int? = null

    @SerializedName("format") var matchType: String? = null

    @SerializedName("order") var order: String? = null

    @SerializedName("man_of_match") var manOfMatch: ManOfMatch? = null

    @SerializedName("fantasy_tips") var fantasyTips: ArrayList<FantasyTip>? = null

    @SerializedName("refs") var referees: ArrayList<Referee> = ArrayList()

    /**
     * hasOdds only checks this for null. isOddsInDetails, isOddsInList and hasDraw also look at
     * its values.
     */
    @SerializedName("odds") var odds: ApiOddsRow? = null

    @SerializedName("woddsprob")
    var winOddsProbability: WinOddsProbability? = null

    /**
     * Read as a side index: 0 makes isHomeWin true, 1 makes isAwayWin true. Any other value,
     * including null, makes hasWin false.
     */
    @SerializedName("win")
    var win: Int? = null

    @SerializedName("sets")
    var sets: List<Set>? = null

    @SerializedName("game_score")
    var gameScore: List<String>? = null

    @ApiStatusMarker
    @SerializedName("on_serve")
    var onServe: Int? = null

    @SerializedName("in_possession")
    var inPossession: Int? = null

    @SerializedName("innings")
    var innings: List<Inning>? = null

    /**
     * Searched by commentingId for the entry whose pid matches.
     */
    @SerializedName("opids")
    var opids: List<Opid>? = null

    /**
     * hasOptaWidget only checks that provider6 on this object is non-null.
     */
    @SerializedName("lt_widgets")
    var optaProvider: OptaProvider? = null

    /**
     * Inverted flag. isTable is true only when this is 0, so the default of 1 reports no table
     * until a caller sets it.
     */
    var noTable: Int = 1

    /**
     * Same inverted rule, read by hasTopScorers. The default of 1 means no top scorers.
     */
    var noScorers: Int = 1

    @SerializedName("wh2h")
    var wh2h: WidgetH2H? = null

    @SerializedName("wstats")
    var wSeasonStats: WidgetSeasonStats? = null

    @SerializedName("wtops")
    var wtops: WidgetTopScorers? = null

    @SerializedName("play_by_play")
    var playByPlay: ArrayList<PlayByPlay>? = null

    @SerializedName("notes")
    var notes: ArrayList<Note>? = null

    @SerializedName("markets")
    var markets: LanteTixMarkets? = null

    /**
     * The three Boolean flags below are set in memory only. equals compares them, so toggling
     * isFavourite or isLastItemInList makes an otherwise identical match unequal.
     */
    var isSet: Boolean = false

    var isFavourite: Boolean = false

    var isLastItemInList: Boolean = false

    /**
     * A nested H2H value with an optional drawable id and text. It is part of equals and hashCode.
     */
    var h2h: H2H = H2H()

    /* CPU data */
    var cpuCanBeSubscribed: Boolean? = null
    /**
     * The nullable fields in this group are not read anywhere in this class. equals and hashCode
     * still include most of them.
     */
    var cpuShowOdds: Boolean? = null
    var cpuHomeTeam: Team? = null
    var cpuAwayTeam: Team? = null
    var cpuHomeIndex: Int? = null
    var cpuAwayIndex: Int? = null
    var cpuHomeName: String? = null
    var cpuAwayName: String? = null
    var cpuNotes: String? = null
    var cpuGreenMainStatus: String? = null
    var cpuGreenAggStatus: String? = null
    var cpuOdds1HasId: Boolean? = null
    var cpuOdds2HasId: Boolean? = null
    var cpuOdds3HasId: Boolean? = null

    /**
     * Identity check first, then a type check, then field-by-field comparison that returns false
     * at the first mismatch. Because every field is a var, two matches that were equal can stop
     * being equal after any setter runs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Match) return false
        if (id != other.id) return false
        if (teams != other.teams) return false
        if (stageId != other.stageId) return false
        if (stageName != other.stageName) return false
        if (countryId != other.countryId) return false
        if (countryName != other.countryName) return false
        if (sportId != other.sportId) return false
        if (sportCode != other.sportCode) return false
        if (status != other.status) return false
        if (overallStatus != other.overallStatus) return false
        if (countryCode != other.countryCode) return false
        if (pid != other.pid) return false
        if (season != other.season) return false
        if (statusTxt1 != other.statusTxt1) return false
        if (statusTxt2 != other.statusTxt2) return false
        if (statusTxt3 != other.statusTxt3) return false
        if (highlighted != other.highlighted) return false
        if (start != other.start) return false
        if (score != other.score) return false
        if (scoreInning != other.scoreInning) return false
        if (scoreP1 != other.scoreP1) return false
        if (scoreP2 != other.scoreP2) return false
        if (scoreP3 != other.scoreP3) return false
        if (scoreQ1 != other.scoreQ1) return false
        if (scoreQ2 != other.scoreQ2) return false
        if (scoreQ3 != other.scoreQ3) return false
        if (scoreQ4 != other.scoreQ4) return false
        if (scoreOverTime != other.scoreOverTime) return false
        if (boxScore != other.boxScore) return false
        if (gl != other.gl) return false
        if (comScore != other.comScore) return false
        if (penScore != other.penScore) return false
        if (series != other.series) return false
        if (halfTimeScore != other.halfTimeScore) return false
        if (fullTimeScore != other.fullTimeScore) return false
        if (stats != other.stats) return false
        if (estats != other.estats) return false
        if (statsByScope != other.statsByScope) return false
        if (venue != other.venue) return false
        if (hasIncident != other.hasIncident) return false
        if (incident != other.incident) return false
        if (hasSubstitute != other.hasSubstitute) return false
        if (substitute != other.substitute) return false
        if (hasLineUps != other.hasLineUps) return false
        if (lineupList != other.lineupList) return false
        if (lineupOk != other.lineupOk) return false
        if (forms != other.forms) return false
        if (lte != other.lte) return false
        if (hasComments != other.hasComments) return false
        if (comments != other.comments) return false
        if (comment != other.comment) return false
        if (toss != other.toss) return false
        if (crr != other.crr) return false
        if (activeTeam != other.activeTeam) return false
        if (matchType != other.matchType) return false
        if (order != other.order) return false
        if (manOfMatch != other.manOfMatch) return false
        if (fantasyTips != other.fantasyTips) return false
        if (referees != other.referees) return false
        if (odds != other.odds) return false
        if (winOddsProbability != other.winOddsProbability) return false
        if (win != other.win) return false
        if (sets != other.sets) return false
        if (gameScore != other.gameScore) return false
        if (onServe != other.onServe) return false
        if (inPossession != other.inPossession) return false
        if (innings != other.innings) return false
        if (optaProvider != other.optaProvider) return false
        if (wh2h != other.wh2h) return false
        if (wSeasonStats != other.wSeasonStats) return false
        if (wtops != other.wtops) return false
        if (playByPlay != other.playByPlay) return false
        if (notes != other.notes) return false
        if (markets != other.markets) return false
        if (isSet != other.isSet) return false
        if (isFavourite != other.isFavourite) return false
        if (noTable != other.noTable) return false
        if (noScorers != other.noScorers) return false
        if (isLastItemInList != other.isLastItemInList) return false
        if (h2h != other.h2h) return false
        if (cpuCanBeSubscribed != other.cpuCanBeSubscribed) return false
        if (cpuShowOdds != other.cpuShowOdds) return false
        if (cpuHomeTeam != other.cpuHomeTeam) return false
        if (cpuAwayTeam != other.cpuAwayTeam) return false
        if (cpuHomeIndex != other.cpuHomeIndex) return false
        if (cpuAwayIndex != other.cpuAwayIndex) return false
        if (cpuNotes != other.cpuNotes) return false
        if (cpuGreenMainStatus != other.cpuGreenMainStatus) return false
        if (cpuGreenAggStatus != other.cpuGreenAggStatus) return false
        if (cpuOdds1HasId != other.cpuOdds1HasId) return false
        if (cpuOdds2HasId != other.cpuOdds2HasId) return false
        if (cpuOdds3HasId != other.cpuOdds3HasId) return false
        return true
    }

    /**
     * Mixes in the same fields equals compares, in the same order, with the usual multiply-by-31
     * scheme. A null nullable field adds 0, and a nullable Int adds its own value. For example, if
     * id is null and teams hashes to 5, result is 0 after the first step and 31*0+5=5 after the
     * second. The hash changes whenever any of these vars changes, so a Match must not be mutated
     * while it sits in a hash-based set or map.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (teams?.hashCode() ?: 0)
        result = 31 * result + (stageId?.hashCode() ?: 0)
        result = 31 * result + (stageName?.hashCode() ?: 0)
        result = 31 * result + (countryId?.hashCode() ?: 0)
        result = 31 * result + (countryName?.hashCode() ?: 0)
        result = 31 * result + (sportId ?: 0)
        result = 31 * result + (sportCode?.hashCode() ?: 0)
        result = 31 * result + status
        result = 31 * result + overallStatus
        result = 31 * result + countryCode.hashCode()
        result = 31 * result + (pid ?: 0)
        result = 31 * result + season.hashCode()
        result = 31 * result + statusTxt1.hashCode()
        result = 31 * result + statusTxt2.hashCode()
        result = 31 * result + statusTxt3.hashCode()
        result = 31 * result + highlighted
        result = 31 * result + start.hashCode()
        result = 31 * result + (score?.hashCode() ?: 0)
        result = 31 * result + (scoreInning?.hashCode() ?: 0)
        result = 31 * result + (scoreP1?.hashCode() ?: 0)
        result = 31 * result + (scoreP2?.hashCode() ?: 0)
        result = 31 * result + (scoreP3?.hashCode() ?: 0)
        result = 31 * result + (scoreQ1?.hashCode() ?: 0)
        result = 31 * result + (scoreQ2?.hashCode() ?: 0)
        result = 31 * result + (scoreQ3?.hashCode() ?: 0)
        result = 31 * result + (scoreQ4?.hashCode() ?: 0)
        result = 31 * result + (scoreOverTime?.hashCode() ?: 0)
        result = 31 * result + (boxScore?.hashCode() ?: 0)
        result = 31 * result + (gl?.hashCode() ?: 0)
        result = 31 * result + (comScore?.hashCode() ?: 0)
        result = 31 * result + (penScore?.hashCode() ?: 0)
        result = 31 * result + (series?.hashCode() ?: 0)
        result = 31 * result + (halfTimeScore?.hashCode() ?: 0)
        result = 31 * result + (fullTimeScore?.hashCode() ?: 0)
        result = 31 * result + stats.hashCode()
        result = 31 * result + (estats?.hashCode() ?: 0)
        result = 31 * result + (statsByScope?.hashCode() ?: 0)
        result = 31 * result + (venue?.hashCode() ?: 0)
        result = 31 * result + hasIncident
        result = 31 * result + incident.hashCode()
        result = 31 * result + hasSubstitute
        result = 31 * result + substitute.hashCode()
        result = 31 * result + hasLineUps
        result = 31 * result + lineupList.hashCode()
        result = 31 * result + lineupOk
        result = 31 * result + (forms?.hashCode() ?: 0)
        result = 31 * result + (lte?.hashCode() ?: 0)
        result = 31 * result + hasComments
        result = 31 * result + comments.hashCode()
        result = 31 * result + (comment?.hashCode() ?: 0)
        result = 31 * result + (toss?.hashCode() ?: 0)
        result = 31 * result + (crr?.hashCode() ?: 0)
        result = 31 * result + (activeTeam ?: 0)
        result = 31 * result + (matchType?.hashCode() ?: 0)
        result = 31 * result + (order?.hashCode() ?: 0)
        result = 31 * result + (manOfMatch?.hashCode() ?: 0)
        result = 31 * result + (fantasyTips?.hashCode() ?: 0)
        result = 31 * result + referees.hashCode()
        result = 31 * result + (odds?.hashCode() ?: 0)
        result = 31 * result + (winOddsProbability?.hashCode() ?: 0)
        result = 31 * result + (win ?: 0)
        result = 31 * result + (sets?.hashCode() ?: 0)
        result = 31 * result + (gameScore?.hashCode() ?: 0)
        result = 31 * result + (onServe ?: 0)
        result = 31 * result + (inPossession ?: 0)
        result = 31 * result + (innings?.hashCode() ?: 0)
        result = 31 * result + (optaProvider?.hashCode() ?: 0)
        result = 31 * result + (wh2h?.hashCode() ?: 0)
        result = 31 * result + (wSeasonStats?.hashCode() ?: 0)
        result = 31 * result + (wtops?.hashCode() ?: 0)
        result = 31 * result + (playByPlay?.hashCode() ?: 0)
        result = 31 * result + (notes?.hashCode() ?: 0)
        result = 31 * result + (markets?.hashCode() ?: 0)
        result = 31 * result + isSet.hashCode()
        result = 31 * result + isFavourite.hashCode()
        result = 31 * result + noTable
        result = 31 * result + noScorers
        result = 31 * result + isLastItemInList.hashCode()
        result = 31 * result + h2h.hashCode()
        result = 31 * result + (cpuCanBeSubscribed?.hashCode() ?: 0)
        result = 31 * result + (cpuShowOdds?.hashCode() ?: 0)
        result = 31 * result + (cpuHomeTeam?.hashCode() ?: 0)
        result = 31 * result + (cpuAwayTeam?.hashCode() ?: 0)
        result = 31 * result + (cpuHomeIndex ?: 0)
        result = 31 * result + (cpuAwayIndex ?: 0)
        result = 31 * result + (cpuNotes?.hashCode() ?: 0)
        result = 31 * result + (cpuGreenMainStatus?.hashCode() ?: 0)
        result = 31 * result + (cpuGreenAggStatus?.hashCode() ?: 0)
        result = 31 * result + (cpuOdds1HasId?.hashCode() ?: 0)
        result = 31 * result + (cpuOdds2HasId?.hashCode() ?: 0)
        result = 31 * result + (cpuOdds3HasId?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares the day of the current time with the day of start, both as computed by
     * TimeUtils.getDay.
     */
    private fun isMatchToday(): Boolean {
        return TimeUtils.getDay(System.currentTimeMillis()) == TimeUtils.getDay(TimeUtils.toMillis(start))
    }

    /**
     * Voting is blocked for every status other than NOT_STARTED, so postponed, live and finished
     * matches all return true.
     */
    fun blockPredictionVote(): Boolean {
        return getMatchOverallStatus() != MatchOverallStatus.NOT_STARTED
    }

    // The opid with pid 11 carries the commenting id
    val commentingId: String?
        get() {
            return opids?.find { it.pid == 11 }?.id
        }

    /**
     * Joins the text of each note with a newline and no trailing separator. For example, notes "A"
     * and "B" give "A\nB". A null or empty list gives null rather than an empty string.
     */
    fun getNotes(): String? {
        return if (notes?.isNotEmpty() == true) {
            val stringBuilder = StringBuilder()

            // The !! is reached only after the isNotEmpty check above has passed.
            notes!!.forEach {
                // The first note is appended without a leading newline. Later notes get one in
                // front.
                if (stringBuilder.isEmpty())
                    stringBuilder.append("${it.text}")
                else
                    stringBuilder.append("\n${it.text}")
            }

            stringBuilder.toString()
        } else {
            null
        }
    }

    /**
     * Decided entirely by MatchTypeEnum.isMultiDay on the raw format string.
     */
    val isMultiDay: Boolean
        get() = MatchTypeEnum.isMultiDay(matchType)

    /**
     * Maps the detailed status integer. The other helpers use getMatchOverallStatus instead.
     */
    fun getMatchStatus(): MatchStatus {
        return MatchStatus.fromId(status)
    }

    /**
     * Every overall-status predicate in this class goes through this mapping.
     */
    fun getMatchOverallStatus(): MatchOverallStatus {
        return MatchOverallStatus.fromId(overallStatus)
    }

    /**
     * True for any status other than FINISHED and IN_PROGRESS, so NOT_STARTED, POSTPONED and
     * INTERRUPTED all count.
     */
    val isNotLiveOrFinished: Boolean
        get() = getMatchOverallStatus() != MatchOverallStatus.FINISHED && getMatchOverallStatus() != MatchOverallStatus.IN_PROGRESS

    val isLive: Boolean
        get() = getMatchOverallStatus() == MatchOverallStatus.IN_PROGRESS

    val isFinished: Boolean
        get() = getMatchOverallStatus() == MatchOverallStatus.FINISHED

    val isInterrupted: Boolean
        get() = getMatchOverallStatus() == MatchOverallStatus.INTERRUPTED

    /**
     * && binds tighter than ||, so the start-time test applies only to POSTPONED. IN_PROGRESS and
     * NOT_STARTED are always upcoming. A postponed match with start "5000" is upcoming at now=4000
     * and not at now=6000.
     */
    fun isUpcoming(now: Long): Boolean =
            getMatchOverallStatus() == MatchOverallStatus.IN_PROGRESS
                    || getMatchOverallStatus() == MatchOverallStatus.NOT_STARTED
                    || getMatchOverallStatus() == MatchOverallStatus.POSTPONED && now < start.toLong()

    /**
     * The counterpart of isUpcoming: FINISHED always counts, and POSTPONED counts only once now is
     * strictly after start. At now equal to start, a postponed match is neither upcoming nor a
     * result.
     */
    fun isResult(now: Long): Boolean =
            getMatchOverallStatus() == MatchOverallStatus.FINISHED
                    || getMatchOverallStatus() == MatchOverallStatus.POSTPONED && now > start.toLong()

    /**
     * Accepts only two or four entries. Any other size, null or empty fails at once.
     */
    fun isValid(): Boolean {
        if (teams.isNullOrEmpty() || (teams?.size != 2 && teams?.size != 4)) return false

        // Checks only the first two entries, whatever the size. With four entries these are both
        // home-side entries, so the away entries are not checked.
        return teams!![0].teamId != null && teams!![1].teamId != null && teams!![0].teamName != null && teams!![1].teamName != null
    }

    fun showWidget(): Boolean {
        return getMatchOverallStatus() == MatchOverallStatus.IN_PROGRESS
    }

    /**
     * For example, win=1 gives true and win=2 or null gives false.
     */
    fun hasWin(): Boolean {
        return win == 0 || win == 1
    }

    fun hasNotes(): Boolean {
        return notes?.isNotEmpty() == true
    }

    /**
     * Follows the inverted noScorers flag: only 0 means scorers are shown.
     */
    fun hasTopScorers(): Boolean {
        return noScorers == 0
    }

    fun hasPitchReport(): Boolean {
        return venue?.hasPitchReport() == true
    }

    /**
     * Looks only at provider6. Other providers on optaProvider do not count.
     */
    fun hasOptaWidget(): Boolean {
        return optaProvider?.provider6 != null
    }

    fun hasOdds(): Boolean = odds != null

    /**
     * Tests the raw overallStatus integer directly instead of going through MatchOverallStatus.
     */
    fun hasScore(): Boolean = overallStatus == 1 || overallStatus == 2

    @ApiStatusMarker
    fun isHomeWin(): Boolean = win == 0

    @ApiStatusMarker
    fun isAwayWin(): Boolean = win == 1

    /**
     * Shows a score for live, finished and interrupted matches. NOT_STARTED and POSTPONED show
     * none.
     */
    fun showScore(): Boolean {
        return getMatchOverallStatus() == MatchOverallStatus.IN_PROGRESS
                || getMatchOverallStatus() == MatchOverallStatus.FINISHED
                || getMatchOverallStatus() == MatchOverallStatus.INTERRUPTED
    }

    fun hasDraw(): Boolean {
        // The local odds shadows the property, so the later read uses this non-null copy.
        val odds = odds ?: return false
        // True only when the odds carry more than two values, for example three.
        return odds.values!!.size > 2
    }

    /**
     * Either a non-empty stats list or any non-null estats object is enough.
     */
    fun isStats(): Boolean = stats.isNotEmpty() || estats != null

    /**
     * Both conditions are needed: the flag alone with an empty list gives false.
     */
    fun isLineUps(): Boolean = hasLineUps == 1 && lineupList.isNotEmpty()

    fun isComments(): Boolean = hasComments == 1 && comments.isNotEmpty()

    fun isTable(): Boolean = noTable == 0

    fun hasBoxScore(): Boolean = boxScore != null

    /**
     * Only requires the odds values to be present, whatever the match status.
     */
    fun isOddsInDetails(): Boolean = odds?.values != null

    /**
     * Same values check as isOddsInDetails, limited further to NOT_STARTED and IN_PROGRESS
     * matches.
     */
    fun isOddsInList(): Boolean {
        val isListPage = getMatchOverallStatus() == MatchOverallStatus.NOT_STARTED
                || getMatchOverallStatus() == MatchOverallStatus.IN_PROGRESS

        return odds?.values != null && isListPage
    }

    fun isStatsByScope(): Boolean {
        return statsByScope?.isNotEmpty() == true
    }

    fun isFantasyTipsAvailable(): Boolean {
        return fantasyTips?.isNotEmpty() == true
    }

    fun hasPlayByPlay(): Boolean {
        return playByPlay?.isNotEmpty() == true
    }

    /**
     * True if at least one inning reports commentary. A null innings list gives false.
     */
    fun isCommentary(): Boolean {
        return innings?.any { it.hasCommentary() } == true
    }

    /**
     * Looks only at the first inning. A later inning with batsmen or bowlers does not count.
     */
    fun isScorecard(): Boolean {
        val innings = innings
        if (innings.isNullOrEmpty()) return false

        // Either batsmen or bowlers being non-null is enough, even if the list is empty.
        return innings[0].batsmen != null || innings[0].bowlers != null
    }

    /**
     * Returns the short name of the team batting in the given inning, found by comparing its id
     * with the first two teams, ignoring case. Returns "" when the index is past the end, teams is
     * empty, or neither id matches.
     */
    fun getActiveInningTeam(inningIndex: Int): String {
        val innings = innings ?: return ""
        if (innings.size <= inningIndex || teams.isNullOrEmpty()) return ""

        // The bounds check above has passed, so this index is in range.
        val inningTeamId: String = innings[inningIndex].battingTeamId!!

        // Only entries 0 and 1 are compared, so with four teams entries 2 and 3 can never match.
        return if (teams!![0].teamId!!.equals(inningTeamId, true))
            teams!![0].teamNameShort!!
        else if (teams!![1].teamId!!.equals(inningTeamId, true))
            teams!![1].teamNameShort!!
        else
            ""
    }

    /**
     * Returns the string score for side 0 or 1. For example, ["120/4", "98/10"] with index 1 gives
     * "98/10". A list of any other size, or an index of 2 or more, gives null.
     */
    fun getCricketScore(inningIndex: Int): String? {
        val comScore = comScore ?: return null
        // The size must be exactly 2: a three-entry list gives null even for index 0.
        return if (comScore.size == 2 && inningIndex < 2) comScore[inningIndex] else null
    }

    /**
     * The same two-entry rule as getCricketScore, but the Int is turned into a String. For
     * example, [2, 1] with index 0 gives "2".
     */
    fun getSafeScore(inningIndex: Int): String? {
        val score = score ?: return null
        return if (score.size == 2 && inningIndex < 2) score[inningIndex].toString() else null
    }

    fun getSafePenaltyScore(inningIndex: Int): String? {
        val penScore = penScore ?: return null
        return if (penScore.size == 2 && inningIndex < 2) penScore[inningIndex].toString() else null
    }

    fun getSafeScoreOverTime(inningIndex: Int): String? {
        val scoreOverTime = scoreOverTime ?: return null
        return if (scoreOverTime.size == 2 && inningIndex < 2) scoreOverTime[inningIndex].toString() else null
    }

    /**
     * The remaining getSafeScore helpers each apply that same rule to their own score list.
     */
    fun getSafeScoreP1(inningIndex: Int): String? {
        val scoreP1 = scoreP1 ?: return null
        return if (scoreP1.size == 2 && inningIndex < 2) scoreP1[inningIndex].toString() else null
    }

    fun getSafeScoreP2(inningIndex: Int): String? {
        val scoreP2 = scoreP2 ?: return null
        return if (scoreP2.size == 2 && inningIndex < 2) scoreP2[inningIndex].toString() else null
    }

    fun getSafeScoreP3(inningIndex: Int): String? {
        val scoreP3 = scoreP3 ?: return null
        return if (scoreP3.size == 2 && inningIndex < 2) scoreP3[inningIndex].toString() else null
    }

    fun getSafeScoreQ1(inningIndex: Int): String? {
        val scoreQ1 = scoreQ1 ?: return null
        return if (scoreQ1.size == 2 && inningIndex < 2) scoreQ1[inningIndex].toString() else null
    }

    fun getSafeScoreQ2(inningIndex: Int): String? {
        val scoreQ2 = scoreQ2 ?: return null
        return if (scoreQ2.size == 2 && inningIndex < 2) scoreQ2[inningIndex].toString() else null
    }

    fun getSafeScoreQ3(inningIndex: Int): String? {
        val scoreQ3 = scoreQ3 ?: return null
        return if (scoreQ3.size == 2 && inningIndex < 2) scoreQ3[inningIndex].toString() else null
    }

    fun getSafeScoreQ4(inningIndex: Int): String? {
        val scoreQ4 = scoreQ4 ?: return null
        return if (scoreQ4.size == 2 && inningIndex < 2) scoreQ4[inningIndex].toString() else null
    }

    val cricketStatus: String
        get() {
            return statusTxt1
        }

    /**
     * Maps a display index to a team entry so callers can use one scheme for both layouts. Index 1
     * is always the first away entry.
     */
    fun getSafeTeam(index: Int): Team? {
        if (teams.isNullOrEmpty()) {
            return null
        }
        // Any size other than 2 or 4 gives null for every index.
        return when (teams!!.size) {
            2 -> {
                when (index) {
                    0 -> teams!![0]
                    1 -> teams!![1]
                    else -> null
                }
            }
            // With four entries both home players come first, then both away players
            4 -> {
                when (index) {
                    0 -> teams!![0]
                    1 -> teams!![2]
                    2 -> teams!![1]
                    3 -> teams!![3]
                    else -> null
                }
            }
            else -> {
                null
            }
        }
    }

    /**
     * Null when getSafeTeam finds no entry for the index.
     */
    fun getSafeTeamId(index: Int): String? {
        return getSafeTeam(index)?.teamId
    }

    fun getSafeTeamName(index: Int): String? {
        return getSafeTeam(index)?.teamName
    }

    /**
     * Returns null for the four-entry layout. Use getHomePlayer1 to cover both layouts.
     */
    fun getHomeTeam(): Team? {
        return if (teams?.size == 2) teams!![0] else null
    }

    fun getAwayTeam(): Team? {
        return if (teams?.size == 2) teams!![1] else null
    }

    /**
     * Returns the first entry for both layouts, since the first home entry is at position 0 either
     * way.
     */
    fun getHomePlayer1(): Team? {
        if (teams.isNullOrEmpty() || (teams?.size != 2 && teams?.size != 4)) return null

        return teams!![0]
    }

    fun getHomePlayer2(): Team? {
        return if (teams?.size == 4) teams!![1] else null
    }

    /**
     * With two teams the away side is at 1. With four teams the first away entry is at 2, matching
     * getSafeTeam(1).
     */
    fun getAwayPlayer1(): Team? {
        if (teams.isNullOrEmpty() || (teams?.size != 2 && teams?.size != 4)) return null

        return when (teams?.size) {
            2 -> teams!![1]
            4 -> teams!![2]
            else -> null
        }
    }

    fun getAwayPlayer2(): Team? {
        return if (teams?.size == 4) teams!![3] else null
    }

    /**
     * Drops broadcasts with a null channel name before joining. For example, names "A", null and
     * "B" give "A, B". A null broadcasts list gives "".
     */
    fun getTvChannels(): String {
        return broadcasts?.mapNotNull { it.channelName }?.joinToString(", ") ?: ""
    }

    /**
     * Joins with ", " the names of referees whose kind equals the given type. Returns null when
     * none match, never an empty string.
     */
    fun getRefereeByType(type: ParticipantKindEnum): String? {
        if (referees.isNullOrEmpty()) return null

        val stringBuilder = StringBuilder()

        // filterNot with != keeps only referees whose kind equals type.
        referees.filterNot { it.participantKindType != type }
                .forEach {
                    if (stringBuilder.isNotEmpty())
                        stringBuilder.append(", ")

                    stringBuilder.append(it.name)
                }

        // An empty builder here means no referee matched, so the result is null.
        return if (stringBuilder.isEmpty())
            null
        else
            stringBuilder.toString()
    }

    fun getRefereeMatch(): String? {
        return getRefereeByType(ParticipantKindEnum.REFEREE)
    }

    /**
     * Like getRefereeByType, but it accepts three kinds at once and keeps the order of the
     * referees list.
     */
    fun getRefereeUmpires(): String? {
        if (referees.isNullOrEmpty()) return null

        val stringBuilder = StringBuilder()

        // The negated condition inside filterNot keeps a referee only if its kind is UMPIRE,
        // FIRST_UMPIRE or SECOND_UMPIRE.
        referees.filterNot { !(it.participantKindType == ParticipantKindEnum.UMPIRE ||
                                it.participantKindType == ParticipantKindEnum.FIRST_UMPIRE ||
                                it.participantKindType == ParticipantKindEnum.SECOND_UMPIRE) }
                .forEach {
                    if (stringBuilder.isNotEmpty())
                        stringBuilder.append(", ")

                    stringBuilder.append(it.name)
                }

        return if (stringBuilder.isEmpty())
            null
        else
            stringBuilder.toString()
    }

    fun getRefereeUmpiresTv(): String? {
        return getRefereeByType(ParticipantKindEnum.TV_UMPIRE)
    }

    /**
     * Formats the innerIndex-th active batsman of the last inning as "shortName runs (balls)".
     * Returns null when innings or batsmen are missing or empty, or when there are fewer active
     * batsmen than innerIndex.
     */
    fun getBatsmanFromInnings(innerIndex: Int): String? {
        val innerings = innings
        if (innerings.isNullOrEmpty()) {
            return null
        }

        // The last inning is treated as the current one.
        val curRow: Inning = innerings.last()

        val batsmen: ArrayList<Batsman>? = curRow.batsmen

        if (batsmen.isNullOrEmpty()) {
            return null
        }

        // Only active batsmen are counted
        var index = 0

        // The counter goes up before the comparison, so innerIndex is 1-based. With batsmen [A
        // inactive, B active, C active], innerIndex 1 gives B, 2 gives C, and 0 gives null.
        batsmen.forEach { batsman ->
            if (batsman.isActive) {
                index++

                if (innerIndex == index) {
                    // Returning from inside forEach leaves getBatsmanFromInnings itself, so later
                    // batsmen are not visited.
                    return "${batsman.shortName} ${batsman.runs} (${batsman.balls})"
                }
            }
        }

        return null
    }

    /**
     * Formats overs, runs and wickets of the first active bowler in the last inning through the
     * bowler_data string resource. Returns null when there is no such bowler.
     */
    fun getBowlerDataFromInnings(context: Context): String? {
        val innerings = innings
        if (innerings.isNullOrEmpty()) {
            return null
        }

        val curRow: Inning = innerings.last()

        val bowlers: ArrayList<Bowler>? = curRow.bowlers

        if (bowlers.isNullOrEmpty()) {
            return null
        }

        // Only the first active bowler is used, because the return exits the whole function.
        bowlers.forEach {
            if (it.isActive()) {
                return context.getString(R.string.bowler_data,
                        it.overs.toString(), it.runs.toString(), it.wickets.toString()
                )
            }
        }

        return null
    }

    /**
     * Gives the short name of the same first active bowler that getBowlerDataFromInnings formats,
     * or null when there is none.
     */
    fun getBowlerNameFromInnings(): String? {
        val innerings = innings
        if (innerings.isNullOrEmpty()) {
            return null
        }

        val curRow: Inning = innerings.last()

        val bowlers: ArrayList<Bowler>? = curRow.bowlers

        if (bowlers.isNullOrEmpty()) {
            return null
        }

        bowlers.forEach {
            if (it.isActive()) {
                return it.shortName
            }
        }

        return null
    }

    /**
     * Nested value held in the h2h field. Its equality is the generated data-class equality on
     * both properties.
     */
    data class H2H(
            var drawableId: Int? = null,
            var text: String? = null
    )
}
