package app.ui.binding2

import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding

/**
 * The match detail statistics tab (fragment_match_detail_child_stats), bound by hand in
 * MatchDetailChildStatsFragment.onCreateView: the two-teams image row, the list, its refresh
 * layout and the match / season buttons.
 */
class MatchDetailChildStatsBinding(
    @JvmField val rootLayout: RelativeLayout,
    @JvmField val layoutImage: LinearLayout,
    @JvmField val recycler: RecyclerView,
    @JvmField val refresh: SwipeRefreshLayout,
    @JvmField val matchButTextView: TextView,
    @JvmField val seasonButTextView: TextView,
) : ViewBinding {
    override fun getRoot(): RelativeLayout = rootLayout
}
