/*
 * Shows or hides the web view widget on the match detail screen, and logs an analytics event for
 * each tap. Type 0 hides the web view and shows the show button. Any other type does the reverse,
 * so only one of the two buttons is visible at a time.
 */
package app.match.list

import android.view.View
import app.notification.AnalyticsWrapper
import app.ui.binding2.FragmentMatchDetailBinding

class WidgetToggleListener(val view : FragmentMatchDetailBinding,val type : Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when(type){
            0->{
                AnalyticsWrapper.trackRawEvent("widget_opta_action_hide")
                view.mainScreen.webView.visibility = View.GONE
                view.mainScreen.widgetShow.visibility = View.VISIBLE
                view.mainScreen.widgetHide.visibility = View.GONE
            }else->{
            AnalyticsWrapper.trackRawEvent("widget_opta_action_show")
            view.mainScreen.webView.visibility = View.VISIBLE
            view.mainScreen.widgetShow.visibility = View.GONE
            view.mainScreen.widgetHide.visibility = View.VISIBLE
        }

        }
    }
}
