package app.ui.binding2

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui3.MultiHolder
import androidx.viewbinding.ViewBinding

/**
 * One statistics section (match_stats_parent_item), bound by hand in
 * MatchStatsParentRecyclerAdapter: the title (held by a kind 23 holder as its target), the
 * see-all link and the list of stat rows.
 */
class MatchStatsParentItemBinding(
    @JvmField val rootLayout: LinearLayout,
    @JvmField val header: MultiHolder,
    @JvmField val seeAllStats: TextView,
    @JvmField val childList: RecyclerView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootLayout
}
