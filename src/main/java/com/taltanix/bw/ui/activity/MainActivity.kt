/*
 * Runs the app's main screen: a drawer layout that holds a navigation host, a bottom menu, a
 * calendar overlay, a notifications ticker, a banner web view and a chat input, all bound by hand
 * in onCreate and kept in binding. Bottom menu taps and sport changes go through selectMenuButton
 * to MatchNavigator. setActiveFragment records the visible screen in
 * MatchNavigator.activeFragment, which updateMenuColors, onBackPressed and the ticker logic then
 * read. Main-thread @Subscribe handlers (greenrobot EventBus) keep the favourites badge, bet slip
 * badge, ticker, banner and chat container in step with app-wide state. onStart schedules
 * WorkManager jobs and renews or validates the stored access token, and onStop cancels that work.
 * Startup prompts and the banner are timed through two Handlers, and onDestroy clears both.
 */
package com.taltanix.bw.ui.activity

import app.network.api.ApiClients
import com.taltanix.bw.ui.fragment.detail.match.MatchDetailParentFragmentObserver as FunctionObserver
import app.clicks.NotificationsAdapter
import app.config.AppConfig as ContextHolder
import app.ads.AppConfig as AdsConfig
import app.core.BetSlipManager
import app.core.MatchNavigator
import app.core.NotificationTicker
import app.core.ActionFunction as ObserverCallback
import app.core.SportUtils
import app.core.UserSession
import app.dispatch2.BaseActivity
import app.dispatch2.DrawerToggle
import app.dispatch2.MainActivityCallback
import app.dispatch2.MainActivityTask
import app.drawer.DrawerClickListener
import app.features.PredictorRegisterListener as FeatureHolder
import app.features.ReviewKey
import includes.IncludedLayoutBinding as GroupBinding
import app.install.InstallDateTracker
import app.marketing.SdkCallback
import app.net.ChatInputFieldComponent as DispatchHolder
import app.net.TaggedHolder
import app.notification.AnalyticsWrapper
import app.notification.AppPreferences
import app.notification.FavouritesWrapper
import app.notification.SubscriptionRepository
import app.promotion.MenuBottomHolder
import app.promotion.PromotionClickListener
import com.taltanix.bw.ui.adapter.recyclerview.function.promotion.MenuDrawerPromotionAdapter
import app.promotion.PromotionHelper
import app.util.CommonUtils as SessionCounter
import app.remoteconfig2.FirebaseRemoteConfigHolder
import app.remoteconfig2.HuaweiRemoteConfigHolder
import app.remoteconfig2.RemoteConfigs
import app.config.FeatureFlags as MobileServices
import app.support.AppUtils as DelayedTasks
import androidx.core.content.ContextCompat
import app.ui.FavouriteUtils
import app.ui.ImageLoader
import app.ui.SwitchWebViewClient
import app.ui.TextViewHelpers
import androidx.viewbinding.ViewBindings
import app.ui2.ViewHelpers
import app.ui.binding2.ItemRowBinding as DrawerItemBinding
import app.ui.binding2.FormLayoutBinding as DrawerMenuBinding
import app.ui.binding2.InfoBinding
import app.ui.binding.DrawerBinding
import app.ui.flags.EmulatorDetector
import app.ui.flags.FeatureFlags
import app.ui.flags.RootDetector
import app.ui.flags.VpnDetector
import app.ui.layout.GlobalLayoutListener
import app.ui.components.BannerBinding
import app.ui.components.TickerBinding
import app.ui3.DrawerComponent
import app.ui3.MultiHolder
import http.enqueue
import app.viewmodel.AccountTokenCallback
import app.viewmodel.UserAccountViewModel as AuthViewModelHolder
import app.viewmodel.LiveCountersViewModel
import app.viewmodel.MenuViewModel
import app.viewmodel.ValidateTokenCallback

import androidx.core.app.ActivityCompat
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager

import com.taltanix.bw.R
import com.taltanix.bw.app.App
import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.data.enums.MenuButtonEnum
import com.taltanix.bw.data.models.config.BottomMenuItemStageConfig
import com.taltanix.bw.data.models.config.BottomMenuItemUrlConfig
import com.taltanix.bw.data.models.user.account.UserApiRenewToken
import com.taltanix.bw.data.models.user.account.UserApiValidateToken
import com.taltanix.bw.data.models.user.config.UserConfig
import com.taltanix.bw.jetpack.ClearFavouritesWorker
import com.taltanix.bw.jetpack.RemoteConfigWorker
import com.taltanix.bw.root.data.enums.BetSlipEnum
import com.taltanix.bw.root.data.models.bus.BusEventOnUserChanged
import com.taltanix.bw.root.data.models.bus.BusOnBetSlipChanged
import com.taltanix.bw.root.data.models.bus.BusOnFeatureChanged
import com.taltanix.bw.root.data.models.bus.BusOnScoresDateMoved
import com.taltanix.bw.root.data.models.bus.BusOnSetBanner
import com.taltanix.bw.root.data.models.bus.BusOnTickerChanged
import com.taltanix.bw.root.data.models.bus.BusOnUserChat
import com.taltanix.bw.ui.fragment.bottom.BottomMenuClickListener
import com.taltanix.bw.ui.fragment.user.profile.ProfileClickListener
import com.mivenix.favourites.data.enums.Delay
import com.mivenix.favourites.data.enums.Event
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.favourites.data.enums.Type
import com.mivenix.favourites.data.models.bus.OnFavouriteMatchChanged
import com.mivenix.favourites.data.models.bus.OnFavouriteStageChanged
import com.mivenix.favourites.data.models.bus.OnFavouriteTeamChanged
import com.mivenix.odds.data.enums.OddsRemoteConfig
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.PorterDuff.Mode as PorterDuffMode
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView

import com.applandeo.materialcalendarview.CalendarView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.Firebase
import com.google.firebase.inappmessaging.inAppMessaging
import com.google.gson.Gson

import java.nio.charset.StandardCharsets
import java.util.Calendar
import java.util.concurrent.TimeUnit

class MainActivity : BaseActivity() {

    /**
     * Built by hand in onCreate from the inflated layout, and every other method reads views
     * through it, so touching it before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DrawerBinding
    /**
     * Loaded on create, on a sport change and when LIVE becomes active; its counters LiveData is
     * observed through MainActivityCallback code 3.
     */
    lateinit var viewModel: LiveCountersViewModel
    /**
     * Assigned only after the drawer rows are wired in onCreate; the user and feature bus handlers
     * call refreshUser and refreshFeatures on it, so they need that assignment to have happened.
     */
    lateinit var drawerComponent: DrawerComponent
    /**
     * Created in onCreate from this activity and binding; the BusOnUserChat handler toggles its
     * container.
     */
    private lateinit var chatInputFieldComponent: DispatchHolder
    /**
     * Set up with its indicator off, synced, then added as a drawer listener in onCreate.
     */
    private lateinit var mDrawerToggle: DrawerToggle
    private lateinit var menuViewModel: MenuViewModel
    private lateinit var userAccountViewModel: AuthViewModelHolder

    /**
     * Shared with the ticker RecyclerView; the BusOnTickerChanged handler swaps its list, and
     * updateTickerShadow reads its showAll flag.
     */
    private val tickerAdapter = NotificationsAdapter(this)
    /**
     * Takes the looper of the thread that constructs the activity, the main thread for an
     * Activity, so the !! cannot fail there; it runs the task posted by scheduleBannerRefresh.
     */
    private val uiHandler = Handler(Looper.myLooper()!!)
    /**
     * Kept apart from uiHandler, so clearing a pending startup prompt does not cancel the banner
     * task, and the reverse.
     */
    private val dialogHandler = Handler(Looper.myLooper()!!)

    /** A review prompt queued on dialogHandler opens only while the main screen still shows. */
    val reviewPromptEnabled: Boolean
        get() = App.instance.isForeground

    /**
     * When false, scheduleBannerRefresh posts at once instead of waiting out the rest of adsDelay.
     */
    var bannerEnabled = true
    /**
     * Time of construction in milliseconds; scheduleBannerRefresh measures adsDelay from here, not
     * from each onStart.
     */
    private val createdTime = System.currentTimeMillis()
    /**
     * Mirrors the showBanner value of the last BusOnSetBanner event.
     */
    var showBanner: Boolean = true
    /**
     * Read once at construction from Firebase or Huawei remote config under config_ads_delay.
     * scheduleBannerRefresh adds it to currentTimeMillis, so it is taken as milliseconds, and a
     * later remote config fetch does not change it for this instance.
     */
    private val adsDelay: Long = if (MobileServices.useFirebase) {
        FirebaseRemoteConfigHolder.remoteConfig.getLong("config_ads_delay")
    } else {
        HuaweiRemoteConfigHolder.huaweiConfig.getValueAsLong("config_ads_delay")
    }

    companion object {

        /**
         * Icon resource id that updateSportIcon treats as no icon; Android never assigns 0 to a
         * real resource.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Refreshes the drawer's user section on every user change, even a null event, and opens the
     * drawer only when a non-null event sets openDrawer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun busEvent(busEventOnUserChanged: BusEventOnUserChanged?) {
        drawerComponent.refreshUser()

        if (busEventOnUserChanged != null && busEventOnUserChanged.openDrawer) {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }
    }

    /**
     * Replaces the ticker's list with NotificationTicker.pendingNotifications. With fewer than two
     * entries there is nothing to expand, so showAll is reset. Example: one pending entry gives
     * showAll false, and updateTickerShadow then shows the collapsed shadow. The whole list is
     * swapped, hence notifyDataSetChanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(onTickerChanged: BusOnTickerChanged) {

        tickerAdapter.notifications = NotificationTicker.pendingNotifications

        if (tickerAdapter.notifications.size < 2) {
            tickerAdapter.showAll = false
            tickerAdapter.activity.updateTickerShadow()
        }

        tickerAdapter.notifyDataSetChanged()

        updateTickerShadow()
    }

    /**
     * Sets and logs the global sport. When clearData is true it also drops expired favourite
     * matches for that sport and re-selects the current tab so that tab reloads for the new sport.
     * MEDIA maps to NEWS and MENU_BET_SLIP to BET_SLIP, while any other screen stays where it is.
     * In both cases the icon, counters and favourites badge are refreshed and the drawer is
     * closed.
     */
    fun changeSport(sport: Sport, clearData: Boolean) {

        SportUtils.setSelectedSport(sport)
        AnalyticsWrapper.trackSport(sport)

        if (clearData) {
            FavouriteUtils.cleanUpExpiredMatches(SportUtils.getSelectedSport())
            when (MatchNavigator.activeFragment) {

                ActiveFragmentEnum.SCORES -> {
                    selectMenuButton(MenuButtonEnum.SCORES)
                }

                ActiveFragmentEnum.LIVE -> {
                    selectMenuButton(MenuButtonEnum.LIVE)
                }

                ActiveFragmentEnum.FAVOURITES -> {
                    selectMenuButton(MenuButtonEnum.FAVOURITES)
                }

                ActiveFragmentEnum.MEDIA -> {
                    selectMenuButton(MenuButtonEnum.NEWS)
                }

                ActiveFragmentEnum.MENU_BET_SLIP -> {
                    selectMenuButton(MenuButtonEnum.BET_SLIP)
                }

                else -> {
                }
            }
        }

        updateSportIcon(sport)
        viewModel.loadCounters()
        updateFavouritesCount()
        binding.drawerLayout.closeDrawers()
    }

    /**
     * Each tap hides the calendar overlay, logs a menu_* analytics value and navigates by action
     * id. APUESTAS and SCORES also reset the calendar to today and set isApuestasSelected true or
     * false; FAVOURITES and LIVE clear it; BET_SLIP, NEWS, PLAY and QUIZZES leave it as it was.
     * Colors come from whatever MatchNavigator.activeFragment holds at the end, and
     * setActiveFragment recolors again when the screen changes.
     */
    fun selectMenuButton(mbe: MenuButtonEnum) {

        binding.calendarLayout.visibility = View.GONE

        when (mbe) {
            MenuButtonEnum.APUESTAS -> {

                AnalyticsWrapper.trackEventWithValue(Event.BUTTON, "menu_apuestas")

                FeatureFlags.isApuestasSelected = true

                val bundle: Bundle? = null

                // defaultNavOptions is used for every entry except BET_SLIP and PLAY, which
                // navigate with null options.
                MatchNavigator.navigate(R.id.action_to_apuestas, bundle, MatchNavigator.defaultNavOptions)

                binding.calendarView.setDate(Calendar.getInstance())
            }

            MenuButtonEnum.SCORES -> {

                AnalyticsWrapper.trackEventWithValue(Event.BUTTON, "menu_scores")

                FeatureFlags.isApuestasSelected = false

                val bundle: Bundle? = null

                MatchNavigator.navigate(R.id.action_to_scores, bundle, MatchNavigator.defaultNavOptions)

                binding.calendarView.setDate(Calendar.getInstance())
            }

            MenuButtonEnum.BET_SLIP -> {

                AnalyticsWrapper.trackEventWithValue(Event.BUTTON, "menu_bet_slip")

                val bundle: Bundle? = null

                MatchNavigator.navigate(R.id.action_to_bet_slip, bundle, null)
            }

            MenuButtonEnum.FAVOURITES -> {

                AnalyticsWrapper.trackEventWithValue(Event.BUTTON, "menu_favourites")

                FeatureFlags.isApuestasSelected = false

                val bundle: Bundle? = null

                MatchNavigator.navigate(R.id.action_to_favourites, bundle, MatchNavigator.defaultNavOptions)
            }

            MenuButtonEnum.LIVE -> {

                AnalyticsWrapper.trackEventWithValue(Event.BUTTON, "menu_live")

                FeatureFlags.isApuestasSelected = false

                val bundle: Bundle? = null

                MatchNavigator.navigate(R.id.action_to_live, bundle, MatchNavigator.defaultNavOptions)
            }

            MenuButtonEnum.NEWS -> {

                // NEWS is the only entry that passes arguments: the id of the sport selected at
                // tap time, under ARG_SPORT_ID.
                val sportId = SportUtils.getSelectedSport().id

                AnalyticsWrapper.trackEventWithValue(Event.BUTTON, "menu_news")

                val bundle = Bundle().apply {
                    putInt("ARG_SPORT_ID", sportId)
                }

                MatchNavigator.navigate(R.id.action_to_media, bundle, MatchNavigator.defaultNavOptions)
            }

            MenuButtonEnum.PLAY -> {

                AnalyticsWrapper.trackEventWithValue(Event.BUTTON, "menu_play")

                val bundle: Bundle? = null

                MatchNavigator.navigate(R.id.action_to_play, bundle, null)
            }

            MenuButtonEnum.QUIZZES -> {

                AnalyticsWrapper.trackEventWithValue(Event.BUTTON, "menu_quiz")

                val bundle: Bundle? = null

                MatchNavigator.navigate(R.id.action_to_quiz, bundle, MatchNavigator.defaultNavOptions)
            }
        }

        updateMenuColors()
    }

    /**
     * Computes one color per bottom menu entry: C_BLACK_1F1F1F_OR_FFF for the entry matching
     * MatchNavigator.activeFragment and C_WHITE_FFF_OR_302438 otherwise. It then tints the icons
     * with a MULTIPLY filter and sets label and footer text colors. Icons and labels are paired
     * through these variables, not by row number; for instance, colorSelectedScores tints row5Icon
     * and row6Label. Moving an entry to another row means changing both its icon line and its
     * label line.
     */
    fun updateMenuColors() {

        // On SCORES this color depends on apuestas. With apuestas enabled and active, this entry
        // is shown unselected and the apuestas color takes the highlight; otherwise it is
        // highlighted. Example: SCORES with apuestas enabled but inactive gives the highlight here
        // and the default on colorSelectedApuestas.
        val colorSelected = if (MatchNavigator.activeFragment == ActiveFragmentEnum.SCORES) {
            if (FeatureFlags.isApuestasEnabled && FeatureFlags.isApuestasActive()) {
                ContextCompat.getColor(applicationContext, R.color.C_WHITE_FFF_OR_302438)
            } else {
                ContextCompat.getColor(applicationContext, R.color.C_BLACK_1F1F1F_OR_FFF)
            }
        } else {
            ContextCompat.getColor(applicationContext, R.color.C_WHITE_FFF_OR_302438)
        }

        val colorSelectedScores = if (MatchNavigator.activeFragment == ActiveFragmentEnum.LIVE) ContextCompat.getColor(applicationContext, R.color.C_BLACK_1F1F1F_OR_FFF) else ContextCompat.getColor(
                applicationContext, R.color.C_WHITE_FFF_OR_302438)

        val colorSelectedFav = if (MatchNavigator.activeFragment == ActiveFragmentEnum.FAVOURITES) ContextCompat.getColor(applicationContext, R.color.C_BLACK_1F1F1F_OR_FFF) else ContextCompat.getColor(
                applicationContext, R.color.C_WHITE_FFF_OR_302438)

        val colorSelectedStage = if (MatchNavigator.activeFragment == ActiveFragmentEnum.MEDIA) ContextCompat.getColor(applicationContext, R.color.C_BLACK_1F1F1F_OR_FFF) else ContextCompat.getColor(
                applicationContext, R.color.C_WHITE_FFF_OR_302438)

        val colorSelectedSearch = if (MatchNavigator.activeFragment == ActiveFragmentEnum.SEARCH) ContextCompat.getColor(applicationContext, R.color.C_BLACK_1F1F1F_OR_FFF) else ContextCompat.getColor(
                applicationContext, R.color.C_WHITE_FFF_OR_302438)

        // On SCORES this is highlighted when apuestas is enabled and active, and also when
        // apuestas is disabled. In that disabled case both this color and colorSelected get the
        // highlight, and onCreate hides row2Layout whenever apuestas is disabled.
        val colorSelectedApuestas = if (MatchNavigator.activeFragment == ActiveFragmentEnum.SCORES) {
            if (FeatureFlags.isApuestasEnabled) {
                if (FeatureFlags.isApuestasActive()) {
                    ContextCompat.getColor(applicationContext, R.color.C_BLACK_1F1F1F_OR_FFF)
                } else {
                    ContextCompat.getColor(applicationContext, R.color.C_WHITE_FFF_OR_302438)
                }
            } else {
                ContextCompat.getColor(applicationContext, R.color.C_BLACK_1F1F1F_OR_FFF)
            }
        } else {
            ContextCompat.getColor(applicationContext, R.color.C_WHITE_FFF_OR_302438)
        }

        val colorSelectedBetSlip = if (MatchNavigator.activeFragment == ActiveFragmentEnum.MENU_BET_SLIP) ContextCompat.getColor(applicationContext, R.color.C_BLACK_1F1F1F_OR_FFF) else ContextCompat.getColor(applicationContext, R.color.C_WHITE_FFF_OR_302438)

        // The custom entry is also highlighted on a stage detail screen whose
        // MatchNavigator.stageId equals the configured custom stage's stageId. With no stage
        // config the comparison is against null, so only a null stageId matches.
        val colorSelectedCustom = if (MatchNavigator.activeFragment == ActiveFragmentEnum.MENU_CUSTOM) ContextCompat.getColor(applicationContext, R.color.C_BLACK_1F1F1F_OR_FFF) else {
            if (MatchNavigator.activeFragment == ActiveFragmentEnum.DETAIL_STAGE) {
                if (MatchNavigator.stageId == MenuBottomHolder.stageConfig?.stageId) {
                    ContextCompat.getColor(applicationContext, R.color.C_BLACK_1F1F1F_OR_FFF)
                } else {
                    ContextCompat.getColor(applicationContext, R.color.C_WHITE_FFF_OR_302438)
                }
            } else ContextCompat.getColor(applicationContext, R.color.C_WHITE_FFF_OR_302438)
        }

        val colorSelectedPlay = if (MatchNavigator.activeFragment == ActiveFragmentEnum.MENU_PLAY) ContextCompat.getColor(applicationContext, R.color.C_BLACK_1F1F1F_OR_FFF) else ContextCompat.getColor(applicationContext, R.color.C_WHITE_FFF_OR_302438)

        val colorSelectedQuiz = if (MatchNavigator.activeFragment == ActiveFragmentEnum.QUIZZES) ContextCompat.getColor(applicationContext, R.color.C_BLACK_1F1F1F_OR_FFF) else ContextCompat.getColor(applicationContext, R.color.C_WHITE_FFF_OR_302438)

        (binding.compMenu as InfoBinding).row9Icon.setColorFilter(colorSelected, PorterDuffMode.MULTIPLY)
        (binding.compMenu as InfoBinding).row5Icon.setColorFilter(colorSelectedScores, PorterDuffMode.MULTIPLY)
        (binding.compMenu as InfoBinding).row4Icon.setColorFilter(colorSelectedFav, PorterDuffMode.MULTIPLY)
        (binding.compMenu as InfoBinding).row6Icon.setColorFilter(colorSelectedStage, PorterDuffMode.MULTIPLY)
        (binding.compMenu as InfoBinding).row10Icon.setColorFilter(colorSelectedSearch, PorterDuffMode.MULTIPLY)
        (binding.compMenu as InfoBinding).row1Icon.setColorFilter(colorSelectedApuestas, PorterDuffMode.MULTIPLY)
        (binding.compMenu as InfoBinding).row3Icon.setColorFilter(colorSelectedCustom, PorterDuffMode.MULTIPLY)
        (binding.compMenu as InfoBinding).row2Icon.setColorFilter(colorSelectedBetSlip, PorterDuffMode.MULTIPLY)
        (binding.compMenu as InfoBinding).row7Icon.setColorFilter(colorSelectedPlay, PorterDuffMode.MULTIPLY)
        (binding.compMenu as InfoBinding).row8Icon.setColorFilter(colorSelectedQuiz, PorterDuffMode.MULTIPLY)

        (binding.compMenu as InfoBinding).row10Label.setTextColor(colorSelected)
        (binding.compMenu as InfoBinding).row6Label.setTextColor(colorSelectedScores)
        (binding.compMenu as InfoBinding).row5Label.setTextColor(colorSelectedFav)
        (binding.compMenu as InfoBinding).row6Value.setTextColor(colorSelectedStage)
        (binding.compMenu as InfoBinding).row11Value.setTextColor(colorSelectedSearch)
        (binding.compMenu as InfoBinding).row2Label.setTextColor(colorSelectedApuestas)
        (binding.compMenu as InfoBinding).row4Label.setTextColor(colorSelectedCustom)
        (binding.compMenu as InfoBinding).row3Label.setTextColor(colorSelectedBetSlip)
        (binding.compMenu as InfoBinding).row8Label.setTextColor(colorSelectedPlay)
        (binding.compMenu as InfoBinding).row9Label.setTextColor(colorSelectedQuiz)

        (binding.compMenu as InfoBinding).footerStatus.setTextColor(ContextCompat.getColor(applicationContext,
                if (MatchNavigator.activeFragment == ActiveFragmentEnum.LIVE) R.color.C_BLACK_1F1F1F_OR_FFF else R.color.C_WHITE_FFF_OR_302438))

        (binding.compMenu as InfoBinding).footerNote.setTextColor(ContextCompat.getColor(applicationContext,
                if (MatchNavigator.activeFragment == ActiveFragmentEnum.FAVOURITES) R.color.C_BLACK_1F1F1F_OR_FFF else R.color.C_WHITE_FFF_OR_302438))

        (binding.compMenu as InfoBinding).footerValue.setTextColor(ContextCompat.getColor(applicationContext,
                if (MatchNavigator.activeFragment == ActiveFragmentEnum.MENU_BET_SLIP) R.color.C_BLACK_1F1F1F_OR_FFF else R.color.C_WHITE_FFF_OR_302438))
    }

    /**
     * Runs at the end of onCreate and again after the notification permission is granted. If
     * shouldRequestNotificationPermission says so, it only asks for POST_NOTIFICATIONS and shows
     * nothing else; otherwise it shows at most one prompt: the ticket dialog, or a delayed
     * MainActivityTask chosen by session counters or install age. After a grant the permission
     * check returns false, so the second run reaches the prompts.
     */
    fun requestStartupPrompts() {

        val isPermissionRequired = shouldRequestNotificationPermission()
        if (isPermissionRequired) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Request code 10000 routes the answer to onRequestPermissionsResult; below API 33
                // nothing is requested.
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 10000)
            }

        } else {
            var showTicketDialogIfNeeded = false

            // The ticket dialog appears once the user has enabled favourites and TICKET_DIALOG_KEY
            // is not true; showing it skips the timed prompts for this run.
            if (FavouritesWrapper.enabledFavourites.isNotEmpty()) {
                if (!AppPreferences.getBoolean("TICKET_DIALOG_KEY")) {
                    MatchNavigator.navigate(R.id.action_to_ticket_dialog, null, null)

                    showTicketDialogIfNeeded = true
                }
            }

            if (!showTicketDialogIfNeeded) {
                // Otherwise a prompt is queued when SessionCounter.lastUpdateTime is at least 3
                // and cachedFlag is true; cachedFlag is compared with true, so null counts as
                // false.
                showTicketDialogIfNeeded = SessionCounter.lastUpdateTime >= 3 && SessionCounter.cachedFlag == true

                if (showTicketDialogIfNeeded) {
                    // Clearing first keeps only one pending prompt if this method runs twice;
                    // MainActivityTask code 2 fires 60 seconds later on dialogHandler.
                    dialogHandler.removeCallbacksAndMessages(null)
                    dialogHandler.postDelayed(MainActivityTask(this, 2), TimeUnit.SECONDS.toMillis(60))// 60 seconds
                } else {
                    // Install age picks a key: 14 days or more gives REVIEW_KEY_2, from 7 up to 14
                    // gives REVIEW_KEY_1, and under 7 gives none. Example: 10 days gives
                    // REVIEW_KEY_1, and MainActivityTask code 3 is queued only while the
                    // preference under that key's name is still true, which is its default.
                    val daysSinceInstall = InstallDateTracker.daysSinceInstall()
                    val installDateReviewKey: ReviewKey? =
                            when {
                                daysSinceInstall >= 14 -> {
                                    ReviewKey.REVIEW_KEY_2
                                }

                                daysSinceInstall >= 7 -> {
                                    ReviewKey.REVIEW_KEY_1
                                }

                                else -> {
                                    null
                                }
                            }

                    val isPredictorReviewNeeded = installDateReviewKey != null &&
                                installDateReviewKey.name.let {
                                    AppPreferences.getBooleanDefaultTrue(it)
                                }

                    if (isPredictorReviewNeeded) {
                        dialogHandler.removeCallbacksAndMessages(null)
                        dialogHandler.postDelayed(MainActivityTask(this, 3), TimeUnit.SECONDS.toMillis(60))
                    }
                }
            }
        }
    }

    /**
     * Back acts in this order: it closes an open drawer, then a visible calendar overlay; on
     * SCORES it finishes the activity, and elsewhere it falls through to the default back
     * handling. Any exception thrown along the way is caught and dropped.
     */
    override fun onBackPressed() {
        try {
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                binding.drawerLayout.closeDrawers()
            } else {

                if (binding.calendarLayout.visibility == View.VISIBLE) {
                    binding.calendarLayout.visibility = View.GONE
                } else {
                    when (MatchNavigator.activeFragment) {
                        ActiveFragmentEnum.SCORES -> {
                            finish()
                        }

                        else -> {
                            super.onBackPressed()
                        }
                    }
                }
            }

        } catch (e: Exception) {
            checkNotNull(e)
        }
    }

    /**
     * Builds the views, view models, navigation, drawer and bottom menu, then runs the startup
     * prompts. binding must be assigned before setContentView and before anything below touches a
     * view. MatchNavigator.navController must be set before the navigate calls further down,
     * namely the jump to settings and the startup prompts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binds the inflated layout; a missing view fails with the name of its id
        fun missingView(parent: View, id: Int): Nothing = throw NullPointerException(
                "Missing required view with ID: " + parent.resources.getResourceName(id))

        // ViewBindings.findChildViewById searches the descendants of parent, not only its direct
        // children, so ids inside nested layouts are found from the given parent.
        fun requireChild(parent: View, id: Int): View =
                ViewBindings.findChildViewById(parent, id) ?: missingView(parent, id)

        // Inflated without a parent; the root is the DrawerLayout that becomes the content view.
        val view = layoutInflater.inflate(2131558432, null, false)
        // Lookups whose result is discarded only check that the view exists, so startup fails
        // early if the layout loses that id.
        requireChild(view, 2131362022) as LinearLayout
        val calendarLayout = requireChild(view, 2131362081) as RelativeLayout
        val calendarOutside = requireChild(view, 2131362083)
        val calendarView = requireChild(view, 2131362084) as CalendarView
        val chatInputField = requireChild(view, 2131362109) as FrameLayout

        val bannerView = requireChild(view, 2131362164)
        val bannerRootView = bannerView as RelativeLayout
        val bannerWebView = requireChild(bannerView, 2131361984) as WebView
        val bannerBinding = BannerBinding(bannerRootView, bannerWebView)

        val drawerView = requireChild(view, 2131362170)
        val drawerHeaderImage = requireChild(drawerView, 2131362037) as ImageView
        // Twelve drawer rows, passed to DrawerMenuBinding by position as drawerItems[0] to [11];
        // reordering the ids changes which binding field each row lands in.
        val drawerItems = intArrayOf(2131362163, 2131362165, 2131362172, 2131362174, 2131362175, 2131362179,
                2131362180, 2131362184, 2131362185, 2131362188, 2131362190, 2131362204).map { id ->
            DrawerItemBinding.bind(requireChild(drawerView, id))
        }
        requireChild(drawerView, 2131362257) as LinearLayout
        val drawerAccountView = requireChild(drawerView, 2131362325)
        val drawerAccount = GroupBinding(
                drawerAccountView as LinearLayout,
                requireChild(drawerAccountView, 2131362051) as TextView,
                requireChild(drawerAccountView, 2131362059) as TextView,
                requireChild(drawerAccountView, 2131362601) as LinearLayout,
                requireChild(drawerAccountView, 2131363646) as TextView,
                requireChild(drawerAccountView, 2131363654) as LinearLayout,
                requireChild(drawerAccountView, 2131363655) as LinearLayout,
                requireChild(drawerAccountView, 2131363662) as ImageView)
        val drawerTitle = requireChild(drawerView, 2131362375) as TextView
        requireChild(drawerView, 2131362472) as RelativeLayout
        requireChild(drawerView, 2131362574) as TextView
        // From here on drawerView is smart-cast to NavigationView, which is how it is passed to
        // DrawerMenuBinding below.
        drawerView as NavigationView
        val drawerRecycler = requireChild(drawerView, 2131363156) as RecyclerView
        requireChild(drawerView, 2131363308) as TextView
        val drawerVersion = requireChild(drawerView, 2131363684) as TextView
        val drawerMenuBinding = DrawerMenuBinding(drawerView, drawerHeaderImage, drawerItems[0], drawerItems[1], drawerItems[2],
                drawerItems[3], drawerItems[4], drawerItems[5], drawerItems[6], drawerItems[7], drawerItems[8],
                drawerItems[9], drawerItems[10], drawerItems[11], drawerAccount, drawerTitle, drawerRecycler,
                drawerVersion)

        val menuView = requireChild(view, 2131362178)
        val menuRoot = menuView as LinearLayout
        val menuBinding = InfoBinding(menuRoot, menuRoot,
                requireChild(menuView, 2131362744) as ImageView,
                requireChild(menuView, 2131362745) as LinearLayout,
                requireChild(menuView, 2131362746) as TextView,
                requireChild(menuView, 2131362747) as ImageView,
                requireChild(menuView, 2131362748) as LinearLayout,
                requireChild(menuView, 2131362749) as TextView,
                requireChild(menuView, 2131362752) as ImageView,
                requireChild(menuView, 2131362753) as LinearLayout,
                requireChild(menuView, 2131362754) as TextView,
                requireChild(menuView, 2131362755) as ImageView,
                requireChild(menuView, 2131362756) as LinearLayout,
                requireChild(menuView, 2131362757) as TextView,
                requireChild(menuView, 2131362763) as ImageView,
                requireChild(menuView, 2131362764) as LinearLayout,
                requireChild(menuView, 2131362765) as TextView,
                requireChild(menuView, 2131362766) as ImageView,
                requireChild(menuView, 2131362767) as TextView,
                requireChild(menuView, 2131362768) as LinearLayout,
                requireChild(menuView, 2131362770) as ImageView,
                requireChild(menuView, 2131362771) as LinearLayout,
                requireChild(menuView, 2131362772) as TextView,
                requireChild(menuView, 2131362778) as ImageView,
                requireChild(menuView, 2131362779) as LinearLayout,
                requireChild(menuView, 2131362780) as TextView,
                requireChild(menuView, 2131362782) as ImageView,
                requireChild(menuView, 2131362783) as LinearLayout,
                requireChild(menuView, 2131362784) as TextView,
                requireChild(menuView, 2131362785) as ImageView,
                requireChild(menuView, 2131362786) as LinearLayout,
                requireChild(menuView, 2131362787) as TextView,
                requireChild(menuView, 2131363576) as TextView,
                requireChild(menuView, 2131363588) as TextView,
                requireChild(menuView, 2131363599) as TextView)

        val tickerView = requireChild(view, 2131362198)
        // Uses the same id as the drawer's recycler, but searches under tickerView, so each lookup
        // finds its own list.
        val tickerRecycler = requireChild(tickerView, 2131363156) as RecyclerView
        val tickerSpacer = requireChild(tickerView, 2131363362)
        tickerView as LinearLayout
        val tickerBinding = TickerBinding(tickerView, tickerRecycler, tickerSpacer)

        // The inflated root is itself the DrawerLayout, and it is passed twice into DrawerBinding.
        val drawerLayout = view as DrawerLayout
        requireChild(view, 2131362690) as RelativeLayout
        requireChild(view, 2131362840) as FragmentContainerView
        val shadowTickerExpandedNo = requireChild(view, 2131363312)
        val shadowTickerExpandedYes = requireChild(view, 2131363313)

        binding = DrawerBinding(drawerLayout, calendarLayout, calendarOutside, calendarView, chatInputField,
                bannerBinding, drawerMenuBinding, menuBinding, tickerBinding, drawerLayout, shadowTickerExpandedNo,
                shadowTickerExpandedYes)

        setContentView(binding.root)

        // The ticker list uses the field-level tickerAdapter so that bus events can swap its data
        // later.
        with(((binding.compTicker as TickerBinding).recycler as RecyclerView)) {
            adapter = tickerAdapter
        }

        // Sets the spacer from the current ads config and ticker state; setActiveFragment repeats
        // this on each screen change.
        updateSpacerVisibility()

        menuViewModel = ViewModelProvider(this)[MenuViewModel::class.java]

        // Each source gets its own MainActivityCallback code: 1 for menu actions, 2 for menu
        // events, 3 for counters and 0 for user results, all bound to this activity's lifecycle.
        menuViewModel.menuAction.observe(this, FunctionObserver(MainActivityCallback(this, 1)))
        menuViewModel.menuEvents.observe(this, FunctionObserver(MainActivityCallback(this, 2)))

        viewModel = ViewModelProvider(this)[LiveCountersViewModel::class.java]

        viewModel.counters.observe(this, FunctionObserver(MainActivityCallback(this, 3)))

        // First counters load; changeSport and a switch to LIVE trigger later ones.
        viewModel.loadCounters()

        userAccountViewModel = ViewModelProvider(this)[AuthViewModelHolder::class.java]

        // renewedToken is observed through ObserverCallback code 7, which is not given this
        // activity.
        userAccountViewModel.renewedToken.observe(this, FunctionObserver(ObserverCallback(7)))

        userAccountViewModel.userResult.observe(this, FunctionObserver(MainActivityCallback(this, 0)))

        // The cast is non-null, so onCreate fails if nav_host_fragment is missing or of another
        // type; MatchNavigator keeps the controller for every navigate call in this class.
        val mNavHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        MatchNavigator.navController = mNavHostFragment.navController

        with(binding.calendarLayout.viewTreeObserver) {
            addOnGlobalLayoutListener(GlobalLayoutListener(this@MainActivity, 1))
        }

        val dayClickListener = app.dispatch2.DispatchHolder(0, this@MainActivity)

        binding.calendarView.setOnDayClickListener(dayClickListener)

        // Taps outside the calendar go to PromotionClickListener code 8; bottom menu rows use
        // codes 0 to 7 of the same class.
        binding.calendarOutside.setOnClickListener(PromotionClickListener(this, 8))

        // Drawer component
        val component = DrawerComponent()
        component.context = this
        component.binding = binding
        component.lifecycleScope = lifecycleScope
        val drawerMenu = binding.compDrawer as DrawerMenuBinding
        // DrawerClickListener codes: 3 for the header image, 4 to 8 for the account block, 0 to 2
        // for feature rows and 9 to 17 for the remaining rows; each code from 0 to 17 is used
        // once.
        drawerMenu.iconView.setOnClickListener(DrawerClickListener(component, 3))
        val accountRoot = (drawerMenu.inputField as GroupBinding).root as LinearLayout
        // The account block shows when remote config gives a valid user configuration.
        if (UserSession.userConfig == null) {
            // Values already held in UserSession are reused; showAccount ends up true only if a
            // config was parsed and isValid returned true, and false when parsing gave null.
            UserSession.userConfig = UserConfig.Companion.convertFromJson(RemoteConfigs.getUserConfig())
        }
        if (UserSession.showAccount == null) UserSession.showAccount = UserSession.userConfig?.isValid()
        if (UserSession.showAccount == null) {
            UserSession.showAccount = false
        }
        val showAccount = UserSession.showAccount!!
        if (showAccount) accountRoot.visibility = View.VISIBLE else accountRoot.visibility = View.GONE
        val accountBinding = drawerMenu.inputField as GroupBinding
        accountBinding.profileLayout.setOnClickListener(DrawerClickListener(component, 4))
        accountBinding.userLayout.setOnClickListener(DrawerClickListener(component, 5))
        accountBinding.accountLayout.setOnClickListener(DrawerClickListener(component, 6))
        accountBinding.loginButton.setOnClickListener(DrawerClickListener(component, 7))
        accountBinding.registerButton.setOnClickListener(DrawerClickListener(component, 8))
        // The feature rows; refreshFeatures shows each as its gate says.
        val featureItems = listOf(drawerMenu.counterView, drawerMenu.statusView, drawerMenu.closeIcon)
        val featureTexts = intArrayOf(R.string.drawer_betting_tools, R.string.drawer_predictor, R.string.drawer_live_on_tv)
        // The list index doubles as the DrawerClickListener code 0, 1 or 2, so reordering
        // featureItems or featureTexts changes which action and text each row gets, and the two
        // must stay the same length.
        featureItems.forEachIndexed { action, item ->
            ViewHelpers.setImage((item as DrawerItemBinding).drawerImage, R.drawable.ic_drawer_feature)
            item.drawerText.setText(featureTexts[action])
            item.root.setOnClickListener(DrawerClickListener(component, action))
        }
        component.refreshFeatures()

        val notificationsItem = drawerMenu.labelView as DrawerItemBinding
        // Each of the following rows gets an icon, a text, a hidden new badge and its own listener
        // code.
        ViewHelpers.setImage(notificationsItem.drawerImage, 2131231044)
        TextViewHelpers.setTextRes(notificationsItem.drawerText, 2131952514)
        notificationsItem.drawerNew.isVisible = false
        notificationsItem.root.setOnClickListener(DrawerClickListener(component, 9))

        val languageItem = drawerMenu.badgeView as DrawerItemBinding
        ViewHelpers.setImage(languageItem.drawerImage, 2131231047)
        TextViewHelpers.setTextRes(languageItem.drawerText, 2131952240)
        languageItem.drawerNew.isVisible = false
        languageItem.root.setOnClickListener(DrawerClickListener(component, 10))

        val themeItem = drawerMenu.footerLayout as DrawerItemBinding
        ViewHelpers.setImage(themeItem.drawerImage, 2131231052)
        TextViewHelpers.setTextRes(themeItem.drawerText, 2131952738)
        themeItem.drawerNew.isVisible = false
        themeItem.root.setOnClickListener(DrawerClickListener(component, 11))

        val oddsFormatItem = drawerMenu.arrowView as DrawerItemBinding
        ViewHelpers.setImage(oddsFormatItem.drawerImage, 2131231049)
        TextViewHelpers.setTextRes(oddsFormatItem.drawerText, 2131952737)
        oddsFormatItem.drawerNew.isVisible = false
        // Odds format is offered only on clean devices and when odds are not disabled
        val showOddsFormat = if (!RootDetector.isDetected() && !EmulatorDetector.isDetected() && !VpnDetector.isDetected()) {
            // Example: no detector fires, apuestas is disabled and the odds config is anything but
            // DISABLED, so the row is shown; with apuestas enabled it is hidden regardless.
            if (!FeatureFlags.isApuestasEnabled) {
                RemoteConfigs.getOddsRemoteConfig() != OddsRemoteConfig.DISABLED
            } else false
        } else false
        oddsFormatItem.root.isVisible = showOddsFormat
        oddsFormatItem.root.setOnClickListener(DrawerClickListener(component, 12))

        val contactItem = drawerMenu.iconRight as DrawerItemBinding
        ViewHelpers.setImage(contactItem.drawerImage, 2131231046)
        TextViewHelpers.setTextRes(contactItem.drawerText, 2131952731)
        contactItem.drawerNew.isVisible = false
        // Contact and about rows are forced visible; of the other rows, only oddsFormatItem has
        // its visibility set here.
        contactItem.root.isVisible = true
        contactItem.root.setOnClickListener(DrawerClickListener(component, 13))

        val alertsItem = drawerMenu.iconLeft as DrawerItemBinding
        ViewHelpers.setImage(alertsItem.drawerImage, 2131231041)
        alertsItem.drawerText.text = alertsItem.drawerText.context.getString(2131951643)
        alertsItem.drawerNew.isVisible = false
        alertsItem.root.setOnClickListener(DrawerClickListener(component, 14))

        val privacyItem = drawerMenu.actionView as DrawerItemBinding
        ViewHelpers.setImage(privacyItem.drawerImage, 2131231050)
        privacyItem.drawerText.text = privacyItem.drawerText.context.getString(2131952657)
        privacyItem.drawerNew.isVisible = false
        privacyItem.root.setOnClickListener(DrawerClickListener(component, 15))

        val termsItem = drawerMenu.checkIcon as DrawerItemBinding
        ViewHelpers.setImage(termsItem.drawerImage, 2131231051)
        termsItem.drawerText.text = termsItem.drawerText.context.getString(2131952741)
        termsItem.drawerNew.isVisible = false
        termsItem.root.setOnClickListener(DrawerClickListener(component, 16))

        val aboutItem = drawerMenu.headerLayout as DrawerItemBinding
        ViewHelpers.setImage(aboutItem.drawerImage, 2131231045)
        aboutItem.drawerText.text = aboutItem.drawerText.context.getString(2131952111)
        aboutItem.drawerNew.isVisible = false
        aboutItem.root.isVisible = true
        aboutItem.root.setOnClickListener(DrawerClickListener(component, 17))

        drawerMenu.subtitleView.text = getString(2131953145) + " 1.44.0"
        // The drawer's promotions list.
        (drawerMenu.dividerView as RecyclerView).adapter = MenuDrawerPromotionAdapter()
        // Fills the account block now; BusEventOnUserChanged calls it again on later changes.
        component.refreshUser()

        drawerComponent = component

        // The toggle is synced, then added as a listener so it follows later drawer opens and
        // closes.
        mDrawerToggle = DrawerToggle(this, binding.drawerLayout)
        mDrawerToggle.isDrawerIndicatorEnabled = false
        mDrawerToggle.syncState()

        binding.drawerLayout.addDrawerListener(mDrawerToggle)

        with((binding.compMenu as InfoBinding)) {
            // Row taps use PromotionClickListener codes 1 to 7 for rows 2, 3, 5, 6, 7, 9 and 10,
            // and BottomMenuClickListener 4 and 5 for rows 11 and 8. row4Layout gets a listener
            // further down, and only if a custom item is configured.
            row2Layout.setOnClickListener(PromotionClickListener(this@MainActivity, 1))
            row3Layout.setOnClickListener(PromotionClickListener(this@MainActivity, 2))
            row5Layout.setOnClickListener(PromotionClickListener(this@MainActivity, 3))
            row6Layout.setOnClickListener(PromotionClickListener(this@MainActivity, 4))
            row7Layout.setOnClickListener(PromotionClickListener(this@MainActivity, 5))
            row9Layout.setOnClickListener(PromotionClickListener(this@MainActivity, 6))
            row10Layout.setOnClickListener(PromotionClickListener(this@MainActivity, 7))
            row11Layout.setOnClickListener(BottomMenuClickListener(4))
            row8Layout.setOnClickListener(BottomMenuClickListener(5))
        }

        ((binding.compMenu as InfoBinding).row2Layout).isVisible = FeatureFlags.isApuestasEnabled && FeatureFlags.isApuestasMenuEnabled
        ((binding.compMenu as InfoBinding).row3Layout).isVisible = BetSlipManager.isBetSlipEnabled()
        ((binding.compMenu as InfoBinding).row9Layout).isVisible = RemoteConfigs.getMenuBottomQuizzesUrl().length > 0
        ((binding.compMenu as InfoBinding).row11Layout).isVisible = false
        ((binding.compMenu as InfoBinding).row8Layout).isVisible = !PromotionHelper.getPromotionLinks().isEmpty()

        (binding.compMenu as InfoBinding).footerValue.text = BetSlipManager.getCountText()

        // The custom bottom entry comes from two remote config JSON strings, a stage and an item,
        // read from Firebase or Huawei like adsDelay. A valid stage config wins; otherwise a
        // parsed URL config is used. With neither, row4Layout keeps its layout visibility and gets
        // no listener.
        val compMenu = binding.compMenu as InfoBinding
        val isGms = MobileServices.useFirebase

        val customData = if (isGms) {
            FirebaseRemoteConfigHolder.remoteConfig.getString("menu_bottom_custom_stage")
        } else {
            HuaweiRemoteConfigHolder.huaweiConfig.getValueAsString("menu_bottom_custom_stage")
        }
        val customItemData = if (isGms) {
            FirebaseRemoteConfigHolder.remoteConfig.getString("menu_bottom_custom_item")
        } else {
            HuaweiRemoteConfigHolder.huaweiConfig.getValueAsString("menu_bottom_custom_item")
        }

        if (customData.isNotEmpty() || customItemData.isNotEmpty()) {

            if (customData.isNotEmpty()) {
                // Parsed only while MenuBottomHolder holds nothing, so a config from an earlier
                // creation is reused; a parse error leaves it null, which sends control to the URL
                // branch.
                if (MenuBottomHolder.stageConfig == null) {
                    try {
                        MenuBottomHolder.stageConfig = Gson().fromJson(customData, BottomMenuItemStageConfig::class.java)
                    } catch (e: Exception) {
                        checkNotNull(e)
                    }
                }
            }

            val stageConfig = MenuBottomHolder.stageConfig

            // isValid gates the stage entry; the URL entry below is shown whenever its config
            // parsed.
            if (stageConfig != null && stageConfig.isValid()) {

                with(compMenu) {

                    // Both branches load the image into row3Icon and the title into row4Label;
                    // updateMenuColors tints row3Icon with colorSelectedCustom, which follows
                    // MENU_CUSTOM and the custom stage.
                    ImageLoader.loadImage(row3Icon, MenuBottomHolder.stageConfig?.imageUrl)

                    row4Label.text = MenuBottomHolder.stageConfig?.title

                    row4Layout.visibility = View.VISIBLE

                    row4Layout.setOnClickListener(PromotionClickListener(this@MainActivity, 0))
                }
            } else {
                if (customItemData.isNotEmpty()) {
                    if (MenuBottomHolder.urlConfig == null) {
                        try {
                            MenuBottomHolder.urlConfig = Gson().fromJson(customItemData, BottomMenuItemUrlConfig::class.java)
                        } catch (e: Exception) {
                            checkNotNull(e)
                        }
                    }
                }

                if (MenuBottomHolder.urlConfig != null) {

                    with(compMenu) {

                        ImageLoader.loadImage(row3Icon, MenuBottomHolder.urlConfig?.imageUrl)

                        row4Label.text = MenuBottomHolder.urlConfig?.title

                        row4Layout.visibility = View.VISIBLE

                        // URL entries use ProfileClickListener code 5 with the menu binding
                        // instead of a PromotionClickListener.
                        row4Layout.setOnClickListener(ProfileClickListener(5, compMenu))
                    }
                }
            }
        }

        // Shows the icon of the stored sport before any tab is chosen.
        updateSportIcon(SportUtils.getSelectedSport())

        chatInputFieldComponent = DispatchHolder(this, binding)

        // One-shot flag: it is cleared and FEATURE_SPORT_ORDER_KEY is set false before navigating
        // to settings, so a later onCreate does not repeat the jump. The flag is compared with
        // true, so null means no.
        if (FeatureHolder.validPostShown == true) {

            FeatureHolder.validPostShown = false

            AppPreferences.putBoolean("FEATURE_SPORT_ORDER_KEY", false)

            MatchNavigator.navigate(R.id.action_to_settings, null, null)
        }

        updateFavouritesCount()

        // Runs after navController is set, because it may navigate to the ticket dialog.
        requestStartupPrompts()

        // Sends the launching intent through onNewIntent, so it takes the same path as intents
        // delivered later.
        onNewIntent(intent)
    }

    /**
     * Drops the pending banner and prompt tasks, which were created with this activity, so none of
     * them runs after destruction.
     */
    override fun onDestroy() {
        uiHandler.removeCallbacksAndMessages(null)
        dialogHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Each favourite change (match here, team and stage below) recounts the footer badge and may
     * ask for notification permission; the answer comes back to onRequestPermissionsResult with
     * code 10000.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavouriteMatchChanged(onFavouriteMatchChanged: OnFavouriteMatchChanged?) {

        updateFavouritesCount()

        val isPermissionRequired = shouldRequestNotificationPermission()
        if (isPermissionRequired) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 10000)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavouriteTeamChanged(onFavouriteTeamChanged: OnFavouriteTeamChanged?) {

        updateFavouritesCount()

        val isPermissionRequired = shouldRequestNotificationPermission()
        if (isPermissionRequired) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 10000)
            }
        }
    }

    /**
     * Only code 10000 is handled here. A grant reruns requestStartupPrompts, which now skips the
     * permission branch, and starts the Salesforce Marketing Cloud SDK when is_sales_force_enabled
     * is on. A denial, or an empty result from a cancelled request, shows an indefinite snackbar
     * with a manage action.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {

        if (requestCode == 10000) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestStartupPrompts()
                val isSalesForceEnabled = if (MobileServices.useFirebase) {
                    FirebaseRemoteConfigHolder.remoteConfig.getBoolean("is_sales_force_enabled")
                } else {
                    HuaweiRemoteConfigHolder.huaweiConfig.getValueAsBoolean("is_sales_force_enabled")
                }
                if (isSalesForceEnabled) {
                    SFMCSdk.requestSdk(SdkCallback(21))
                }
            } else {
                showSnackbar(getString(R.string.notifications_deactivated_go_to_settings), true)
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Runs on every start: it marks the app as foreground, reschedules background work and checks
     * the stored session, so all of this repeats each time the activity comes back into view.
     */
    override fun onStart() {
        super.onStart()

        App.instance.isForeground = true

        // CANCEL_AND_REENQUEUE replaces any schedule left from an earlier start, so the 5 second
        // initial delay restarts on each onStart; the work runs only with a connected network.
        val clearFavouritesConstraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        var clearFavouritesWorker = PeriodicWorkRequestBuilder<ClearFavouritesWorker>(1, TimeUnit.HOURS)
                .addTag("ClearFavouritesWorker").setConstraints(clearFavouritesConstraints).setInitialDelay(5, TimeUnit.SECONDS)
                .build()

        WorkManager.getInstance(App.instance.applicationContext).enqueueUniquePeriodicWork("ClearFavouritesWorker",
                ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, clearFavouritesWorker)

        DelayedTasks.scheduleSubscriptionWork(Delay.SHORT)

        val remoteConstraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        // The period comes from RemoteConfigs.CACHE_EXPIRY_SECONDS; WorkManager raises any
        // periodic interval below 15 minutes to that minimum.
        var remoteWorker = PeriodicWorkRequestBuilder<RemoteConfigWorker>(RemoteConfigs.CACHE_EXPIRY_SECONDS, TimeUnit.SECONDS)
                .addTag("#RemoteConfigWorker#").setConstraints(remoteConstraints).setInitialDelay(15, TimeUnit.SECONDS)
                .build()

        WorkManager.getInstance(App.instance.applicationContext).enqueueUniquePeriodicWork(
                "#RemoteConfigWorker#", ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, remoteWorker)

        /**
         * Renewing/Validating access token if user is authenticated
         */

        if (UserSession.userAlias != null && UserSession.accessToken != null) {

            // expiresAT stays null when the token has fewer than two dot-separated parts, the
            // payload is not valid JSON, or it has no exp claim.
            var expiresAT: Long? = null

            // Reads the token as a JWT: the second segment is the base64url payload, whose exp
            // claim is in seconds and is multiplied by 1000 into milliseconds.
            val parts = UserSession.accessToken?.split(".")

            if (parts != null && parts.size >= 2) {
                val payload = parts[1]

                val decodedBytes = Base64.decode(payload, Base64.URL_SAFE)
                val decodedPayload = String(decodedBytes, StandardCharsets.UTF_8)

                try {
                    val claims = JSONObject(decodedPayload)
                    val exp = claims.optLong("exp", -1L)

                    if (exp != -1L) expiresAT = exp * 1000
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            val currentTime = System.currentTimeMillis()

            val upOneDay = TimeUnit.DAYS.toMillis(1)

            // True when more than a day of validity remains, false when the token expires within a
            // day or already has, and null without exp. Example: with 20 hours left, exp minus 24
            // hours is before now, so the value is false and the token is renewed; with 3 days
            // left it is true and the token is validated; null also takes the validate branch.
            var isTokenExpired = expiresAT?.let { it - upOneDay > currentTime }

            if (isTokenExpired == false) {

                val responseInterface = TaggedHolder(26, userAccountViewModel)
                val failureInterface = AccountTokenCallback(userAccountViewModel, 0)
                val token = UserApiRenewToken()

                token.accessToken = UserSession.accessToken
                token.refreshToken = UserSession.refreshToken
                token.tokenCountryCode = UserSession.tokenCountryCode

                // Falls back to an empty UserConfig so the !! below cannot fail; a config without
                // a country sends a null country code.
                if (UserSession.userConfig == null) {
                    UserSession.userConfig = UserConfig.Companion.convertFromJson(RemoteConfigs.getUserConfig())
                }
                if (UserSession.userConfig == null) {
                    UserSession.userConfig = UserConfig()
                }
                val countryCode = UserSession.userConfig!!.getCountry()?.code

                // MultiHolder code 15 wraps the success and failure callbacks, both built around
                // userAccountViewModel, for the enqueued call.
                ApiClients.userApi.renewToken(token, countryCode).enqueue(MultiHolder(15, responseInterface, failureInterface))

            } else {

                // Validation sends the access token and token country but no refresh token.
                val responseInterface = ValidateTokenCallback(userAccountViewModel)
                val failureInterface = AccountTokenCallback(userAccountViewModel, 1)
                val token = UserApiValidateToken()

                token.accessToken = UserSession.accessToken
                token.tokenCountryCode = UserSession.tokenCountryCode

                if (UserSession.userConfig == null) {
                    UserSession.userConfig = UserConfig.Companion.convertFromJson(RemoteConfigs.getUserConfig())
                }
                if (UserSession.userConfig == null) {
                    UserSession.userConfig = UserConfig()
                }
                val countryCode = UserSession.userConfig!!.getCountry()?.code

                ApiClients.userApi.validateToken(token, countryCode).enqueue(MultiHolder(15, responseInterface, failureInterface))
            }
        }

        // Restarts the banner timing on each start, since onStop hid the banner.
        scheduleBannerRefresh()

        // Fires the named Firebase In-App Messaging trigger on every start, so campaigns tied to
        // trigger_in_app_message can show.
        Firebase.inAppMessaging.triggerEvent("trigger_in_app_message")
    }

    /**
     * Mirrors onStart: it hides and blanks the banner, cancels work under three tags and clears
     * the foreground flag. Cancelling by tag works only while these strings match the addTag
     * values used when the work was built.
     */
    override fun onStop() {

        hideBanner(true)

        /**
         * Clear remote config worker
         */

        WorkManager.getInstance(App.instance.applicationContext).cancelAllWorkByTag("#RemoteConfigWorker#")

        /**
         * Clear subscription worker
         */

        WorkManager.getInstance(ContextHolder.context).cancelAllWorkByTag("#SubscriptionWorker#")

        /**
         * Clear favourites worker
         */

        WorkManager.getInstance(App.instance.applicationContext).cancelAllWorkByTag("ClearFavouritesWorker")

        // reviewPromptEnabled reads this flag, so it turns false as soon as the activity stops.
        App.instance.isForeground = false

        super.onStop()
    }

    /**
     * Acts when ads or apuestas ads are enabled, or when the banner is visible whatever the
     * config. pause true, from onStop, also loads an empty page and clears AdsConfig.adPresented;
     * pause false, from a BusOnSetBanner hide, keeps the loaded page. Either way the banner is
     * hidden and its WebViewClient is replaced with SwitchWebViewClient code 0.
     */
    fun hideBanner(pause: Boolean) {
        with((binding.compBanner as BannerBinding)) {
            val rootView = bannerRootView
            val bannerWebView = this.bannerWebView
            if (RemoteConfigs.isAdsEnabled() || RemoteConfigs.isApuestasAdsEnabled() || rootView.visibility == View.VISIBLE) {
                if (pause) {
                    AdsConfig.adPresented = false
                    bannerWebView.loadData("", "text/html", null)
                }
                rootView.visibility = View.GONE
                bannerWebView.webViewClient = SwitchWebViewClient(0)
            }
        }
    }

    /**
     * Records the visible screen and derives state from it. The ticker is active only on SCORES,
     * LIVE and FAVOURITES_GAMES. The drawer is unlocked on top-level tabs and locked closed on
     * detail, search, menu and settings screens, while any other value keeps the previous lock
     * mode. tickerActive is set first because updateSpacerVisibility reads it at the end.
     */
    fun setActiveFragment(activeFragment: ActiveFragmentEnum) {
        NotificationTicker.tickerActive = when (activeFragment) {
            ActiveFragmentEnum.SCORES -> true
            ActiveFragmentEnum.LIVE -> true
            ActiveFragmentEnum.FAVOURITES_GAMES -> true
            else -> false
        }
        // Written before the recoloring below, because updateMenuColors reads it.
        MatchNavigator.activeFragment = activeFragment
        when (activeFragment) {
            ActiveFragmentEnum.SCORES -> {
                setDrawerLockMode2(true)
            }
            ActiveFragmentEnum.DETAIL_STAGE -> {
                setDrawerLockMode2(false)
            }
            ActiveFragmentEnum.DETAIL_TEAM -> {
                setDrawerLockMode2(false)
            }
            ActiveFragmentEnum.DETAIL_MATCH -> {
                setDrawerLockMode2(false)
            }
            ActiveFragmentEnum.LIVE -> {
                setDrawerLockMode2(true)
            }
            ActiveFragmentEnum.SEARCH -> {
                setDrawerLockMode2(false)
            }
            ActiveFragmentEnum.MEDIA -> {
                setDrawerLockMode2(true)
            }
            ActiveFragmentEnum.FAVOURITES -> {
                setDrawerLockMode2(true)
            }
            ActiveFragmentEnum.FAVOURITES_GAMES -> {
                setDrawerLockMode2(true)
            }
            ActiveFragmentEnum.MENU -> {
                setDrawerLockMode2(false)
            }
            ActiveFragmentEnum.MENU_CUSTOM -> {
                setDrawerLockMode2(false)
            }
            ActiveFragmentEnum.MENU_PLAY -> {
                setDrawerLockMode2(false)
            }
            ActiveFragmentEnum.SETTINGS -> {
                setDrawerLockMode2(false)
            }
            else -> {

            }
        }
        // Entering LIVE also reloads the counters and the favourites badge.
        if (activeFragment == ActiveFragmentEnum.LIVE) {
            viewModel.loadCounters()
            updateFavouritesCount()
        }
        updateMenuColors()
        updateSpacerVisibility()
    }

    /**
     * Sets the sport icon on row9Icon, the icon that updateMenuColors tints with colorSelected. A
     * 0 resource id, or a failure loading the drawable, leaves the current icon in place.
     */
    fun updateSportIcon(sport: Sport) {
        (binding.compMenu as InfoBinding).row9Icon.also { img ->

            SportUtils.getSportIconRes(sport).also {
                if (it != DEFAULT_VALUE) {
                    try {
                        img.setImageDrawable(ContextCompat.getDrawable(img.context, it))
                    } catch (e: Exception) {
                        // the icon is left unchanged
                    }
                }
            }
        }
    }

    /**
     * true unlocks the drawer; false locks it closed, so it cannot be swiped open.
     */
    fun setDrawerLockMode2(flag: Boolean) {
        binding.let {
            it.drawerLayout.setDrawerLockMode(if (!flag) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED)
        }
    }

    /**
     * Footer badge count for the selected sport: favourite matches and teams from
     * FavouritesWrapper plus stage subscriptions from SubscriptionRepository. Example: 2 + 1 + 0
     * gives 3, which shows "3"; a total of 0 clears the text and hides the badge.
     */
    fun updateFavouritesCount() {

        val favouriteMatch = FavouritesWrapper.getMatchFavourites(SportUtils.getSelectedSport()).size

        val favouriteTeam = FavouritesWrapper.getTeamFavourites(SportUtils.getSelectedSport()).size

        val sport = SportUtils.getSelectedSport()

        val favouriteStage = SubscriptionRepository.getFavourites(sport, Type.STAGE).size

        val totalCount = favouriteMatch + favouriteTeam + favouriteStage

        binding.let {
            (it.compMenu as InfoBinding).footerNote.text = if (totalCount == 0) null else String.format("%d", totalCount)
            (it.compMenu as InfoBinding).footerNote.visibility = if (totalCount > 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * The ticker spacer shows only when ads are enabled and the current screen has the ticker
     * active.
     */
    fun updateSpacerVisibility() {
        with((binding.compTicker as TickerBinding).spacer as View) {

            val showNotification = RemoteConfigs.isAdsEnabled() && NotificationTicker.tickerActive

            if (showNotification) visibility = View.VISIBLE else visibility = View.GONE
        }
    }

    /**
     * Can return true only when useFirebase is set, the device runs API 33 or later and
     * POST_NOTIFICATIONS is not yet granted. It then returns true unless all three of these hold:
     * no enabled favourites, IS_TICKER_ENABLED off (its default is on), and is_sales_force_enabled
     * off. Example: no favourites and an unset ticker preference give true.
     */
    fun shouldRequestNotificationPermission(): Boolean {

        App.instance

        val isGms = MobileServices.useFirebase

        if (isGms) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                if (FavouritesWrapper.enabledFavourites.isEmpty()) {
                    if (!AppPreferences.getBooleanDefaultTrue("IS_TICKER_ENABLED")) {
                        val isSalesForceEnabled = if (isGms) {
                            FirebaseRemoteConfigHolder.remoteConfig.getBoolean("is_sales_force_enabled")
                        } else {
                            HuaweiRemoteConfigHolder.huaweiConfig.getValueAsBoolean("is_sales_force_enabled")
                        }
                        if (!isSalesForceEnabled) {
                            return false
                        }
                    }
                }
                return true
            }
        }
        return false
    }

    /**
     * Shows at most one shadow: none when no notifications are pending, the expanded one when the
     * adapter shows all, and the collapsed one otherwise.
     */
    fun updateTickerShadow() {
        if (NotificationTicker.pendingNotifications.size == 0) {
            binding.shadowTickerExpandedNo.visibility = View.GONE
            binding.shadowTickerExpandedYes.visibility = View.GONE
        } else {
            if (tickerAdapter.showAll) {
                binding.shadowTickerExpandedNo.visibility = View.GONE
                binding.shadowTickerExpandedYes.visibility = View.VISIBLE
            } else {
                binding.shadowTickerExpandedNo.visibility = View.VISIBLE
                binding.shadowTickerExpandedYes.visibility = View.GONE
            }
        }
    }

    /**
     * Posts MainActivityTask code 0 on uiHandler after whatever remains of adsDelay since
     * construction, replacing any pending post. Example: with adsDelay 10000 and a start 3000 ms
     * after creation, the delay is 7000 ms; after 12000 ms, or with bannerEnabled false, it posts
     * with no delay.
     */
    fun scheduleBannerRefresh() {

        val currentTime = System.currentTimeMillis()

        uiHandler.removeCallbacksAndMessages(null)

        uiHandler.postDelayed(MainActivityTask(this, 0), if (!bannerEnabled
            || currentTime > createdTime + adsDelay) 0 else adsDelay - (currentTime - createdTime))
    }

    /**
     * Shows an indefinite snackbar with a notifications-off icon, tinted C_DEMO_BG and anchored to
     * row1Layout so it sits above that view; it stays until dismissed or replaced. With
     * showAction, the manage button goes to ProfileClickListener code 6, which is given the
     * snackbar.
     */
    fun showSnackbar(string: String, showAction: Boolean) {

        val snackbar = Snackbar.make(binding.root, string, Snackbar.LENGTH_INDEFINITE)

        val tv = snackbar.view.findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView
        tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_deactivated_notifications_24, 0, 0, 0)
        tv.setCompoundDrawablePadding(resources.getDimensionPixelOffset(R.dimen.screen_padding_half))

        val spacer = (binding.compMenu as InfoBinding).row1Layout
        snackbar.setAnchorView(spacer)

        val colorStateList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.C_DEMO_BG))

        snackbar.view.backgroundTintList = colorStateList

        if (showAction) {
            val manageButtonText = getString(R.string.manage)
            val listener = ProfileClickListener(6, snackbar)
            snackbar.setAction(manageButtonText, listener)
        }

        snackbar.show()
    }

    /**
     * A null event or a null day is ignored; otherwise the calendar jumps to that day, given as
     * epoch milliseconds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun busEvent(busOnScoresDateMoved: BusOnScoresDateMoved?) {

        if (busOnScoresDateMoved?.day != null) {

            val calendar = Calendar.getInstance()
            calendar.timeInMillis = busOnScoresDateMoved.day!!
            binding.calendarView.setDate(calendar)
        }
    }

    /**
     * Recomputes which drawer feature rows show after a feature flag change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(onFeatureChanged: BusOnFeatureChanged) {
        drawerComponent.refreshFeatures()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun busEvent(busOnUserChat: BusOnUserChat) {
        with(chatInputFieldComponent.container) {
            if (busOnUserChat.show) visibility = View.VISIBLE else visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(onFavouriteStageChanged: OnFavouriteStageChanged?) {

        updateFavouritesCount()

        val isPermissionRequired = shouldRequestNotificationPermission()
        if (isPermissionRequired) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 10000)
            }
        }
    }

    /**
     * Stores the requested state, then either restarts the banner timing or hides the banner
     * without blanking its page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(onSetBanner: BusOnSetBanner) {
        showBanner = onSetBanner.showBanner

        if (onSetBanner.showBanner) {
            scheduleBannerRefresh()
        } else {
            hideBanner(false)
        }
    }

    /**
     * FULL shows a snackbar with no action and leaves the badge alone. For other values, ADDED
     * first opens the bet slip dialog unless BET_SLIP_DIALOG_KEY is set. The footer badge is then
     * rewritten only when BetSlipManager's count text differs from what it shows, and a changed
     * text also gets the red background and MainActivityTask code 1 one second later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(onBetSlipChanged: BusOnBetSlipChanged) {

        when (onBetSlipChanged.betSlipEnum) {
            BetSlipEnum.FULL -> {
                showSnackbar(getString(R.string.max_bets_in_bet_slip), false)
            }

            else -> {

                if ((onBetSlipChanged.betSlipEnum) == BetSlipEnum.ADDED) {
                    if (!AppPreferences.getBoolean("BET_SLIP_DIALOG_KEY")) {
                        MatchNavigator.navigate(R.id.action_to_betslip_dialog, null, null)
                    }
                }

                val countText = BetSlipManager.getCountText()

                if ((binding.compMenu as InfoBinding).footerValue.text.toString() != countText) {

                    (binding.compMenu as InfoBinding).footerValue.text = countText

                    (binding.compMenu as InfoBinding).footerValue.background = ContextCompat.getDrawable((binding.compMenu as InfoBinding).footerValue.context,
                            R.drawable.background_match_apuestas_wr08_red)

                    // Posted on a new main-looper Handler rather than uiHandler or dialogHandler,
                    // so onDestroy does not remove it.
                    Handler(Looper.getMainLooper()).postDelayed(MainActivityTask(this, 1), 1000)
                }
            }
        }
    }
}

/**
 * Top-level alias for the PorterDuff mode passed to setColorFilter in updateMenuColors.
 */
private typealias PorterDuffMode = android.graphics.PorterDuff.Mode
