package app.api

import okhttp3.RequestBody as M_2
import retrofit2.Call as d_2
import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o_2
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t_2
import retrofit2.http.Url as y_2
import com.taltanix.bw.data.models.SportLiveCounters
import com.taltanix.bw.data.models.Teams
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.data.models.api.main.Stage
import com.taltanix.bw.data.models.api.main.tvchannel.TvChannels
import com.taltanix.bw.data.models.betslip.BetSlipPost
import com.taltanix.bw.data.models.betslip.BetSlipResponse
import com.taltanix.bw.data.models.lantetix.BettingToolDailyAcca
import com.taltanix.bw.data.models.lantetix.LanteTixStreaks
import com.taltanix.bw.data.models.lantetix.LanteTixTrends
import com.taltanix.bw.data.models.lantetix.LanteTixValueBets
import com.taltanix.bw.data.models.contest.ResendContestPost
import com.taltanix.bw.data.models.detail.PlayerDetail
import com.taltanix.bw.data.models.detail.TeamDetail
import com.taltanix.bw.data.models.h2h.H2h
import com.taltanix.bw.data.models.predictor.UserRegisterPost
import com.taltanix.bw.data.models.predictor.UserRegisterResponse
import com.taltanix.bw.data.models.predictor.UserValidatePost
import com.taltanix.bw.data.models.predictor.UserValidateResponse
import com.taltanix.bw.data.models.quiz.QuizIdResponse
import com.taltanix.bw.data.models.quiz.QuizListResponse
import com.taltanix.bw.data.models.search.Popular
import com.taltanix.bw.data.models.search.Search
import com.taltanix.bw.data.models.shared.ScoreRawDataV3
import com.taltanix.bw.data.models.shared.StageDrawRawData
import com.taltanix.bw.ui.adapter.recyclerview.MediaNewsRecyclerAdapter
import com.taltanix.bw.ui.adapter.recyclerview.MediaSocialRecyclerAdapter
import com.mivenix.odds.data.models.ApiOdds

/**
 * Stops Kotlin from emitting wildcard generics such as List<? extends Stage> in the Java
 * signatures. Anything that reads these return and parameter types by reflection then sees the
 * declared types exactly.
 */
@JvmSuppressWildcards
interface ApiService {

    /**
     * Takes no language or sport, so one response covers every sport.
     */
    @f_2("v1/sports")
    fun getSportsLiveCounters(): d_2<List<SportLiveCounters>>

    /**
     * Relative path, unlike the full URLs further down that name their own host. Many of these
     * methods return a nullable call, so callers have to handle null, as ApiCalls.loadFavourites
     * does.
     */
    @f_2("v1/{lang}/matches/{sport}/live")
    fun getLiveStages(@s_2("lang") languageCode: String?,
                      @s_2("sport") sport: String?,
                      @t_2("oddsPresentationConfigsId") oddsPresentationConfigsId: String?,
                      @t_2("oddsProviderIds") oddsProviderIds: String?,
                      @t_2("country") country: String?
    ): d_2<List<Stage>>?

    @f_2("v1/{lang}/matches/{sport}/upcoming")
    fun getUpcomingStages(@s_2("lang") languageCode: String?,
                          @s_2("sport") sport: String?,
                          @t_2("oddsPresentationConfigsId") oddsPresentationConfigsId: String?,
                          @t_2("oddsProviderIds") oddsProviderIds: String?,
                          @t_2("timezone") timeZone: String?
    ): d_2<List<Stage>>?

    @f_2("v1/{lang}/match/{sport}/full/{mid}")
    fun getFullMatch(
            @s_2("lang") languageCode: String?,
            @s_2("sport") sport: String?,
            @s_2("mid") mid: String?,
            @t_2("oddsPresentationConfigsId") oddsPresentationConfigsId: String?,
            @t_2("oddsProviderIds") oddsProviderIds: String?,
            @t_2("boxscore") boxscore: Int?,
            @t_2("bttm") bttm: Int?,
            @t_2("estats") estats: Int?,
            @t_2("gl") gl: Int?,
            @t_2("pbp") pbp: Int?,
            @t_2("tf") tf: Int?,
            @t_2("tlge") tlge: Int?,
            @t_2("wh2h") wh2h: Int?,
            @t_2("wstats") wstats: Int?,
            @t_2("wtops") wtops: Int?
    ): d_2<Match>?

    @f_2("https://mini-games.fansunitedapi.com/v1/classic-quizzes")
    fun getClassicQuizzes(
            @t_2("client_id") client_id: String,
            @t_2("key") key: String,
            @t_2("limit") limit: Int,
            @t_2("sort") sort: String
    ): d_2<QuizListResponse>

    /**
     * Same host and client_id/key pair as getClassicQuizzes, with the quiz id as the last path
     * segment.
     */
    @f_2("https://mini-games.fansunitedapi.com/v1/classic-quizzes/{quizId}")
    fun getQuizById(
            @s_2("quizId") quizId: String?,
            @t_2("client_id") client_id: String,
            @t_2("key") key: String
    ): d_2<QuizIdResponse>

    /**
     * The payload is an M_2 value, the same type ApiCalls.loadFavourites builds from JSON text and
     * JSON_MEDIA_TYPE.
     */
    @o_2("v1/{lang}/myteams/{sport}")
    fun updateMyTeams(@s_2("lang") languageCode: String?,
                      @s_2("sport") sport: String?,
                      @a_2 updateTeams: M_2?): d_2<Teams>?

    @o_2("v1/{lang}/mystages/{sport}")
    fun getMyStages(@s_2("lang") languageCode: String?,
                    @s_2("sport") sport: String?,
                    @a_2 stageRequest: M_2?
    ): d_2<ArrayList<Stage>>?

    @o_2("https://contest.provider.example/v1/account/register/{contestId}")
    fun registerContestAccount(@s_2("contestId") contestId: String?,
                               @a_2 userRegisterPost: UserRegisterPost
    ): d_2<UserRegisterResponse>

    /**
     * Mirrors registerContestAccount with the verify path and the same contestId segment. ApiCalls
     * sends both replies to MultiHolder with 15.
     */
    @o_2("https://contest.provider.example/v1/account/verify/{contestId}")
    fun verifyContestAccount(@s_2("contestId") contestId: String?,
                             @a_2 userValidatePost: UserValidatePost
    ): d_2<UserValidateResponse>

    /**
     * The trailing 1 is fixed in the path, so only the ResendContestPost varies between resends.
     */
    @o_2("https://contest.provider.example/v1/account/send/1")
    fun resendContestCode(
                          @a_2 resendContestPost: ResendContestPost
    ): d_2<Any>

    /**
     * Despite the save name, this returns List<Stage>. ApiCalls.loadFavourites uses it to fetch
     * stages for the match ids it posts.
     */
    @o_2("v1/{lang}/favourites/{sport}")
    fun saveFavourites(
            @s_2("lang") languageCode: String?,
            @s_2("sport") sport: String?,
            @a_2 matchIds: M_2?,
            @t_2("oddsPresentationConfigsId") oddsPresentationConfigsId: String?,
            @t_2("oddsProviderIds") oddsProviderIds: String?,

            ): d_2<List<Stage>>?

    @f_2("v1/{lang}/stage/lg/{sport}/{sid}")
    fun getStageLeagueInfo(@s_2("lang") languageCode: String?,
                           @s_2("sport") sport: String?,
                           @s_2("sid") sid: String?): d_2<Stage>?

    @f_2("v1/{lang}/stage/ts/{sport}/{stageId}")
    fun getStageTsById(@s_2("lang") languageCode: String?,
                       @s_2("sport") sport: String?,
                       @s_2("stageId") stageId: String?
    ): d_2<Stage>?

    @f_2("v1/{lang}/stage/{sport}/{sid}")
    fun getStageWithOdds(@s_2("lang") languageCode: String?,
                         @s_2("sport") sport: String?,
                         @s_2("sid") sid: String?,
                         @t_2("oddsPresentationConfigsId") oddsPresentationConfigsId: String?,
                         @t_2("oddsProviderIds") oddsProviderIds: String?,
                         @t_2("eForm") eForm: Int,
                         @t_2("epstats") epstats: Int,
                         @t_2("eStats") eStats: Int): d_2<Stage>?

    @f_2("v1/{lang}/team/{sport}/teampage/{teamId}")
    fun getTeamDetail(@s_2("lang") languageCode: String?,
                      @s_2("sport") sport: String?,
                      @s_2("teamId") teamId: String?,
                      @t_2("oddsPresentationConfigsId") oddsPresentationConfigsId: String?,
                      @t_2("oddsProviderIds") oddsProviderIds: String?,
                      @t_2("epstats") epstats: Int): d_2<TeamDetail>?

    @f_2("v1/{lang}/player/{sport}/profile/{playerId}")
    fun getPlayerProfile(@s_2("lang") languageCode: String?,
                         @s_2("sport") sport: String?,
                         @s_2("playerId") playerId: String?): d_2<PlayerDetail>?

    @f_2("v1/{lang}/lantetix/{sport}/trendingmarkets")
    fun getTrendingMarkets(@s_2("lang") languageCode: String?,
                           @s_2("sport") sport: String?,
                           @t_2("oddsPresentationConfigsId") oddsPresentationConfigsId: String?
    ): d_2<LanteTixTrends>


    /**
     * Value bets take oddsProviderIds as well as the presentation config; trending markets and
     * streaks take only the config.
     */
    @f_2("v1/{lang}/lantetix/{sport}/valuebets")
    fun getValueBets(@s_2("lang") languageCode: String?,
                     @s_2("sport") sport: String?,
                     @t_2("oddsPresentationConfigsId") oddsPresentationConfigsId: String?,
                     @t_2("oddsProviderIds") oddsProviderIds: String?): d_2<LanteTixValueBets>

    /**
     * Like value bets, the acca request carries both odds parameters.
     */
    @f_2("v1/{lang}/lantetix/{sport}/acca")
    fun getDailyAcca(@s_2("lang") languageCode: String?,
                     @s_2("sport") sport: String?,
                     @t_2("oddsPresentationConfigsId") oddsPresentationConfigsId: String?,
                     @t_2("oddsProviderIds") oddsProviderIds: String?): d_2<BettingToolDailyAcca>

    /**
     * Only the presentation config is sent here, with no provider ids.
     */
    @f_2("v1/{lang}/lantetix/{sport}/streaks")
    fun getBettingStreaks(@s_2("lang") languageCode: String?,
                          @s_2("sport") sport: String?,
                          @t_2("oddsPresentationConfigsId") oddsPresentationConfigsId: String?): d_2<LanteTixStreaks>


    /**
     * pid is a non-null Int, unlike the other path values, so a missing value cannot be passed.
     * teamId1 and teamId2 keep the path order.
     */
    @f_2("v1/{lang}/match/h2h/{sport}/{pid}/{teamId1}/{teamId2}")
    fun getHeadToHead(@s_2("lang") languageCode: String?,
                      @s_2("sport") sport: String?,
                      @s_2("pid") pId: Int,
                      @s_2("teamId1") teamId1: String?,
                      @s_2("teamId2") teamId2: String?
    ): d_2<H2h>?


    @f_2("v1/{lang}/match/odds/{sport}/{matchId}")
    fun getMatchOdds(@s_2("lang") languageCode: String?,
                     @s_2("sport") sport: String?,
                     @s_2("matchId") matchId: String?,
                     @t_2("oddsPresentationConfigsId") configs: String?,
                     @t_2("oddsProviderIds") oddsProviderIds: String?
    ): d_2<ApiOdds>


    /**
     * News, social and video feeds share one host and the path order {language}/{sport}. The
     * parameters list sport before language, so keep each annotation name matching its placeholder
     * when reordering.
     */
    @f_2("https://flow.provider.example/api/v1/flow/news/{language}/{sport}/topic/{topic}")
    fun getNewsTopicFeed(@s_2("sport") sport: String,
                         @s_2("language") language: String,
                         @s_2("topic") type: String
    ): d_2<ArrayList<MediaNewsRecyclerAdapter.AdapterItem>>


    /**
     * The team id fills the participant segment; no language fallback is applied here.
     */
    @f_2("https://flow.provider.example/api/v1/flow/news/{language}/{sport}/participant/{teamId}")
    fun getNewsParticipantFeed(@s_2("sport") sport: String,
                               @s_2("language") language: String,
                               @s_2("teamId") teamId: String
    ): d_2<ArrayList<MediaNewsRecyclerAdapter.AdapterItem>>

    /**
     * Same template as getNewsTopicFeed: the stage name lands in the topic segment, so the path
     * alone cannot tell a stage request from a topic request.
     */
    @f_2("https://flow.provider.example/api/v1/flow/news/{language}/{sport}/topic/{stageName}")
    fun getNewsStageFeed(@s_2("sport") sport: String,
                         @s_2("language") language: String,
                         @s_2("stageName") stageName: String
    ): d_2<ArrayList<MediaNewsRecyclerAdapter.AdapterItem>>

    /**
     * start is a plain String path segment; the social and video match feeds use the same form.
     */
    @f_2("https://flow.provider.example/api/v1/flow/news/{language}/{sport}/match/{team1Id}/{team2Id}/start/{start}")
    fun getNewsMatchFeed(@s_2("sport") sport: String,
                         @s_2("language") language: String,
                         @s_2("team1Id") team1Id: String,
                         @s_2("team2Id") team2Id: String,
                         @s_2("start") start: String
    ): d_2<ArrayList<MediaNewsRecyclerAdapter.AdapterItem>>

    /**
     * Social items parse into MediaSocialRecyclerAdapter.AdapterItem, and the video feeds below
     * reuse that same type.
     */
    @f_2("https://flow.provider.example/api/v1/flow/social/{language}/{sport}/topic/{topic}")
    fun getSocialTopicFeed(@s_2("sport") sport: String,
                           @s_2("language") language: String,
                           @s_2("topic") topic: String
    ): d_2<ArrayList<MediaSocialRecyclerAdapter.AdapterItem>>


    /**
     * Same participant shape as the news feed, with a social item type.
     */
    @f_2("https://flow.provider.example/api/v1/flow/social/{language}/{sport}/participant/{teamId}")
    fun getSocialParticipantFeed(@s_2("sport") sport: String,
                                 @s_2("language") language: String,
                                 @s_2("teamId") teamId: String
    ): d_2<ArrayList<MediaSocialRecyclerAdapter.AdapterItem>>


    /**
     * Same template as getSocialTopicFeed, so a stage name fills the topic segment.
     */
    @f_2("https://flow.provider.example/api/v1/flow/social/{language}/{sport}/topic/{stageName}")
    fun getSocialStageFeed(@s_2("sport") sport: String,
                           @s_2("language") language: String,
                           @s_2("stageName") stageName: String
    ): d_2<ArrayList<MediaSocialRecyclerAdapter.AdapterItem>>


    /**
     * Same team pair and start segment as getNewsMatchFeed.
     */
    @f_2("https://flow.provider.example/api/v1/flow/social/{language}/{sport}/match/{team1Id}/{team2Id}/start/{start}")
    fun getSocialMatchFeed(@s_2("sport") sport: String,
                           @s_2("language") language: String,
                           @s_2("team1Id") team1Id: String,
                           @s_2("team2Id") team2Id: String,
                           @s_2("start") start: String
    ): d_2<ArrayList<MediaSocialRecyclerAdapter.AdapterItem>>


    /**
     * Video feeds parse into the social adapter item type, so their JSON has to fit that shape.
     */
    @f_2("https://flow.provider.example/api/v1/flow/video/{language}/{sport}/topic/{topic}")
    fun getVideoTopicFeed(@s_2("sport") sport: String,
                          @s_2("language") language: String,
                          @s_2("topic") topic: String
    ): d_2<ArrayList<MediaSocialRecyclerAdapter.AdapterItem>>

    /**
     * Participant form of the video feed, with the same item type.
     */
    @f_2("https://flow.provider.example/api/v1/flow/video/{language}/{sport}/participant/{teamId}")
    fun getVideoParticipantFeed(@s_2("sport") sport: String,
                                @s_2("language") language: String,
                                @s_2("teamId") teamId: String
    ): d_2<ArrayList<MediaSocialRecyclerAdapter.AdapterItem>>

    /**
     * Same template as getVideoTopicFeed, so a stage name fills the topic segment.
     */
    @f_2("https://flow.provider.example/api/v1/flow/video/{language}/{sport}/topic/{stageName}")
    fun getVideoStageFeed(@s_2("sport") sport: String,
                          @s_2("language") language: String,
                          @s_2("stageName") stageName: String
    ): d_2<ArrayList<MediaSocialRecyclerAdapter.AdapterItem>>

    /**
     * Same team pair and start segment as the news and social match feeds.
     */
    @f_2("https://flow.provider.example/api/v1/flow/video/{language}/{sport}/match/{team1Id}/{team2Id}/start/{start}")
    fun getVideoMatchFeed(@s_2("sport") sport: String,
                          @s_2("language") language: String,
                          @s_2("team1Id") team1Id: String,
                          @s_2("team2Id") team2Id: String,
                          @s_2("start") start: String
    ): d_2<ArrayList<MediaSocialRecyclerAdapter.AdapterItem>>


    /**
     * Separate host from the contest, quiz and feed services; the bet slip body is nullable.
     */
    @o_2("https://betbasket.provider.example/v1/bet")
    fun placeBet(
            @a_2 betSlipPost: BetSlipPost?
    ): d_2<BetSlipResponse>

    /**
     * The annotation carries no path, so the whole address comes from the endpoint argument.
     * searchByUrl and getDynamicSocialFeed work the same way.
     */
    @f_2
    fun getPopularSearch(@y_2 endpoint: String?): d_2<Popular>?

    @f_2
    fun searchByUrl(@y_2 endpoint: String?): d_2<Search>?

    @f_2
    fun getDynamicSocialFeed(@y_2 endpoint: String): d_2<ArrayList<MediaSocialRecyclerAdapter.AdapterItem>>


    /**
     * No sport segment; from and to are strings whose format is up to the caller. Only provider
     * ids are sent, with no presentation config.
     */
    @f_2("v1/{lang}/broadcasts/from/{from}/to/{to}")
    fun getTvBroadcasts(@s_2("lang") languageCode: String?,
                        @s_2("from") from: String?,
                        @s_2("to") to: String?,
                        @t_2("oddsProviderIds") oddsProviderIds: String?): d_2<TvChannels>

    /**
     * v2 route with non-null lang and sport, unlike most v1 routes here, which accept null.
     */
    @f_2("v2/{lang}/stage/draw/{sport}/{stageId}")
    fun getStageDraw(@s_2("lang") languageCode: String,
                     @s_2("sport") sport: String,
                     @s_2("stageId") stageId: String?
    ): d_2<StageDrawRawData>

    /**
     * v3 route taking a from/to pair as path segments plus both odds parameters.
     */
    @f_2("v3/{lang}/matches/{sport}/from/{from}/to/{to}")
    fun getScoreDataByDateRange(@s_2("lang") languageCode: String?,
                                @s_2("sport") sport: String?,
                                @s_2("from") from: String?,
                                @s_2("to") to: String?,
                                @t_2("oddsPresentationConfigsId") oddsPresentationConfigsId: String?,
                                @t_2("oddsProviderIds") oddsProviderIds: String?): d_2<ScoreRawDataV3>

}
