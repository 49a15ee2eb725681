/*
 * Inflates one FooterCountrySpainAdapter holder inside a real activity and binds it with true. For
 * both logos it checks that a drawable with a size is set and that a click starts an ACTION_VIEW
 * intent, collecting each intent's URL in order.
 */
package com.taltanix.bw.ui.adapter.recyclerview.function.footer

import android.app.Activity
import android.content.Intent
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The regulator footer shows its two logos, and each opens its site in the browser. */
@RunWith(RobolectricTestRunner::class)
class FooterCountrySpainAdapterTest {

    @Test
    fun eachLogoShowsAndOpensItsSite() {
        val app = Robolectric.buildActivity(Activity::class.java).setup().get()
        val holder = FooterCountrySpainAdapter().onCreateViewHolder(FrameLayout(app), 0)
        holder.setBinding(true)
        val opened = listOf(holder.binding.regulatorImage, holder.binding.jugarBienImage).map { logo ->
            assertTrue(logo.drawable.intrinsicWidth > 0 && logo.drawable.intrinsicHeight > 0)
            logo.performClick()
            // nextStartedActivity consumes the recorded start, so each logo's click is read on its
            // own.
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            intent.dataString
        }
        assertEquals(listOf("https://www.ordenacionjuego.es/es/rgiaj", "https://www.jugarbien.es/"), opened)
    }
}
