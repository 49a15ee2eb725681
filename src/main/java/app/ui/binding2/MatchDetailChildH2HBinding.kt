/*
 * Wraps the head-to-head tab: three switch labels, the refreshable list and the no-data text.
 * Unlike the other bindings here, it has no separate bind, so inflate is the only factory that
 * checks the layout. Each child is resolved through a local lookup that throws on the first
 * missing id, and the no-data text is wrapped in the NoData holder.
 */
package app.ui.binding2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.taltanix.bw.R
import androidx.viewbinding.ViewBinding

/**
 * The head-to-head tab (fragment_match_detail_child_h2h, MatchDetailChildH2HFragment): the team /
 * H2H / team switch, the list in its refresh layout and the no-data text.
 */
class MatchDetailChildH2HBinding(
    private val rootLayout: LinearLayout,
    @JvmField val tvTeam1: TextView,
    @JvmField val tvH2h: TextView,
    @JvmField val tvTeam2: TextView,
    @JvmField val swipeRefresh: SwipeRefreshLayout,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val layoutNoData: NoData,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootLayout

    /** The tab's no-data block. */
    class NoData(@JvmField val tvNoData: TextView)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MatchDetailChildH2HBinding {
            val view = inflater.inflate(R.layout.fragment_match_detail_child_h2h, parent, false)
            // A null parent with attachToParent true skips attaching rather than throwing.
            if (attachToParent) parent?.addView(view)
            // T is taken from the parameter being filled, so the same helper returns TextView,
            // SwipeRefreshLayout or RecyclerView; a view of the wrong class fails as a
            // ClassCastException.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Arguments are evaluated left to right, so md_h2h_team1 is checked first and
            // md_h2h_no_data last, inside NoData, which sets T to TextView.
            return MatchDetailChildH2HBinding(
                view as LinearLayout,
                find(R.id.md_h2h_team1),
                find(R.id.md_h2h_h2h),
                find(R.id.md_h2h_team2),
                find(R.id.md_h2h_refresh),
                find(R.id.md_h2h_list),
                NoData(find(R.id.md_h2h_no_data)),
            )
        }
    }
}
