package app.ui.binding2

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * A commentary row of the play-by-play comments tab (layout 2131558458, bound by hand in
 * MatchCommentsPlayByPlayAdapter): comment text, minute, divider, incident icon and label.
 */
class CommentPlayByPlayBinding(
    private val rootLayout: LinearLayout,
    @JvmField val commentText: TextView,
    @JvmField val commentTime: TextView,
    @JvmField val divider: View,
    @JvmField val incidentIcon: ImageView,
    @JvmField val incidentText: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootLayout
}
