package com.taltanix.bw.ui.fragment.settings

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.notification.AppPreferences
import app.notification.LocaleHelper
import app.notification.SubscriptionRepository
import app.ui.binding2.FormLayoutBinding
import app.ui.binding2.ItemRowBinding
import app.ui.binding2.ListWithHeaderBinding
import com.mivenix.favourites.data.enums.LanguageLocale
import com.taltanix.bw.DeviceHost
import com.taltanix.bw.R
import com.taltanix.bw.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn

/**
 * A language picked on the language page reaches the push server through the subscription work; the
 * system entry follows the device's language instead of an empty one.
 */
@RunWith(RobolectricTestRunner::class)
class LanguageSettingsFragmentTest {

    @After
    fun tearDown() = DeviceHost.tearDown()

    @Test
    fun aPickedLanguageReachesThePushServerAndSystemFollowsTheDevice() {
        DeviceHost.setUp(RuntimeEnvironment.getApplication())
        // The subscription database outlives each test in this JVM: rows that earlier tests'
        // favourites left would go to the push server before the language does.
        SubscriptionRepository.database.clearAllTables()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        ((activity.binding.compDrawer as FormLayoutBinding).badgeView as ItemRowBinding).root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val page = host.childFragmentManager.primaryNavigationFragment as LanguageSettingsFragment
        val list = (page.binding as ListWithHeaderBinding).list

        fun pick(language: LanguageLocale) {
            list.scrollToPosition(language.ordinal)
            shadowOf(Looper.getMainLooper()).idle()
            list.findViewHolderForAdapterPosition(language.ordinal)!!.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        pick(LanguageLocale.DE)
        assertEquals("de", LocaleHelper.languageCode)
        val tokenId = AppPreferences.getString("internalTokenKey")!!
        assertTrue(DeviceHost.idleUntil(30) { BackendStandIn.start().backend().language(tokenId) == "de" })

        pick(LanguageLocale.SYSTEM)
        assertEquals("en", LocaleHelper.languageCode)
    }
}
