package app.ui.binding2

import android.view.LayoutInflater
import android.view.View
import com.taltanix.bw.R
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The language settings screen's toolbar binds by the numbers written in PlayerControlsBinding. */
@RunWith(RobolectricTestRunner::class)
class PlayerControlsBindingTest {

    @Test
    fun languageScreenToolbarBinds() {
        val context = RuntimeEnvironment.getApplication()
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_language_settings, null, false)
        val header = PlayerControlsBinding.bind(view.requireViewById<View>(R.id.include_toolbar))
        // The fragment hides this line and sets the title on the toolbar's text.
        assertSame(view.findViewById<View>(R.id.toolbar_divider), header.divider)
        assertSame(view.findViewById<View>(R.id.toolbar_title), header.titleText)
        assertSame(view.findViewById<View>(R.id.toolbar_back), header.backButton)
    }
}
