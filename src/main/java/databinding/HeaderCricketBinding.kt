package databinding

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * The cricket match header (header_cricket), built positionally by
 * MatchDetailParentFragment.onCreateView in view-id order: teams with their batting icons and
 * scores, comment, the live field block (run rate, batsmen, bowler), match info, order and status,
 * and the two-way win probability.
 */
class HeaderCricketBinding(
    @JvmField val awayTeamIcon: ImageView,
    @JvmField val awayTeamName: TextView,
    @JvmField val awayTeamScore: TextView,
    @JvmField val comm: TextView,
    @JvmField val fieldBatsmanIcon: ImageView,
    @JvmField val fieldBatsman1: TextView,
    @JvmField val fieldBatsman2: TextView,
    @JvmField val fieldBowlerIcon: ImageView,
    @JvmField val fieldBowlerData: TextView,
    @JvmField val fieldBowlerName: TextView,
    @JvmField val fieldCrr: TextView,
    @JvmField val homeTeamIcon: ImageView,
    @JvmField val homeTeamName: TextView,
    @JvmField val homeTeamScore: TextView,
    @JvmField val layoutField: RelativeLayout,
    @JvmField val matchInfo: TextView,
    @JvmField val matchStatus: TextView,
    @JvmField val oddsProbability: LinearLayout,
    @JvmField val probabilityAwayIcon: ImageView,
    @JvmField val probabilityAway: TextView,
    @JvmField val probabilityHomeIcon: ImageView,
    @JvmField val probabilityHome: TextView,
    @JvmField val matchOrder: TextView,
    @JvmField val rootLayout: LinearLayout,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootLayout
}
