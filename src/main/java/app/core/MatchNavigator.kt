/*
 * Central, stateful router that turns screen requests into NavController calls. Each show/open
 * method fills a Bundle under fixed keys and hands a fixed destination id to navigate. navigate
 * wraps the call so any failure, including an unassigned navController, is recorded to Crashlytics
 * instead of crashing. navController must be assigned before navigation can succeed. stageId is
 * shared state overwritten by showStageDetail. Several methods log Crashlytics breadcrumbs first,
 * so a later crash report shows the last requested screen and its arguments.
 */
package app.core

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.notification.AnalyticsWrapper
import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.data.models.api.main.Player
import com.taltanix.bw.root.data.enums.StatsPlayerGroupEnum
import com.taltanix.bw.ui.activity.YoutubeActivity
import com.taltanix.bw.ui.adapter.recyclerview.MediaNewsRecyclerAdapter
import com.mivenix.favourites.data.enums.Sport
import com.taltanix.bw.R

object MatchNavigator {

    /**
     * Assigned from outside; reading it before assignment throws, which navigate and popBackStack
     * catch.
     */
    lateinit var navController: NavController
    /**
     * Starts at SCORES; nothing in this object changes it.
     */
    var activeFragment: ActiveFragmentEnum = ActiveFragmentEnum.SCORES

    /**
     * Last stage id passed to showStageDetail, set even when that call skips navigation because of
     * missing arguments.
     */
    var stageId: String? = null

    @JvmField
    val defaultNavOptions = NavOptions.Builder().setLaunchSingleTop(true).setPopUpTo(2131363254, false, true).build()
    @JvmField
    val alternateNavOptions = NavOptions.Builder().setLaunchSingleTop(true).setPopUpTo(2131362776, false, true).build()

    fun getSportIdOrDefault(sportId: Int?): Int {
        // Falls back to the currently selected sport's id when no id is given, e.g. null gives
        // SportUtils.getSelectedSport().id.
        return sportId ?: SportUtils.getSelectedSport().id
    }

    fun openYoutube(
        context: Context?,
        videoId: String?,
        source: String?
    ) {
        // With a null context or video id nothing happens, not even the analytics event.
        if (context != null && videoId != null) {
            AnalyticsWrapper.trackValueEvent("youtube_video", source)
            val intent = Intent(context, YoutubeActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("VIDEO_ID", videoId)
            }
            context.startActivity(intent)
        }
    }

    // Pops the current destination off the back stack
    fun popBackStack() {
        // Any failure here is logged and the back stack is left as is. This includes an unassigned
        // navController.
        try {
            val currentEntry = navController.currentBackStackEntry
            if (currentEntry != null) {
                // inclusive = true removes the current destination itself; saveState = false
                // discards its state.
                navController.popBackStack(currentEntry.destination.id, true, false)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }



    /**
     * Serializes concurrent navigate calls on this object's monitor.
     */
    @Synchronized
    fun navigate(destinationId: Int, bundle: Bundle?, navOptions: NavOptions?) {
        try {
            // Exceptions, such as an unknown destination or an uninitialized navController, are
            // recorded and dropped, so callers get no signal that navigation failed.
            navController.navigate(destinationId, bundle, navOptions)
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }



    fun showHome() {
        navigate(2131363656, null, null)
    }

    // The signed-in user's profile (UserProfileDetailsDialog).
    fun openProfile(bundle: Bundle?, navOptions: NavOptions?) {
        // Unlike most methods here, the caller decides both arguments and options.
        navigate(R.id.userProfileDetailsDialog, bundle, navOptions)
    }

    fun openLogin() {
        navigate(R.id.user_account_login, null, null)
    }

    fun showMatchDetail(sport: Sport?, match: com.taltanix.bw.data.models.api.main.Match?) {
        if (match != null) {
            FirebaseCrashlytics.getInstance().log("showMatchDetail")
            FirebaseCrashlytics.getInstance().log("MATCH_ID_KEY=${match.id}")
            FirebaseCrashlytics.getInstance().log("STAGE_ID_KEY=${match.stageId}")
            val bundle = Bundle()
            // Sport id precedence: the given sport, then match.sportId, then the selected sport.
            // E.g. sport null and match.sportId 3 gives 3.
            bundle.putInt("ARG_SPORT_ID", sport?.id ?: getSportIdOrDefault(match.sportId))
            bundle.putString("MATCH_ID_KEY", match.id)
            bundle.putString("STAGE_ID_KEY", match.stageId)

            navigate(2131362702, bundle, null)
        }
    }

    /**
     * Reaches the same destination with the same keys as showMatchDetail, but the sport id is
     * always the selected sport's.
     */
    fun showMatchDetailById(matchId: String, stageId: String?) {
        FirebaseCrashlytics.getInstance().log("showMatchDetail")
        FirebaseCrashlytics.getInstance().log("MATCH_ID_KEY=$matchId")
        FirebaseCrashlytics.getInstance().log("STAGE_ID_KEY=$stageId")

        val bundle = Bundle()
        bundle.putInt("ARG_SPORT_ID", getSportIdOrDefault(null))
        bundle.putString("MATCH_ID_KEY", matchId)
        bundle.putString("STAGE_ID_KEY", stageId)
        navigate(2131362702, bundle, null)
    }

    fun showMatchDialogPicker(events: ArrayList<*>) {
        FirebaseCrashlytics.getInstance().log("showMatchDialogPickerFragment")
        val bundle = Bundle()
        // The list is stored as Serializable, so its elements must be serializable when the Bundle
        // is saved.
        bundle.putSerializable("ARG_LIST", events)
        navigate(2131362703, bundle, null)
    }

    fun showMediaDetail(item: MediaNewsRecyclerAdapter.AdapterItem) {
        FirebaseCrashlytics.getInstance().log("showMediaDetail")

        val bundle = Bundle()
        bundle.putSerializable("ARG_OBJECT", item)
        // Either source flag routes to one destination; all other items go to the other.
        if (item.isSourceCrowdyWithoutUrl || item.isSourceSportal) {
            navigate(2131362863, bundle, null)
        } else {
            navigate(2131362864, bundle, null)
        }
    }

    fun showArticleList(id: String?, idParent: String?, name: String?, stageIds: ArrayList<String>?) {
        val bundle = Bundle()
        bundle.putString("ARG_ID", id)
        bundle.putString("ARG_ID_PARENT", idParent)
        bundle.putString("ARG_STRING", name)
        // Uses the generic ARG_ID/ARG_STRING keys also used by showIdList, so each destination
        // must read them by its own meaning.
        bundle.putStringArrayList("ARG_ARRAY_LIST", stageIds)
        navigate(2131362108, bundle, null)
    }

    fun showIdList(iid: String?, name: String?) {
        val bundle = Bundle()
        bundle.putString("ARG_ID", iid)
        bundle.putString("ARG_STRING", name)
        navigate(2131362110, bundle, null)
    }

    fun showPlayerDetail(item: Player, source: String) {
        // Without a player id and name nothing is logged or opened; sportId may still be null and
        // falls back to the selected sport.
        if (item.playerId != null && item.playerName != null) {
            FirebaseCrashlytics.getInstance().log("showPlayerDetail")
            FirebaseCrashlytics.getInstance().log("ARG_SPORT_ID=" + item.sportId)
            FirebaseCrashlytics.getInstance().log("ARG_PLAYER_ID=" + item.playerId)
            FirebaseCrashlytics.getInstance().log("ARG_PLAYER_NAME=" + item.playerName)
            FirebaseCrashlytics.getInstance().log("ARG_PLAYER_COUNTRY=" + item.categoryName)
            val bundle = Bundle()
            bundle.putInt("ARG_SPORT_ID", getSportIdOrDefault(item.sportId))
            bundle.putSerializable("ARG_PLAYER", item)
            bundle.putString("ARG_SOURCE", source)
            navigate(2131363020, bundle, null)
        }
    }

    fun showStageDetail(stageId: String?, sportId: Int?, leagueName: String?, countryName: String?, countryId: String?) {
        this.stageId = stageId
        FirebaseCrashlytics.getInstance().log("showStageDetail")
        FirebaseCrashlytics.getInstance().log("ARG_SPORT_ID=$sportId")
        FirebaseCrashlytics.getInstance().log("ARG_STAGE_ID=$stageId")
        FirebaseCrashlytics.getInstance().log("ARG_STAGE_NAME=$leagueName")
        FirebaseCrashlytics.getInstance().log("ARG_COUNTRY_ID=$countryId")
        FirebaseCrashlytics.getInstance().log("ARG_COUNTRY_NAME=$countryName")

        // Navigation requires all four values; countryId alone may be null. The breadcrumbs above
        // are logged regardless.
        if (sportId != null && stageId != null && leagueName != null && countryName != null) {
            val bundle = Bundle()
            bundle.putInt("ARG_SPORT_ID", sportId)
            // Keys mix lowercase and uppercase names; the receiving screen must read exactly these
            // strings.
            bundle.putString("stage_id", stageId)
            bundle.putString("league_name", leagueName)
            bundle.putString("COUNTRY_ID", countryId)
            bundle.putString("COUNTRY_NAME", countryName)


            navigate(2131363388, bundle, null)
        }
    }

    fun showPlayerStats(id: String, activeGroup: StatsPlayerGroupEnum) {
        val bundle = Bundle()
        bundle.putString("ARG_ID", id)
        bundle.putSerializable("ARG_ACTIVE", activeGroup)
        navigate(2131363408, bundle, null)
    }

    fun showTeamDetail(sportId: Int?, teamId: String?, teamName: String?, teamCountry: String?) {
        FirebaseCrashlytics.getInstance().log("showTeamDetail")
        FirebaseCrashlytics.getInstance().log("ARG_SPORT_ID=$sportId")
        FirebaseCrashlytics.getInstance().log("ARG_TEAM_ID=$teamId")
        FirebaseCrashlytics.getInstance().log("ARG_TEAM_NAME=${teamName}")
        FirebaseCrashlytics.getInstance().log("ARG_TEAM_COUNTRY=${teamCountry}")


        // All four values are required; otherwise only the breadcrumbs above are logged.
        if (sportId != null && teamId != null && teamName != null && teamCountry != null) {
            val bundle = Bundle()
            bundle.putInt("ARG_SPORT_ID", sportId)
            bundle.putString("ARG_TEAM_ID", teamId)
            bundle.putString("ARG_TEAM_NAME", teamName)
            bundle.putString("ARG_TEAM_COUNTRY", teamCountry)
            navigate(2131363460, bundle, null)
        }
    }
}
