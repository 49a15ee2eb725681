package app.ui.binding2

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * A match row of the head-to-head lists (layout 2131558468, bound by hand in
 * MatchH2hChildAdapter): both teams with icon, name and score, the start date, status and the
 * win / draw / loss mark.
 */
class MatchH2hChildItemBinding(
    private val rootLayout: RelativeLayout,
    @JvmField val ivAwayIcon: ImageView,
    @JvmField val ivHomeIcon: ImageView,
    @JvmField val tvAwayScore: TextView,
    @JvmField val tvAwayTeam: TextView,
    @JvmField val tvHomeScore: TextView,
    @JvmField val tvHomeTeam: TextView,
    @JvmField val tvStart: TextView,
    @JvmField val tvStatus: TextView,
    @JvmField val tvWin: TextView,
) : ViewBinding {
    override fun getRoot(): RelativeLayout = rootLayout
}
