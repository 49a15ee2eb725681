package databinding

import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * The match header of every sport but cricket (header_match_detail), built positionally by
 * MatchDetailParentFragment.onCreateView in view-id order. Views the code reads by name: the four
 * team favourite stars, each side's name, crest and score, the status text, the win-probability
 * row and the opta widget (layout, web view and its two toggle buttons); the others are kept under
 * their ids.
 */
class HeaderMatchDetailBinding(
    @JvmField val textView0063: TextView,
    @JvmField val awayTeam2Favourite: ImageView,
    @JvmField val imageView0092: ImageView,
    @JvmField val imageView0093: ImageView,
    @JvmField val layout0094: RelativeLayout,
    @JvmField val imageView0095: ImageView,
    @JvmField val textView0096: TextView,
    @JvmField val layout0097: RelativeLayout,
    @JvmField val awayTeamFavourite: ImageView,
    @JvmField val imageView0099: ImageView,
    @JvmField val awayTeamIcon: ImageView,
    @JvmField val awayTeamName: TextView,
    @JvmField val awayTeamScore: TextView,
    @JvmField val layout01e7: LinearLayout,
    @JvmField val homeTeam2Favourite: ImageView,
    @JvmField val imageView02c4: ImageView,
    @JvmField val imageView02c5: ImageView,
    @JvmField val layout02c6: RelativeLayout,
    @JvmField val imageView02c7: ImageView,
    @JvmField val textView02c8: TextView,
    @JvmField val layout02c9: RelativeLayout,
    @JvmField val homeTeamFavourite: ImageView,
    @JvmField val imageView02cb: ImageView,
    @JvmField val homeTeamIcon: ImageView,
    @JvmField val homeTeamName: TextView,
    @JvmField val homeTeamScore: TextView,
    @JvmField val textView0356: TextView,
    @JvmField val matchStatus: TextView,
    @JvmField val oddsProbability: LinearLayout,
    @JvmField val probabilityAwayIcon: ImageView,
    @JvmField val probabilityAway: TextView,
    @JvmField val probabilityDrawIcon: ImageView,
    @JvmField val probabilityDraw: TextView,
    @JvmField val probabilityHomeIcon: ImageView,
    @JvmField val probabilityHome: TextView,
    @JvmField val rootLayout: LinearLayout,
    @JvmField val textView068b: TextView,
    @JvmField val optaWebView: WebView,
    @JvmField val optaExpand: LinearLayout,
    @JvmField val optaLayout: LinearLayout,
    @JvmField val optaCollapse: LinearLayout,
) : ViewBinding {
    /*
     * The opta widget under the names WidgetToggleListener reads. Its kind 0 (set on optaExpand)
     * hides the web view and swaps to the other button, kind 1 (set on optaCollapse) shows it.
     */
    val webView: WebView get() = optaWebView
    val widgetHide: LinearLayout get() = optaExpand
    val widgetShow: LinearLayout get() = optaCollapse

    override fun getRoot(): LinearLayout = rootLayout
}
