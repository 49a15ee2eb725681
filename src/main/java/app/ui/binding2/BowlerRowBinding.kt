/*
 * Holds the nine views of a cricket bowler row and builds them from the row layout in one call.
 * inflate inflates the layout, attaches it if asked, then looks up each of the eight child ids
 * through the local find helper. find throws NullPointerException naming the first id it cannot
 * find. getRoot returns the LinearLayout root.
 */
package app.ui.binding2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.taltanix.bw.R
import androidx.viewbinding.ViewBinding

/**
 * A bowler row of the cricket scorecard (scorecard_bowler_row, MatchScorecardBowlerAdapter):
 * avatar, short name, overs, maidens, runs, wickets and economy.
 */
class BowlerRowBinding(
    @JvmField val rootView: LinearLayout,
    @JvmField val avatar: RelativeLayout,
    @JvmField val avatarImage: ImageView,
    @JvmField val shortName: TextView,
    @JvmField val overs: TextView,
    @JvmField val maidenOvers: TextView,
    @JvmField val runs: TextView,
    @JvmField val wickets: TextView,
    @JvmField val runRate: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BowlerRowBinding {
            // attach is false so that inflate returns the row's own root, which is cast and
            // searched below, instead of the parent.
            val view = inflater.inflate(R.layout.scorecard_bowler_row, parent, false)
            // With a null parent, the safe call skips the attach even when attachToParent is true,
            // and no error is raised.
            if (attachToParent) parent?.addView(view)
            // T is inferred from the constructor parameter each call fills. A view of the wrong
            // class at an id therefore fails with ClassCastException at the call site, not with
            // the missing-view error.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Arguments run left to right: the root cast first, then the lookups in the listed
            // order. A non-LinearLayout root fails before any lookup, and the first missing id is
            // the one reported.
            return BowlerRowBinding(
                view as LinearLayout,
                find(R.id.md_sc_avatar),
                find(R.id.md_sc_avatar_image),
                find(R.id.md_sc_name),
                find(R.id.md_sc_overs),
                find(R.id.md_sc_maidens),
                find(R.id.md_sc_runs),
                find(R.id.md_sc_wickets),
                find(R.id.md_sc_run_rate),
            )
        }
    }
}
