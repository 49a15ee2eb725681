package app.ui.layout

import android.view.ViewTreeObserver
import com.taltanix.bw.ui.activity.MainActivity

/**
 * Layout listener of the main screen, added on the calendar overlay's view tree: after each
 * layout pass the ticker shadows are brought in line with the ticker's current contents.
 */
class GlobalLayoutListener(private val activity: MainActivity, private val kind: Int) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        activity.updateTickerShadow()
    }
}
