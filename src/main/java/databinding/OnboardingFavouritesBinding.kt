/*
 * Holds the onboarding favourites page views as constructor properties, with no bind or inflate
 * here, so a caller passes in every view already found. rootView is private and is reached only
 * through getRoot.
 */
package databinding

import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2

/**
 * Views of the onboarding favourites page (layout fragment_onboarding_favourites_parent), bound by
 * OnboardingFavouritesParentFragment.
 */
class OnboardingFavouritesBinding(
    private val rootView: RelativeLayout,
    val finishButton: TextView,
    val loadingOverlay: RelativeLayout,
    val nextButton: LinearLayout,
    val previousButton: TextView,
    val previousContainer: LinearLayout,
    val skipButton: TextView,
    val skipContainer: LinearLayout,
    val pager: ViewPager2,
) : ViewBinding {
    /**
     * Returns the RelativeLayout passed first, which is a different argument from the loading
     * overlay, even though both have the same type.
     */
    override fun getRoot(): RelativeLayout = rootView
}
