/*
 * Wraps the header row of a leaders table: a title and four column labels. inflate creates the row
 * and passes it to bind. bind looks up the five ids in array order and builds the binding only
 * when every one is found.
 */
package app.ui.binding2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.taltanix.bw.R
import androidx.viewbinding.ViewBinding

/**
 * The header row of a game leaders table (game_leaders_header, MatchGameLeadersAdapter): the
 * table title and four column labels.
 */
class GameLeadersHeaderBinding(
    private val rootLayout: LinearLayout,
    @JvmField val headerTable: TextView,
    @JvmField val header1: TextView,
    @JvmField val header2: TextView,
    @JvmField val header3: TextView,
    @JvmField val header4: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootLayout

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): GameLeadersHeaderBinding {
            val view = inflater.inflate(R.layout.game_leaders_header, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): GameLeadersHeaderBinding {
            // The position of an id in this array fixes which constructor argument it fills;
            // adding a column needs a new entry here and a matching index below.
            val ids = intArrayOf(R.id.header_table, R.id.header_1, R.id.header_2, R.id.header_3, R.id.header_4)
            // map keeps the array order and throws at the first missing id, so a gap at header_3
            // names header_3 and skips header_4.
            val views = ids.map { id ->
                ViewBindings.findChildViewById<TextView>(view, id)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            // views[0] is the table title, and views[1] to views[4] are the four labels in order;
            // the root must be a LinearLayout.
            return GameLeadersHeaderBinding(view as LinearLayout, views[0], views[1], views[2], views[3], views[4])
        }
    }
}
