/*
 * Runs a paged onboarding walkthrough: one child page per screen in OnboardingPicturesHolder's
 * data, shown in a ViewPager tied to a TabLayout, with a next/skip row swapped for a finish row on
 * the last page. onCreate logs the screen and fills `fragments` before any view exists,
 * onCreateView builds the binding, and onViewCreated wires the pager and buttons, so the adapter
 * receives an already-filled list. `index` mirrors the selected page and drives both the next
 * button and row visibility. Skip and finish both end in openMainActivity, which records
 * onboarding as finished and replaces the task with MainActivity.
 */
package com.taltanix.bw.ui.fragment.onboarding

import adapters.OnboardingPicturesPagerAdapter
import androidx.core.content.ContextCompat
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.taltanix.bw.R
import com.taltanix.bw.ui.activity.MainActivity
import com.taltanix.bw.ui.activity.OnboardingPicturesActivity
import com.mivenix.favourites.data.enums.Screen
import com.mivenix.favourites.data.enums.Sport
import app.features.OnboardingPicturesHolder
import app.notification.AnalyticsWrapper
import app.notification.AppPreferences
import bindings.OnboardingPicturesParentBinding
import androidx.viewbinding.ViewBindings

class OnboardingPicturesParentFragment : Fragment() {

    /**
     * Set in onCreateView; every use goes through a safe call, so calls made before it exists
     * change nothing.
     */
    var binding: OnboardingPicturesParentBinding? = null
    /**
     * One child per screen, in screen order, so a page's position equals its screen index.
     */
    var fragments: MutableList<OnboardingPicturesChildFragment> = mutableListOf()
    /**
     * Position of the last selected page, updated only by the page listener; 0 until a page is
     * selected.
     */
    var index = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsWrapper.trackScreen(Sport.UNKNOWN, Screen.ONBOARDING_PICTURES)
        initFragments()
    }

    override fun onCreateView(
        inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558705, parent, false)

        // Every view of the layout is required; fail with the id of the first missing one
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        // This view is only checked for presence; the binding keeps no field for it, but a missing
        // one still throws.
        ViewBindings.findChildViewById(view, 2131362074) as LinearLayout? ?: missingView(2131362074)
        val nextButton = ViewBindings.findChildViewById(view, 2131362870) as LinearLayout?
            ?: missingView(2131362870)
        val nextText = ViewBindings.findChildViewById(view, 2131362871) as TextView?
            ?: missingView(2131362871)
        val skipButton = ViewBindings.findChildViewById(view, 2131363326) as LinearLayout?
            ?: missingView(2131363326)
        val skipText = ViewBindings.findChildViewById(view, 2131363327) as TextView?
            ?: missingView(2131363327)
        val nextLayout = ViewBindings.findChildViewById(view, 2131363329) as LinearLayout?
            ?: missingView(2131363329)
        val finishText = ViewBindings.findChildViewById(view, 2131363395) as TextView?
            ?: missingView(2131363395)
        val finishLayout = ViewBindings.findChildViewById(view, 2131363397) as LinearLayout?
            ?: missingView(2131363397)
        val tabLayout = ViewBindings.findChildViewById(view, 2131363440) as TabLayout?
            ?: missingView(2131363440)
        val pager = ViewBindings.findChildViewById(view, 2131363688) as ViewPager?
            ?: missingView(2131363688)
        // The inflated root must be a RelativeLayout, otherwise this cast throws.
        val root = view as RelativeLayout
        binding = OnboardingPicturesParentBinding(
            root, nextButton, nextText, skipButton, skipText,
            nextLayout, finishText, finishLayout, tabLayout, pager
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setButtons(index)
    }

    private fun initFragments() {
        // Fills the list only while it is empty, so running this again on the same instance adds
        // no duplicate pages; if the holder or its screens are null the list stays empty and the
        // pager has no pages.
        if (fragments.isNotEmpty().not()) {
            OnboardingPicturesHolder.onboardingPictures?.screens?.let {
                it.forEachIndexed { index, onboardingPicture ->
                    fragments.add(
                        OnboardingPicturesChildFragment.getInstance(
                            index, onboardingPicture
                        )
                    )
                }
            }
        }
    }

    private fun initViews() {
        // Uses childFragmentManager so the page fragments belong to this fragment.
        binding?.pager?.adapter = OnboardingPicturesPagerAdapter(childFragmentManager, fragments)
        binding?.pager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
            // Fires for swipes, tab taps and moveToNextPage alike, which keeps `index` and the
            // buttons in step with the visible page.
            override fun onPageSelected(i: Int) {
                index = i
                setButtons(index)
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })
        binding?.let { it.tabLayout.setupWithViewPager(it.pager) }
        binding?.skipButton?.setOnClickListener { openMainActivity() }
        binding?.skipText?.text = OnboardingPicturesHolder.onboardingPictures?.skipButton
        binding?.nextButton?.setOnClickListener { moveToNextPage() }
        binding?.nextText?.text = OnboardingPicturesHolder.onboardingPictures?.nextButton
        binding?.finishText?.text = OnboardingPicturesHolder.onboardingPictures?.starButton
        binding?.finishText?.setOnClickListener { openMainActivity() }
    }

    fun moveToNextPage() {
        // Advancing the pager triggers onPageSelected, which updates `index`; for example, from
        // index 1 this shows page 2 and sets index to 2.
        binding?.pager?.setCurrentItem(index + 1)
    }

    fun openMainActivity() {
        // The click listener is removed first so that further taps during the switch do nothing;
        // the text then shows a waiting message on a transparent tint.
        binding?.finishText?.setOnClickListener(null)
        binding?.finishText?.text = getString(R.string.expect_a_delay)
        binding?.finishText?.let {
            it.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    it.context, R.color.color_transparent
                )
            )
        }
        // The finished flag is stored before leaving.
        AppPreferences.putBoolean("IS_ONBOARDING_FINISHED", true)
        val activity = activity as OnboardingPicturesActivity
        // Clears pending work on the host activity's handler before MainActivity starts;
        // finishAffinity then closes this task's activities, so Back cannot return to onboarding.
        activity.handler.removeCallbacksAndMessages(null)
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finishAffinity()
    }

    private fun setButtons(index: Int) {
        // With 3 screens lastIndex is 2: index 2 shows the finish row, and index 0 or 1 shows the
        // next row; if there are no screens data, the next row is shown.
        OnboardingPicturesHolder.onboardingPictures?.screens?.lastIndex?.let {
            if (index == it) {
                binding?.nextLayout?.visibility = View.GONE
                binding?.finishLayout?.visibility = View.VISIBLE
                return
            }
        }
        binding?.nextLayout?.visibility = View.VISIBLE
        binding?.finishLayout?.visibility = View.GONE
    }
}
