package app.ui.binding2

import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * A statistics-by-scope row (match_stats_scope_item), bound by hand in MatchStatsScopeAdapter:
 * the stat's title and both teams' values.
 */
class MatchStatsScopeItemBinding(
    private val rootLayout: LinearLayout,
    @JvmField val title: TextView,
    @JvmField val valueAway: TextView,
    @JvmField val valueHome: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootLayout
}
