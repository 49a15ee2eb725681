/*
 * Holds typed references to one fall-of-wicket row. inflate builds scorecard_wicket_row,
 * optionally adds it to the parent, and looks up the five children, throwing for the first one
 * absent.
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
 * A fall-of-wicket row of the cricket scorecard (scorecard_wicket_row,
 * MatchScorecardWicketAdapter): avatar, batsman short name, score and over.
 */
class WicketRowBinding(
    @JvmField val rootView: LinearLayout,
    @JvmField val avatar: RelativeLayout,
    @JvmField val avatarImage: ImageView,
    @JvmField val shortName: TextView,
    @JvmField val score: TextView,
    @JvmField val over: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): WicketRowBinding {
            val view = inflater.inflate(R.layout.scorecard_wicket_row, parent, false)
            // Unlike the Java bindings, a null parent is skipped here instead of throwing. The
            // view is added before the lookups, so it stays attached if one of them fails.
            if (attachToParent) parent?.addView(view)
            // T is inferred from each constructor parameter. Arguments are evaluated left to
            // right, so the first missing id in argument order is the one named.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return WicketRowBinding(
                view as LinearLayout,
                find(R.id.md_sc_avatar),
                find(R.id.md_sc_avatar_image),
                find(R.id.md_sc_name),
                find(R.id.md_sc_score),
                find(R.id.md_sc_over),
            )
        }
    }
}
