package com.taltanix.bw

import android.view.LayoutInflater
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The resource step: the app's layouts and strings reach the running app through R. */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun inflatesAnAppLayoutAndReadsAString() {
        val context = RuntimeEnvironment.getApplication()
        val layout = LayoutInflater.from(context).inflate(R.layout.toast_layout, null)
        assertNotNull(layout.findViewById<TextView>(R.id.toast_message))
        assertEquals("BW", context.getString(R.string.app_name))
    }
}
