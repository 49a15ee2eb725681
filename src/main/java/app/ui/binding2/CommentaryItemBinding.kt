/*
 * Holds six views of a ball-by-ball commentary row under a LinearLayout root. bind looks up each
 * child id in constructor order through the local find helper. find throws NullPointerException
 * with the resource name of the first id missing. getRoot returns the bound root.
 */
package app.ui.binding2

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.taltanix.bw.R
import androidx.viewbinding.ViewBinding

/**
 * A ball-by-ball commentary row (commentary_item, MatchCommentsBallByBallAdapter): the over
 * number, its dot or ball-type badge, the plain-comment and batsman labels, and the commentary.
 */
class CommentaryItemBinding(
    @JvmField val rootView: LinearLayout,
    @JvmField val over: TextView,
    @JvmField val dot: View,
    @JvmField val overType: TextView,
    @JvmField val plainText: TextView,
    @JvmField val batsman: TextView,
    @JvmField val commentary: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): CommentaryItemBinding {
            // T is inferred from the parameter being filled, so a view of the wrong class at an id
            // fails with ClassCastException at the call, not with this message.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Arguments run left to right. The root cast comes first, so a root that is not a
            // LinearLayout fails before any child lookup, and later ids are searched only if the
            // earlier ones were found.
            return CommentaryItemBinding(
                view as LinearLayout,
                find(R.id.md_cb_over),
                find(R.id.md_cb_dot),
                find(R.id.md_cb_over_type),
                find(R.id.md_cb_plain_text),
                find(R.id.md_cb_batsman),
                find(R.id.md_cb_commentary),
            )
        }
    }
}
