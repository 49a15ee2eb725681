/*
 * Keeps the onboarding page's views together. It takes them already found and does no lookup of
 * its own, so each view comes from the code that builds it.
 */
package bindings

import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

/**
 * Views of the onboarding pictures page (layout fragment_onboarding_pictures_parent), bound by
 * OnboardingPicturesParentFragment.
 */
class OnboardingPicturesParentBinding(
    private val rootView: RelativeLayout,
    val nextButton: LinearLayout,
    val nextText: TextView,
    val skipButton: LinearLayout,
    val skipText: TextView,
    val nextLayout: LinearLayout,
    val finishText: TextView,
    val finishLayout: LinearLayout,
    val tabLayout: TabLayout,
    val pager: ViewPager,
) : ViewBinding {
    /**
     * rootView is private, so the RelativeLayout at the top of the page is reachable only through
     * getRoot.
     */
    override fun getRoot(): RelativeLayout = rootView
}
