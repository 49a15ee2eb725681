package app.ui.binding2

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.TaggedBinding
import com.google.android.material.appbar.AppBarLayout
import databinding.HeaderCricketBinding
import databinding.HeaderMatchDetailBinding
import androidx.viewbinding.ViewBinding

/**
 * The match detail screen (fragment_match_detail), bound by hand in
 * MatchDetailParentFragment.onCreateView: app bar, tabs (TaggedBinding kind 13 around the
 * TabLayout), toolbar, the header of most sports, the cricket header and the pager.
 */
class FragmentMatchDetailBinding(
    @JvmField val coordinatorLayout: CoordinatorLayout,
    @JvmField val appBar: AppBarLayout,
    @JvmField val tabs: TaggedBinding,
    @JvmField val toolbar: PlayerControlsBinding,
    @JvmField val header: HeaderMatchDetailBinding,
    @JvmField val headerCricket: HeaderCricketBinding,
    @JvmField val viewPager: ViewPager2,
) : ViewBinding {
    /** The header under the name the opta widget toggle (WidgetToggleListener) reads. */
    val mainScreen: HeaderMatchDetailBinding get() = header

    override fun getRoot(): CoordinatorLayout = coordinatorLayout
}
