/*
 * Shows a swipe-refreshable list of video feed items for the current sport, or an empty-state
 * message when there are none. callEndpointInMainInterval requests the feed and passes the
 * response, wrapped together with the view model, to a DispatchAdapter. The view model's data
 * LiveData then delivers items to the observer set in subscribeViewModels. That observer replaces
 * socialItems and calls setViewsOnDataChange, which switches between list and empty view, pushes
 * items into the adapter and stops the refresh spinner. A manual swipe turns the spinner on and
 * runs the same request as the interval does.
 */
package com.taltanix.bw.ui.fragment

import com.taltanix.bw.app.App
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.api.ApiCalls
import app.dispatch.DispatchAdapter
import app.net.TaggedHolder
import app.notification.AnalyticsWrapper as EventLogger
import http.enqueue
import app.notification.LocaleHelper
import androidx.appcompat.content.res.AppCompatResources
import app.ui.binding2.TextListItemBinding
import app.viewmodel.StatsViewModel
import com.taltanix.bw.R
import com.taltanix.bw.root.data.constants.RootConfig
import com.taltanix.bw.ui.adapter.recyclerview.MediaSocialRecyclerAdapter
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.favourites.data.enums.Screen
import com.mivenix.favourites.data.enums.Sport

import java.util.ArrayList
import java.util.concurrent.TimeUnit

class MediaChildVideosFragment : BaseChildFragment<TextListItemBinding>(), SwipeRefreshLayout.OnRefreshListener {

    private var socialViewModel: StatsViewModel? = null
    private var socialAdapter: MediaSocialRecyclerAdapter? = null
    /**
     * Starts empty and is the list the adapter is built with; the observer later replaces this
     * reference, so new data reaches the adapter only through setItems.
     */
    private var socialItems = ArrayList<MediaSocialRecyclerAdapter.AdapterItem>()

    override fun initViews() {
        // The result is cast back to MediaSocialRecyclerAdapter, so any other returned type would
        // throw here.
        socialAdapter = setRecyclerView(
            binding?.tabsBinding?.recyclerView,
            MediaSocialRecyclerAdapter(socialItems, this)
        ) as MediaSocialRecyclerAdapter
        binding?.tabsBinding?.swipeRefresh?.setOnRefreshListener(this)

        // Set up the empty state view
        (binding?.holder?.extra as TextView?)?.apply {
            setCompoundDrawablesWithIntrinsicBounds(null, AppCompatResources.getDrawable(context, R.drawable.ic_empty_video), null, null)
            text = getString(R.string.empty_videos)
        }
    }

    override fun initViewModels() {
        super.initViewModels()
        socialViewModel = ViewModelProvider(this)[StatsViewModel::class.java]
    }

    override fun subscribeViewModels() {
        // Observing with viewLifecycleOwner ties delivery to the fragment's view, so updates stop
        // once that view is destroyed.
        socialViewModel?.data?.observe(viewLifecycleOwner) { items ->
            @Suppress("UNCHECKED_CAST")
            socialItems = items as ArrayList<MediaSocialRecyclerAdapter.AdapterItem>
            setViewsOnDataChange()
        }
    }

    override fun callEndpointInMainInterval() {
        super.callEndpointInMainInterval()

        socialViewModel?.let { socialLiveData ->
            val responseHolder = TaggedHolder(22, socialLiveData)
            // The topic is "general" when the current language is in the media exception list or
            // is missing from the supported list; otherwise it is general-<backend
            // sport>-<language>, so a supported, non-excepted "en" gives general-<sport>-en.
            ApiCalls.primaryService.getVideoTopicFeed(
                getSport().getBackendSport(),
                LocaleHelper.language2,
                // Localized topic only for supported, non-excepted languages
                if (RootConfig.LANGUAGES_MEDIA_EXCEPTION.contains(LocaleHelper.language2) || !RootConfig.LANGUAGES.contains(LocaleHelper.language2))
                    "general"
                else
                    ("general-${Sport.getBackendSport(getSport())}-${LocaleHelper.language2}")
            ).enqueue(
                DispatchAdapter(
                    26,
                    responseHolder
                )
            )
        }
    }

    override fun setViewsOnDataChange() {
        val updatedItems = socialItems
        // An empty list shows the text view prepared in initViews and hides the recycler; setItems
        // is skipped, so the adapter keeps whatever items it held before.
        if (updatedItems.isNotEmpty()) {
            (binding?.holder?.extra as TextView?)?.visibility = View.GONE
            binding?.tabsBinding?.recyclerView?.visibility = View.VISIBLE

            socialAdapter?.setItems(updatedItems)
        } else {
            (binding?.holder?.extra as TextView?)?.visibility = View.VISIBLE
            binding?.tabsBinding?.recyclerView?.visibility = View.GONE
        }

        // Runs in both branches, so an empty response also ends a pull-to-refresh started in
        // onRefresh.
        binding?.tabsBinding?.swipeRefresh?.isRefreshing = false
    }

    override fun getMainRefreshInterval(): Long {
        // One minute, which is 60,000 ms.
        return TimeUnit.MINUTES.toMillis(1)
    }

    override fun getScreen(): Screen {
        return Screen.MEDIA_VIDEOS
    }

    override fun getTabTitle(): String {
        return App.instance.getString(R.string.videos)
    }

    override fun onRefresh() {
        // The spinner stays on until setViewsOnDataChange runs after the observer receives data.
        binding?.tabsBinding?.swipeRefresh?.isRefreshing = true

        callEndpointInMainInterval()
    }

    override fun onTabSelected() {
        super.onTabSelected()

        // Log the visit of the videos tab
        EventLogger.setUserProperty("feature_media_videos", "visited")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TextListItemBinding.inflateTextListItem(inflater, container)
        // The non-null assertion holds because binding is assigned on the line above.
        return binding!!.root
    }
}
