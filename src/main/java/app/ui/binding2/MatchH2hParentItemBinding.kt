package app.ui.binding2

import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A stage group card of the head-to-head lists (layout 2131558469, bound by hand in
 * MatchH2hParentAdapter): stage icon, title, season and the group's matches.
 */
class MatchH2hParentItemBinding(
    private val rootCard: CardView,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val ivIcon: ImageView,
    @JvmField val tvSeason: TextView,
    @JvmField val tvTitle: TextView,
) : ViewBinding {
    override fun getRoot(): CardView = rootCard
}
