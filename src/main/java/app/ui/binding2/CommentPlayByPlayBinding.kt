package app.ui.binding2

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import i2.a_2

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
) : a_2 {
    override fun getRoot(): LinearLayout = rootLayout
}
