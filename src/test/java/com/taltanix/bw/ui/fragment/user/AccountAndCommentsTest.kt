/*
 * Tests MainActivity's account features against BackendStandIn, each test starting from a
 * signed-out UserSession. The tests cover a password login and sign-out in the drawer, a
 * notification tap for a signed-in user, comments and replies on match m2, removing a public
 * profile, and a password reset. Signed-in tests first log in through ApiClients directly and
 * store the tokens in AppPreferences, then let SessionLoader.load read them before launch().
 * launch() records every controller so that @After can destroy the activities. waitFor polls the
 * main looper and fails after 20 seconds.
 */
package com.taltanix.bw.ui.fragment.user

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.clicks.RootCommentAdapter
import app.core.MatchNavigator
import app.core.SessionLoader
import app.notification.AppPreferences
import kotlinx.coroutines.runBlocking
import app.core.UserSession
import app.features.PredictorRegisterListener
import app.network.api.ApiClients
import app.remoteconfig2.RemoteConfigs
import app.ui.binding2.FormLayoutBinding
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.RemoteMessage
import com.taltanix.bw.R
import com.taltanix.bw.data.models.user.account.UserApiLogin
import com.taltanix.bw.data.models.user.graphql.comments.UserGetRootComments
import com.taltanix.bw.data.models.user.graphql.profile.UserCreatePublicProfile
import com.taltanix.bw.data.models.user.graphql.profile.UserLoadPublicProfile
import com.taltanix.bw.service.MessageService
import com.taltanix.bw.ui.fragment.user.profile.UserDeletePublicProfileConfirmDialog
import com.taltanix.bw.ui.fragment.user.profile.UserProfileDetailsDialog
import com.taltanix.bw.ui.activity.MainActivity
import com.taltanix.bw.ui.fragment.bottom.ChatTextBottomSheetDialogFragment
import com.taltanix.bw.ui.fragment.detail.match.MatchDetailChildCommentUsersFragment
import com.taltanix.bw.ui.fragment.detail.match.MatchDetailParentFragment
import com.taltanix.bw.ui.fragment.user.account.UserJoinDialog
import com.taltanix.bw.ui.fragment.user.account.UserLoginDialog
import com.taltanix.bw.ui.fragment.user.deprecated.UserConfirmationDialog
import com.taltanix.bw.ui.fragment.user.deprecated.account.UserResetPasswordPasswordDialog
import includes.IncludedLayoutBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendStandIn

/**
 * Sign-in, the drawer's account block, sign-out, a match's users' comments and removing a public
 * profile, with the start
 * command's remote-config values (stubs/remoteconfig/start.properties) and the backend stand-in.
 *
 * ApiClients builds its GraphQL client once, from the user configuration of that moment; the
 * graphics mode gives this class a Robolectric sandbox of its own, so no other test class has
 * built it before the configuration is fetched.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountAndCommentsTest {

    /**
     * The system property points RemoteConfigs at the start command's properties file only while
     * this fetch runs. The fetch is activated and the looper idled before the property is cleared.
     * Every UserSession field is then nulled, so no test inherits a sign-in from another.
     */
    @Before
    fun signedOutWithTheUserConfiguration() {
        System.setProperty("bw.remoteconfig.file", "stubs/remoteconfig/start.properties")
        // The empty callback ignores the fetch result. idle() runs the completion that was posted
        // to the main looper before the property is removed.
        RemoteConfigs.fetchAndActivate { }
        idle()
        System.clearProperty("bw.remoteconfig.file")
        UserSession.userConfig = null
        UserSession.showAccount = null
        UserSession.isLoggedIn = null
        UserSession.userAlias = null
        UserSession.accessToken = null
        UserSession.refreshToken = null
        BackendStandIn.start()
    }

    private val launched = ArrayList<ActivityController<MainActivity>>()

    /** Answers still on their way when a test ends would otherwise lay out its screen in the next test's set-up. */
    @After
    fun closeTheActivities() = launched.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }

    /**
     * The controller is recorded before setup, so its activity is closed at the end even if setup
     * or the test later throws.
     */
    private fun launch(intent: Intent? = null): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).also { launched += it }.setup().get()

    @Test
    fun aWrongPasswordIsRefusedThenTheRightOneShowsTheAliasAndAnAccountRowSignsOut() {
        val activity = launch()
        idle()
        val account = account(activity)
        assertEquals(View.VISIBLE, account.root.visibility)
        // Signed out, the account block shows without its login button.
        assertEquals(View.GONE, account.loginButton.visibility)

        // Signed out, the drawer's join row offers login or sign-up (DrawerClickListener 4).
        assertEquals(View.VISIBLE, account.profileLayout.visibility)
        account.profileLayout.performClick()
        idle()
        // The join dialog's login entry opens the login dialog. Both dialogs are found on the nav
        // host's child fragment manager.
        shown(activity, UserJoinDialog::class.java).requireView().requireViewById<View>(R.id.account_login).performClick()
        idle()
        val login = shown(activity, UserLoginDialog::class.java)
        // The first two EditTexts in tree order are taken as phone and password. Destructuring
        // throws if fewer than two are found.
        val (phone, password) = editTexts(login.requireView())
        phone.setText("612345678")
        password.setText("wrong123")
        login.requireView().requireViewById<View>(R.id.loginButton).performClick()
        // The toast has a custom layout, so its message is read from the toast_message view inside
        // it.
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals("[1] Wrong phone number or password.",
            ShadowToast.getLatestToast().view!!.requireViewById<TextView>(R.id.toast_message).text.toString())
        // A refused login leaves no access token in the session.
        assertNull(UserSession.accessToken)

        // The same login dialog is reused, with only the password retyped.
        password.setText("secret12")
        login.requireView().requireViewById<View>(R.id.loginButton).performClick()
        // The drawer's userName showing the alias marks the end of the login, which may arrive
        // after a backend answer.
        waitFor { account.userName.text.toString() == "Ada Marsh" }
        assertEquals(View.VISIBLE, account.userLayout.visibility)

        // The account rows sign out (DrawerClickListener 6, 7, 8) and read Sign out once.
        assertEquals(activity.getString(R.string.drawer_sign_out), account.loginButton.text.toString())
        val signOut = ArrayList<View>()
        account.root.findViewsWithText(signOut, activity.getString(R.string.drawer_sign_out), View.FIND_VIEWS_WITH_TEXT)
        // Every view under the account block carrying the sign-out text is counted, and exactly
        // one must be found.
        assertEquals(1, signOut.size)
        account.loginButton.performClick()
        idle()
        // Sign-out clears both alias and token and returns the block to the signed-out state
        // checked at the start.
        assertNull(UserSession.userAlias)
        assertNull(UserSession.accessToken)
        assertEquals(View.GONE, account.loginButton.visibility)
        assertEquals(View.VISIBLE, account.profileLayout.visibility)
    }

    @Test
    fun aSignedInUsersNotificationTapStillShowsItsMatchAfterTheSessionCheckAnswers() {
        // The session is stored before the notification arrives, so the activity it starts finds a
        // returning user.
        storeSession()
        val app = RuntimeEnvironment.getApplication()
        // POST_NOTIFICATIONS is granted so MessageService can post the notification.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        // The service gets a RemoteMessage carrying data extras. The notification is then looked
        // up with a null tag and the same id that was sent as notification_id.
        Robolectric.buildService(MessageService::class.java).create().get().onMessageReceived(RemoteMessage(Bundle().apply {
            putString("match_id", "m2")
            putString("sport", "1")
            putString("stage_id", "st1")
            putString("notification_id", "1000000009")
            putString("title", "Goal!")
        }))
        // contentIntent is the notification's PendingIntent. Its shadow's last saved intent is
        // what the activity is launched with, as a tap would.
        val tap = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(null, 1000000009).contentIntent
        // The sport order page, shown once after install, has been shown.
        PredictorRegisterListener.validPostShown = false
        val activity = launch(shadowOf(tap).savedIntents.last())

        // Only after the start-up session check has answered and the looper is idle is the primary
        // fragment checked for MATCH_ID_KEY m2.
        waitFor { UserSession.isLoggedIn == true }
        idle()
        assertEquals("m2", primary(activity)?.arguments?.getString("MATCH_ID_KEY"))
    }

    @Test
    fun aSignedInUsersMatchHasTheCommentsTabAndAPostedCommentAppearsInIt() {
        storeSession()
        val activity = launch()
        waitFor { UserSession.isLoggedIn == true }
        val list = openMatchComments(activity)

        // Tapping chat_input_text opens the bottom sheet, and the first EditText in it takes the
        // comment.
        activity.requireViewById<View>(R.id.chat_input_text).performClick()
        idle()
        val sheet = shown(activity, ChatTextBottomSheetDialogFragment::class.java)
        editTexts(sheet.requireView()).first().setText("What a goal!")
        sheet.requireView().requireViewById<View>(R.id.sendLayout).performClick()
        // The adapter's nodes are checked rather than the views, so the comment counts once the
        // adapter holds it, laid out or not.
        waitFor { (list.adapter as RootCommentAdapter).nodes.any { UserGetRootComments.getCommentText(it) == "What a goal!" } }

        // Its reply control opens the sheet for a reply, whose text then shows in the reply's row.
        idle()
        // The reply control tapped is the one in the row at child index 0.
        list.getChildAt(0).requireViewById<View>(R.id.screen_list_row4).performClick()
        idle()
        val replySheet = shown(activity, ChatTextBottomSheetDialogFragment::class.java)
        editTexts(replySheet.requireView()).first().setText("Same here")
        replySheet.requireView().requireViewById<View>(R.id.sendLayout).performClick()
        // The reply list is looked up afresh from the holder at adapter position 0 on each poll,
        // and !! fails if that holder is not laid out.
        val replies = { list.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<RecyclerView>(R.id.items_recycler) }
        waitFor { replies().childCount > 0 }
        val reply = replies().getChildAt(0).requireViewById<TextView>(R.id.screen_list_text4)
        assertTrue(reply.isShown)
        // Only the end of the row's text is compared, since the text may hold more than the reply.
        assertTrue(reply.text.endsWith("Same here"))
    }

    @Test
    fun aReplyToASecondCommentShowsAfterOneToTheFirst() {
        storeSession()
        val activity = launch()
        waitFor { UserSession.isLoggedIn == true }
        val list = openMatchComments(activity)
        fun send(text: String) {
            idle()
            val sheet = shown(activity, ChatTextBottomSheetDialogFragment::class.java)
            editTexts(sheet.requireView()).first().setText(text)
            sheet.requireView().requireViewById<View>(R.id.sendLayout).performClick()
        }
        // Finds the comment's adapter position by its text and returns that holder's itemView, or
        // null while no matching holder is laid out.
        fun row(text: String) = list.findViewHolderForAdapterPosition(
            (list.adapter as RootCommentAdapter).nodes.indexOfFirst { UserGetRootComments.getCommentText(it) == text })?.itemView

        // For each pair, the loop posts the comment and waits for its row. It then taps that row's
        // reply control, sends the reply, and waits until the first reply under the same comment
        // ends with it. The second reply is therefore checked under the second comment, not the
        // first.
        for ((comment, reply) in listOf("Kick-off soon" to "Can't wait", "Who scores first?" to "The captain")) {
            activity.requireViewById<View>(R.id.chat_input_text).performClick()
            send(comment)
            waitFor { row(comment) != null }
            row(comment)!!.requireViewById<View>(R.id.screen_list_row4).performClick()
            send(reply)
            waitFor {
                val replies = row(comment)?.requireViewById<RecyclerView>(R.id.items_recycler)
                replies != null && replies.childCount > 0 &&
                    replies.getChildAt(0).requireViewById<TextView>(R.id.screen_list_text4).text.endsWith(reply)
            }
        }
    }

    @Test
    fun aCreatedPublicProfileIsRemovedFromItsDetails() {
        // A second account logs in directly through ApiClients.userApi. With its token set in
        // UserSession, createPublicProfile is then called over GraphQL, before any activity
        // exists.
        val login = UserApiLogin().apply {
            userName = "31687654321"
            password = "pass4321"
        }
        // execute() runs the call on the test thread, and body()!! fails the test on an error
        // answer.
        val tokens = ApiClients.userApi.login(login, "NL").execute().body()!!
        UserSession.accessToken = tokens.accessToken
        // What the create dialog sends (its photo step aside).
        val created = ApiClients.graphQlApi.createPublicProfile(UserCreatePublicProfile().apply {
            variables.name = "Ben Hollis"
            variables.handle = "benhollis"
        }).execute().body()!!
        assertTrue(created.isSuccessful)
        // Only the token and the alias are stored before SessionLoader.load reads them.
        AppPreferences.putString("USER_ACCESS_TOKEN_KEY", tokens.accessToken)
        AppPreferences.putString("USER_ALIAS_KEY", "Ben Hollis")
        runBlocking { SessionLoader.load() }
        val activity = launch()
        idle()

        // With null arguments, openProfile leads to UserProfileDetailsDialog, as the next line
        // expects.
        MatchNavigator.openProfile(null, null)
        idle()
        shown(activity, UserProfileDetailsDialog::class.java).requireView().requireViewById<View>(R.id.profile_remove).performClick()
        idle()
        // second_text is the confirming action of the delete dialog.
        shown(activity, UserDeletePublicProfileConfirmDialog::class.java).requireView().requireViewById<View>(R.id.second_text).performClick()
        // Removing the profile also ends the session, so alias and token both become null.
        waitFor { UserSession.userAlias == null && UserSession.accessToken == null }

        // Logging in again and loading the profile over GraphQL checks that the backend no longer
        // has the profile.
        UserSession.accessToken = ApiClients.userApi.login(login, "NL").execute().body()!!.accessToken
        assertTrue(!ApiClients.graphQlApi.loadPublicProfile(UserLoadPublicProfile()).execute().body()!!.isSuccessful())
    }

    @Test
    fun aMistypedNewPasswordCorrectedInTheFirstFieldCanBeSent() {
        val activity = launch()
        idle()
        MatchNavigator.navigate(R.id.user_reset_password_dialog, null, null)
        idle()
        val reset = shown(activity, UserResetPasswordPasswordDialog::class.java)
        // The three EditTexts in tree order are the new password, the confirmation and the code.
        val (password, confirmation, code) = editTexts(reset.requireView())
        // Each field takes focus before its text is set, as when typing. The confirmation is typed
        // differently from the password, and only then is the password changed to match it.
        code.requestFocus()
        code.setText("12345")
        password.requestFocus()
        password.setText("abc12345")
        confirmation.requestFocus()
        confirmation.setText("abc12346")
        password.requestFocus()
        password.setText("abc12346")
        // The text view is the reset dialog's send control.
        reset.requireView().requireViewById<View>(R.id.text).performClick()
        // The reset is sent and, once answered, its confirmation opens.
        waitFor { host(activity).childFragmentManager.fragments.any { it is UserConfirmationDialog } }
    }

    /** A returning user: the session a sign-in stored (the main screen validates its token at start). */
    private fun storeSession() {
        // Logs the test user in directly and stores the access, refresh and country tokens and the
        // alias under the keys SessionLoader reads. runBlocking waits for the suspending load to
        // finish.
        val tokens = ApiClients.userApi.login(UserApiLogin().apply {
            userName = "31612345678"
            password = "secret12"
        }, "NL").execute().body()!!
        AppPreferences.putString("USER_ACCESS_TOKEN_KEY", tokens.accessToken)
        AppPreferences.putString("USER_REFRESH_TOKEN_KEY", tokens.refreshToken)
        AppPreferences.putString("USER_COUNTRY_CODE_TOKEN_KEY", tokens.tokenCountryCode)
        AppPreferences.putString("USER_ALIAS_KEY", "Ada Marsh")
        runBlocking { SessionLoader.load() }
    }

    /**
     * The drawer's inputField is the account block, cast to IncludedLayoutBinding.
     */
    private fun account(activity: MainActivity) =
        (activity.binding.compDrawer as FormLayoutBinding).inputField as IncludedLayoutBinding

    private fun host(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /** Opens match m2 and its comments tab; returns the comments list. */
    private fun openMatchComments(activity: MainActivity): RecyclerView {
        // Navigating to fragment_home with the sport, match and stage arguments opens match m2,
        // whose MatchDetailParentFragment the wait expects.
        MatchNavigator.navigate(R.id.fragment_home, Bundle().apply {
            putInt("ARG_SPORT_ID", 1)
            putString("MATCH_ID_KEY", "m2")
            putString("STAGE_ID_KEY", "st1")
        }, null)
        // The wait lasts until the tab fragments exist, since the comments tab's index is looked
        // up in that list.
        waitFor { (primary(activity) as? MatchDetailParentFragment)?.fragments?.isNotEmpty() == true }
        val match = primary(activity) as MatchDetailParentFragment
        val tab = match.fragments.indexOfFirst { it is MatchDetailChildCommentUsersFragment }
        assertTrue(tab >= 0)
        // The same index is selected in the first TabLayout found, which relies on tab positions
        // following the order of fragments.
        find(match.requireView(), TabLayout::class.java)!!.getTabAt(tab)!!.select()
        idle()
        // Once the tab is selected and the looper idled, the child fragment manager holds the
        // comments fragment whose list is returned.
        val comments = match.childFragmentManager.fragments.first { it is MatchDetailChildCommentUsersFragment }
        return find(comments.requireView(), RecyclerView::class.java)!!
    }

    private fun primary(activity: MainActivity): Fragment? = host(activity).childFragmentManager.primaryNavigationFragment

    /**
     * The last match is taken, so the newest dialog of that type is used when an earlier one is
     * still attached, as with the reply sheet after the comment sheet.
     */
    private fun <T : Fragment> shown(activity: MainActivity, type: Class<T>): T =
        type.cast(host(activity).childFragmentManager.fragments.last { type.isInstance(it) })!!

    /**
     * Collects every EditText under the view in pre-order, the view itself included.
     */
    private fun editTexts(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { editTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first view of the given type in a depth-first walk, checking the view itself
     * before its children, or null when none is found.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls for up to 20 seconds, sleeping 50 ms and idling the looper each round. It then asserts
     * the condition once more, so a timeout fails the test here.
     */
    private fun waitFor(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < until) {
            Thread.sleep(50)
            idle()
        }
        assertTrue(condition())
    }
}
