/*
 * Wraps one player row of a leaders table: the background, logo, name and four value views.
 * inflate creates the row and passes it to bind. bind resolves each child through a local lookup
 * that throws on the first missing id.
 */
package app.ui.binding2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.taltanix.bw.R
import androidx.viewbinding.ViewBinding

/**
 * A player row of a game leaders table (game_leaders_content, MatchGameLeadersAdapter): the row
 * background, team logo, player name and four values.
 */
class GameLeadersContentBinding(
    private val rootLayout: LinearLayout,
    @JvmField val background: LinearLayout,
    @JvmField val teamLogo: ImageView,
    @JvmField val name: TextView,
    @JvmField val value1: TextView,
    @JvmField val value2: TextView,
    @JvmField val value3: TextView,
    @JvmField val value4: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootLayout

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): GameLeadersContentBinding {
            val view = inflater.inflate(R.layout.game_leaders_content, parent, false)
            // Unlike the Java bindings, a null parent with attachToParent true quietly skips
            // attaching instead of throwing.
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): GameLeadersContentBinding {
            // T is inferred from the constructor parameter each call fills, so a view found with
            // the wrong class fails with a ClassCastException rather than this message.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Kotlin evaluates arguments left to right, so missing views are reported in this
            // order, starting with leader_background.
            return GameLeadersContentBinding(
                view as LinearLayout,
                find(R.id.leader_background),
                find(R.id.leader_team_logo),
                find(R.id.leader_name),
                find(R.id.leader_value_1),
                find(R.id.leader_value_2),
                find(R.id.leader_value_3),
                find(R.id.leader_value_4),
            )
        }
    }
}
