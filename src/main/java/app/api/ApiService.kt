/*
 * Declares the Retrofit contract for the app's HTTP endpoints. Each method pairs GET or POST with
 * a URL template: Retrofit substitutes @Path arguments into the braces and appends @Query
 * arguments, and the returned Call does nothing until the caller executes or enqueues it. Relative
 * templates resolve against the base URL of whichever client is built from this interface, while
 * absolute templates and @Url arguments send the request to that host instead. Many endpoints
 * share lang and sport path segments and the odds query pair, which callers such as
 * ApiCalls.loadFavourites fill from the locale, the selected sport and remote config.
 */
package app.api

import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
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
 * Stops Kotlin from writing ? extends wildcards into the Java signatures, so Retrofit sees the
 * declared generic types exactly when it picks converters.
 */
@JvmSuppressWildcards
interface ApiService {

    /**
     * Takes no arguments, so every request is the bare relative path on the client's base URL.
     */
    @GET("v1/sports")
    fun getSportsLiveCounters(): Call<List<SportLiveCounters>>

    @GET("v1/{lang}/matches/{sport}/live")
    fun getLiveStages(@Path("lang") languageCode: String?,
                      @Path("sport") sport: String?,
                      @Query("oddsPresentationConfigsId") oddsPresentationConfigsId: String?,
                      @Query("oddsProviderIds") oddsProviderIds: String?,
                      @Query("country") country: String?
    ): Call<List<Stage>>?

    @GET("v1/{lang}/matches/{sport}/upcoming")
    fun getUpcomingStages(@Path("lang") languageCode: String?,
                          @Path("sport") sport: String?,
                          @Query("oddsPresentationConfigsId") oddsPresentationConfigsId: String?,
                          @Query("oddsProviderIds") oddsProviderIds: String?,
                          @Query("timezone") timeZone: String?
    ): Call<List<Stage>>?

    @GET("v1/{lang}/match/{sport}/full/{mid}")
    fun getFullMatch(
            @Path("lang") languageCode: String?,
            @Path("sport") sport: String?,
            @Path("mid") mid: String?,
            @Query("oddsPresentationConfigsId") oddsPresentationConfigsId: String?,
            @Query("oddsProviderIds") oddsProviderIds: String?,
            @Query("boxscore") boxscore: Int?,
            @Query("bttm") bttm: Int?,
            @Query("estats") estats: Int?,
            @Query("gl") gl: Int?,
            @Query("pbp") pbp: Int?,
            @Query("tf") tf: Int?,
            @Query("tlge") tlge: Int?,
            @Query("wh2h") wh2h: Int?,
            @Query("wstats") wstats: Int?,
            @Query("wtops") wtops: Int?
    ): Call<Match>?

    @GET("https://mini-games.fansunitedapi.com/v1/classic-quizzes")
    fun getClassicQuizzes(
            @Query("client_id") client_id: String,
            @Query("key") key: String,
            @Query("limit") limit: Int,
            @Query("sort") sort: String
    ): Call<QuizListResponse>

    /**
     * The absolute URL overrides the client's base URL for this call. client_id and key are
     * non-null Kotlin parameters, while a null quizId fails when Retrofit fills the path.
     */
    @GET("https://mini-games.fansunitedapi.com/v1/classic-quizzes/{quizId}")
    fun getQuizById(
            @Path("quizId") quizId: String?,
            @Query("client_id") client_id: String,
            @Query("key") key: String
    ): Call<QuizIdResponse>

    /**
     * The payload is an RequestBody value, the same type ApiCalls.loadFavourites builds from JSON text and
     * JSON_MEDIA_TYPE.
     */
    @POST("v1/{lang}/myteams/{sport}")
    fun updateMyTeams(@Path("lang") languageCode: String?,
                      @Path("sport") sport: String?,
                      @Body updateTeams: RequestBody?): Call<Teams>?

    @POST("v1/{lang}/mystages/{sport}")
    fun getMyStages(@Path("lang") languageCode: String?,
                    @Path("sport") sport: String?,
                    @Body stageRequest: RequestBody?
    ): Call<ArrayList<Stage>>?

    @POST("https://contest.provider.example/v1/account/register/{contestId}")
    fun registerContestAccount(@Path("contestId") contestId: String?,
                               @Body userRegisterPost: UserRegisterPost
    ): Call<UserRegisterResponse>

    /**
     * Called by ApiCalls.validateUser. The converter serializes userValidatePost as the body and
     * reads the reply as a UserValidateResponse. It uses the same host as registerContestAccount,
     * with verify in place of register.
     */
    @POST("https://contest.provider.example/v1/account/verify/{contestId}")
    fun verifyContestAccount(@Path("contestId") contestId: String?,
                             @Body userValidatePost: UserValidatePost
    ): Call<UserValidateResponse>

    /**
     * Has no placeholders, so every call goes to the same fixed path and differs only by its body.
     * Declaring Call<Any> leaves the reply untyped for callers.
     */
    @POST("https://contest.provider.example/v1/account/send/1")
    fun resendContestCode(
                          @Body resendContestPost: ResendContestPost
    ): Call<Any>

    /**
     * ApiCalls.loadFavourites passes {"matchIds":[...]} as the body along with these two query
     * values. Retrofit puts the query values in the URL even though the request is a POST. The
     * reply is read as a list of Stage.
     */
    @POST("v1/{lang}/favourites/{sport}")
    fun saveFavourites(
            @Path("lang") languageCode: String?,
            @Path("sport") sport: String?,
            @Body matchIds: RequestBody?,
            @Query("oddsPresentationConfigsId") oddsPresentationConfigsId: String?,
            @Query("oddsProviderIds") oddsProviderIds: String?,

            ): Call<List<Stage>>?

    @GET("v1/{lang}/stage/lg/{sport}/{sid}")
    fun getStageLeagueInfo(@Path("lang") languageCode: String?,
                           @Path("sport") sport: String?,
                           @Path("sid") sid: String?): Call<Stage>?

    @GET("v1/{lang}/stage/ts/{sport}/{stageId}")
    fun getStageTsById(@Path("lang") languageCode: String?,
                       @Path("sport") sport: String?,
                       @Path("stageId") stageId: String?
    ): Call<Stage>?

    @GET("v1/{lang}/stage/{sport}/{sid}")
    fun getStageWithOdds(@Path("lang") languageCode: String?,
                         @Path("sport") sport: String?,
                         @Path("sid") sid: String?,
                         @Query("oddsPresentationConfigsId") oddsPresentationConfigsId: String?,
                         @Query("oddsProviderIds") oddsProviderIds: String?,
                         @Query("eForm") eForm: Int,
                         @Query("epstats") epstats: Int,
                         @Query("eStats") eStats: Int): Call<Stage>?

    @GET("v1/{lang}/team/{sport}/teampage/{teamId}")
    fun getTeamDetail(@Path("lang") languageCode: String?,
                      @Path("sport") sport: String?,
                      @Path("teamId") teamId: String?,
                      @Query("oddsPresentationConfigsId") oddsPresentationConfigsId: String?,
                      @Query("oddsProviderIds") oddsProviderIds: String?,
                      @Query("epstats") epstats: Int): Call<TeamDetail>?

    @GET("v1/{lang}/player/{sport}/profile/{playerId}")
    fun getPlayerProfile(@Path("lang") languageCode: String?,
                         @Path("sport") sport: String?,
                         @Path("playerId") playerId: String?): Call<PlayerDetail>?

    @GET("v1/{lang}/lantetix/{sport}/trendingmarkets")
    fun getTrendingMarkets(@Path("lang") languageCode: String?,
                           @Path("sport") sport: String?,
                           @Query("oddsPresentationConfigsId") oddsPresentationConfigsId: String?
    ): Call<LanteTixTrends>


    /**
     * Sends both odds query values, unlike the trending-markets and streaks calls, which send only
     * oddsPresentationConfigsId.
     */
    @GET("v1/{lang}/lantetix/{sport}/valuebets")
    fun getValueBets(@Path("lang") languageCode: String?,
                     @Path("sport") sport: String?,
                     @Query("oddsPresentationConfigsId") oddsPresentationConfigsId: String?,
                     @Query("oddsProviderIds") oddsProviderIds: String?): Call<LanteTixValueBets>

    /**
     * Has the same parameters and path shape as getValueBets; only the acca segment and the
     * BettingToolDailyAcca result differ.
     */
    @GET("v1/{lang}/lantetix/{sport}/acca")
    fun getDailyAcca(@Path("lang") languageCode: String?,
                     @Path("sport") sport: String?,
                     @Query("oddsPresentationConfigsId") oddsPresentationConfigsId: String?,
                     @Query("oddsProviderIds") oddsProviderIds: String?): Call<BettingToolDailyAcca>

    /**
     * Sends no oddsProviderIds, so a null oddsPresentationConfigsId leaves the request with no
     * query string at all.
     */
    @GET("v1/{lang}/lantetix/{sport}/streaks")
    fun getBettingStreaks(@Path("lang") languageCode: String?,
                          @Path("sport") sport: String?,
                          @Query("oddsPresentationConfigsId") oddsPresentationConfigsId: String?): Call<LanteTixStreaks>


    /**
     * pId is a non-null Int that Retrofit writes into the path as text. With lang "en", sport "s",
     * pId 3 and teams "a" and "b", the path is v1/en/match/h2h/s/3/a/b.
     */
    @GET("v1/{lang}/match/h2h/{sport}/{pid}/{teamId1}/{teamId2}")
    fun getHeadToHead(@Path("lang") languageCode: String?,
                      @Path("sport") sport: String?,
                      @Path("pid") pId: Int,
                      @Path("teamId1") teamId1: String?,
                      @Path("teamId2") teamId2: String?
    ): Call<H2h>?


    @GET("v1/{lang}/match/odds/{sport}/{matchId}")
    fun getMatchOdds(@Path("lang") languageCode: String?,
                     @Path("sport") sport: String?,
                     @Path("matchId") matchId: String?,
                     @Query("oddsPresentationConfigsId") configs: String?,
                     @Query("oddsProviderIds") oddsProviderIds: String?
    ): Call<ApiOdds>


    @GET("https://flow.provider.example/api/v1/flow/news/{language}/{sport}/topic/{topic}")
    fun getNewsTopicFeed(@Path("sport") sport: String,
                         @Path("language") language: String,
                         @Path("topic") type: String
    ): Call<ArrayList<MediaNewsRecyclerAdapter.AdapterItem>>


    /**
     * Uses the same host and prefix as the topic feed, with teamId placed in the participant
     * segment.
     */
    @GET("https://flow.provider.example/api/v1/flow/news/{language}/{sport}/participant/{teamId}")
    fun getNewsParticipantFeed(@Path("sport") sport: String,
                               @Path("language") language: String,
                               @Path("teamId") teamId: String
    ): Call<ArrayList<MediaNewsRecyclerAdapter.AdapterItem>>

    /**
     * Its template is the topic template with a renamed placeholder. The stage name therefore goes
     * into the topic segment, giving the same request as getNewsTopicFeed with that name as the
     * topic.
     */
    @GET("https://flow.provider.example/api/v1/flow/news/{language}/{sport}/topic/{stageName}")
    fun getNewsStageFeed(@Path("sport") sport: String,
                         @Path("language") language: String,
                         @Path("stageName") stageName: String
    ): Call<ArrayList<MediaNewsRecyclerAdapter.AdapterItem>>

    /**
     * All five values are required Strings. team1Id "1", team2Id "2" and start "x" give
     * .../match/1/2/start/x, so swapping the team arguments changes the URL.
     */
    @GET("https://flow.provider.example/api/v1/flow/news/{language}/{sport}/match/{team1Id}/{team2Id}/start/{start}")
    fun getNewsMatchFeed(@Path("sport") sport: String,
                         @Path("language") language: String,
                         @Path("team1Id") team1Id: String,
                         @Path("team2Id") team2Id: String,
                         @Path("start") start: String
    ): Call<ArrayList<MediaNewsRecyclerAdapter.AdapterItem>>

    /**
     * Mirrors getNewsTopicFeed with a social segment, and parses its items as
     * MediaSocialRecyclerAdapter.AdapterItem instead of the news item type.
     */
    @GET("https://flow.provider.example/api/v1/flow/social/{language}/{sport}/topic/{topic}")
    fun getSocialTopicFeed(@Path("sport") sport: String,
                           @Path("language") language: String,
                           @Path("topic") topic: String
    ): Call<ArrayList<MediaSocialRecyclerAdapter.AdapterItem>>


    /**
     * Participant variant of the social feed, where teamId fills the last segment.
     */
    @GET("https://flow.provider.example/api/v1/flow/social/{language}/{sport}/participant/{teamId}")
    fun getSocialParticipantFeed(@Path("sport") sport: String,
                                 @Path("language") language: String,
                                 @Path("teamId") teamId: String
    ): Call<ArrayList<MediaSocialRecyclerAdapter.AdapterItem>>


    /**
     * Like getNewsStageFeed, this reuses the topic path, so stageName is sent as the topic.
     */
    @GET("https://flow.provider.example/api/v1/flow/social/{language}/{sport}/topic/{stageName}")
    fun getSocialStageFeed(@Path("sport") sport: String,
                           @Path("language") language: String,
                           @Path("stageName") stageName: String
    ): Call<ArrayList<MediaSocialRecyclerAdapter.AdapterItem>>


    /**
     * Match variant of the social feed, built from the same five path values as getNewsMatchFeed.
     */
    @GET("https://flow.provider.example/api/v1/flow/social/{language}/{sport}/match/{team1Id}/{team2Id}/start/{start}")
    fun getSocialMatchFeed(@Path("sport") sport: String,
                           @Path("language") language: String,
                           @Path("team1Id") team1Id: String,
                           @Path("team2Id") team2Id: String,
                           @Path("start") start: String
    ): Call<ArrayList<MediaSocialRecyclerAdapter.AdapterItem>>


    /**
     * Video feeds parse into the same MediaSocialRecyclerAdapter.AdapterItem type as social feeds,
     * so both lists share one item model.
     */
    @GET("https://flow.provider.example/api/v1/flow/video/{language}/{sport}/topic/{topic}")
    fun getVideoTopicFeed(@Path("sport") sport: String,
                          @Path("language") language: String,
                          @Path("topic") topic: String
    ): Call<ArrayList<MediaSocialRecyclerAdapter.AdapterItem>>

    /**
     * Participant variant of the video feed, where teamId fills the final segment.
     */
    @GET("https://flow.provider.example/api/v1/flow/video/{language}/{sport}/participant/{teamId}")
    fun getVideoParticipantFeed(@Path("sport") sport: String,
                                @Path("language") language: String,
                                @Path("teamId") teamId: String
    ): Call<ArrayList<MediaSocialRecyclerAdapter.AdapterItem>>

    /**
     * As in the news and social stage feeds, the stage name goes into the topic segment.
     */
    @GET("https://flow.provider.example/api/v1/flow/video/{language}/{sport}/topic/{stageName}")
    fun getVideoStageFeed(@Path("sport") sport: String,
                          @Path("language") language: String,
                          @Path("stageName") stageName: String
    ): Call<ArrayList<MediaSocialRecyclerAdapter.AdapterItem>>

    /**
     * Match variant of the video feed, taking the same five path values as getNewsMatchFeed.
     */
    @GET("https://flow.provider.example/api/v1/flow/video/{language}/{sport}/match/{team1Id}/{team2Id}/start/{start}")
    fun getVideoMatchFeed(@Path("sport") sport: String,
                          @Path("language") language: String,
                          @Path("team1Id") team1Id: String,
                          @Path("team2Id") team2Id: String,
                          @Path("start") start: String
    ): Call<ArrayList<MediaSocialRecyclerAdapter.AdapterItem>>


    @POST("https://betbasket.provider.example/v1/bet")
    fun placeBet(
            @Body betSlipPost: BetSlipPost?
    ): Call<BetSlipResponse>

    @GET
    fun getPopularSearch(@Url endpoint: String?): Call<Popular>?

    @GET
    fun searchByUrl(@Url endpoint: String?): Call<Search>?

    @GET
    fun getDynamicSocialFeed(@Url endpoint: String): Call<ArrayList<MediaSocialRecyclerAdapter.AdapterItem>>


    /**
     * Has no sport segment. from and to are inserted exactly as the caller passes them, and
     * oddsProviderIds is the only query value.
     */
    @GET("v1/{lang}/broadcasts/from/{from}/to/{to}")
    fun getTvBroadcasts(@Path("lang") languageCode: String?,
                        @Path("from") from: String?,
                        @Path("to") to: String?,
                        @Query("oddsProviderIds") oddsProviderIds: String?): Call<TvChannels>

    /**
     * Uses the v2 path prefix. lang and sport are non-null Kotlin Strings, checked at the call
     * site, while a null stageId still fails inside Retrofit.
     */
    @GET("v2/{lang}/stage/draw/{sport}/{stageId}")
    fun getStageDraw(@Path("lang") languageCode: String,
                     @Path("sport") sport: String,
                     @Path("stageId") stageId: String?
    ): Call<StageDrawRawData>

    /**
     * Uses the v3 prefix with from and to path segments. When both odds values are null, the URL
     * ends at the to segment.
     */
    @GET("v3/{lang}/matches/{sport}/from/{from}/to/{to}")
    fun getScoreDataByDateRange(@Path("lang") languageCode: String?,
                                @Path("sport") sport: String?,
                                @Path("from") from: String?,
                                @Path("to") to: String?,
                                @Query("oddsPresentationConfigsId") oddsPresentationConfigsId: String?,
                                @Query("oddsProviderIds") oddsProviderIds: String?): Call<ScoreRawDataV3>

}
