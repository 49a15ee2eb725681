/*
 * Runs the two-page favourites step of onboarding, where the user picks teams and then finishes or
 * skips. The buttons move a pager that cannot be swiped, and Next only advances once
 * OnboardingFavouritesHolder has at least one sport with selected teams. Finish and Skip share one
 * path: it shows a loading overlay and starts analytics logging in a coroutine. The listener's
 * finished() then stores the onboarding flag, starts MainActivity and closes the task. The pages
 * are built in onCreate, the view binding is built in onCreateView, and the adapter and listeners
 * are wired in onViewCreated, in that order.
 */
package com.taltanix.bw.ui.fragment.onboarding

import adapters.OnboardingPagerAdapter

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.google.firebase.analytics.FirebaseAnalytics
import com.taltanix.bw.R
import com.taltanix.bw.root.data.models.onboarding.OnboardingFavourites
import com.taltanix.bw.ui.activity.MainActivity
import com.taltanix.bw.ui.activity.OnboardingFavouritesActivity
import com.mivenix.favourites.data.enums.Screen
import com.mivenix.favourites.data.enums.Sport

import app.notification.AnalyticsWrapper
import app.notification.AppPreferences

import databinding.OnboardingFavouritesBinding

import app.toast.ToastColor as ToastType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import app.features.OnboardingFavouritesHolder
import app.features.OnboardingFinishListener
import app.features.logOnboardingAnalytics

import kotlinx.coroutines.Dispatchers

import app.util2.AppUtils

import androidx.viewbinding.ViewBindings

/**
 * Parent of the favourites pages that owns navigation between them and the exit to the main
 * screen.
 */
class OnboardingFavouritesParentFragment : Fragment() {

    /**
     * Assigned only in onCreateView once every required view is found, so each use goes through a
     * safe call.
     */
    private var binding: OnboardingFavouritesBinding? = null
    /**
     * Pages in pager order, with the first-page fragment at position 0 and fragment2 at position
     * 1.
     */
    private var fragments: MutableList<Fragment> = mutableListOf()
    private var index: Int = 0
    /**
     * Kept as a field so updateAdapter can reach the second page; the same instance is added to
     * fragments.
     */
    private var fragment2: OnboardingFavouritesChild2Fragment =
        OnboardingFavouritesChild2Fragment()

    /**
     * Set on the first Finish or Skip tap and never cleared here, so later taps do nothing.
     */
    private var inProgress: Boolean = false


    /*
         *
         * Private methods
         *
         */

    /**
     * Initialize fragments
     */
    private fun initFragments() {
        // Guard so the two pages are added only once and the list always has exactly two entries.
        if (fragments.isEmpty()) {
            fragments.add(OnboardingFavouritesChild1Fragment())
            fragments.add(fragment2)
        }
    }

    /**
     * Initialize view pager
     */
    private fun initViews() {
        // The adapter reads fragments, so initFragments (run in onCreate) must come first.
        binding?.pager?.adapter = OnboardingPagerAdapter(this@OnboardingFavouritesParentFragment, fragments)
        // With swiping off, the page changes only through the buttons, so the selection check in
        // moveToNextPage cannot be bypassed.
        binding?.pager?.isUserInputEnabled = false

        binding?.apply {
            skipButton.setOnClickListener { skipOnBoarding() }
            nextButton.setOnClickListener { moveToNextPage() }
            previousButton.setOnClickListener { moveToPreviousPage() }
            finishButton.setOnClickListener { openMainActivity() }
        }
    }

    /**
     * Move to next page
     */
    private fun moveToNextPage() {
        // The first sport with a non-empty team collection is enough to advance; for example, two
        // sports that both have empty lists leave the loop and show the toast.
        for (team in OnboardingFavouritesHolder.teamsBySport) {
            if (team.value.isNotEmpty()) {
                setButtons(1)
                // Refreshes the second page before it is shown so that it reflects the choices
                // made on page one.
                updateAdapter()

                binding?.let { binding ->
                    binding.pager.currentItem = index + 1
                }
                // Returns early so the empty-selection event and toast below are reached only when
                // no sport has teams.
                return
            }
        }
        val onboardingFavourites: OnboardingFavourites = OnboardingFavouritesHolder.favourites
        AnalyticsWrapper.trackRawEvent("onboarding_next_empty")
        // No favorites!
        AppUtils.showToast(requireContext(), ToastType.RED, getString(R.string.you_did_not_select_any_of_your_favorite_teams))
    }

    /**
     * Move to previous page
     */
    private fun moveToPreviousPage() {
        // Restores the page-zero buttons, which shows Skip and hides Previous.
        setButtons(0)
        binding?.pager?.currentItem = index - 1
    }

    /**
     * Open main activity if onboarding favourites finished and pending favourites sync
     */
    private fun openMainActivity() {
        if (!inProgress) {
            inProgress = true

            // The overlay stays up because nothing hides it again; it disappears only when the
            // activity is finished.
            binding?.loadingOverlay?.visibility = View.VISIBLE

            val onboardingFavourites: OnboardingFavourites = OnboardingFavouritesHolder.favourites
            val callback = object : OnboardingFinishListener {
                override fun finished() {
                    val onboardingFavourites: OnboardingFavourites = OnboardingFavouritesHolder.favourites
                    // Written before the activity check below, so the flag is stored even if the
                    // host is not an OnboardingFavouritesActivity.
                    AppPreferences.putBoolean("IS_ONBOARDING_FINISHED", true)

                    (activity as? OnboardingFavouritesActivity)?.apply {
                        // Passing null clears every pending callback and message on the activity's
                        // handler before leaving.
                        handler.removeCallbacksAndMessages(null)
                        startActivity(Intent(this, MainActivity::class.java))
                        // Closes this activity and the ones below it with the same affinity, so
                        // Back from MainActivity does not return to onboarding.
                        finishAffinity()
                    }
                }
            }
            // Navigation happens only when logOnboardingAnalytics calls finished() on the callback
            // passed to it.
            CoroutineScope(Dispatchers.Main).launch {
                logOnboardingAnalytics(callback)
            }
        }
    }

    /**
     * Set skip/previous buttons visibility
     * @param pageNumber int
     */
    private fun setButtons(pageNumber: Int) {
        // Page 0 shows Skip and hides Previous, page 1 does the reverse, and any other value hides
        // both.
        val skipButtonVisible = pageNumber == 0
        if (skipButtonVisible) {
            binding?.apply { skipContainer.visibility = View.VISIBLE }
        } else {
            binding?.apply { skipContainer.visibility = View.GONE }
        }

        val previousButtonVisible = pageNumber == 1
        if (previousButtonVisible) {
            binding?.apply { previousContainer.visibility = View.VISIBLE }
        } else {
            binding?.apply { previousContainer.visibility = View.GONE }
        }
    }


    /*
     *
     * Click functions
     *
     */

    private fun skipOnBoarding() {
        val onboardingFavourites: OnboardingFavourites = OnboardingFavouritesHolder.favourites
        AnalyticsWrapper.trackRawEvent("onboarding_skip")
        // Skip leads into the same guarded finish path, so a Skip after Finish, or the reverse,
        // has no effect.
        openMainActivity()
    }

    private fun updateAdapter() {
        fragment2.updateAdapter()
    }


    /*
     *
     * Fragment Lifecycle
     *
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Log screen to Firebase
        val firebaseAnalytics: FirebaseAnalytics = AnalyticsWrapper.firebaseAnalytics
        // Logged once each time the fragment is created, with no sport attached.
        AnalyticsWrapper.trackScreen(Sport.UNKNOWN, Screen.ONBOARDING_FAVOURITES)

        initFragments()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558703, container, false)
        // Look up every required child view; the last id tried names the missing one
        var id = 2131362074
        // Some views are only checked for presence here and are not passed into the binding.
        if ((ViewBindings.findChildViewById(view, 2131362074) as LinearLayout?) != null) {
            id = 2131362245
            val finishButton = ViewBindings.findChildViewById(view, 2131362245) as TextView?
            if (finishButton != null) {
                id = 2131362684
                val loadingOverlay = ViewBindings.findChildViewById(view, 2131362684) as RelativeLayout?
                if (loadingOverlay != null) {
                    id = 2131362870
                    val nextButton = ViewBindings.findChildViewById(view, 2131362870) as LinearLayout?
                    if (nextButton != null) {
                        id = 2131362871
                        if ((ViewBindings.findChildViewById(view, 2131362871) as TextView?) != null) {
                            id = 2131363112
                            val previousButton = ViewBindings.findChildViewById(view, 2131363112) as TextView?
                            if (previousButton != null) {
                                id = 2131363113
                                val previousContainer = ViewBindings.findChildViewById(view, 2131363113) as LinearLayout?
                                if (previousContainer != null) {
                                    id = 2131363325
                                    val skipButton = ViewBindings.findChildViewById(view, 2131363325) as TextView?
                                    if (skipButton != null) {
                                        id = 2131363329
                                        val skipContainer = ViewBindings.findChildViewById(view, 2131363329) as LinearLayout?
                                        if (skipContainer != null) {
                                            id = 2131363539
                                            if ((ViewBindings.findChildViewById(view, 2131363539) as RelativeLayout?) != null) {
                                                id = 2131363688
                                                val pager = ViewBindings.findChildViewById(view, 2131363688) as ViewPager2?
                                                if (pager != null) {
                                                    // The layout root must be a RelativeLayout, or this
                                                    // cast throws ClassCastException.
                                                    val root = view as RelativeLayout
                                                    binding = OnboardingFavouritesBinding(
                                                        root, finishButton, loadingOverlay, nextButton, previousButton,
                                                        previousContainer, skipButton, skipContainer, pager
                                                    )
                                                    return root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the error
        // message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        // Sets the buttons for the page in index, which is page 0 on first display: Skip shown,
        // Previous hidden.
        setButtons(index)
    }

}
