/*
 * Shows a social feed for the current sport in a media tab, using the same request, refresh and
 * display flow as the news tab. The topic feed is requested every minute and on swipe-to-refresh.
 * Data arrives through the matches LiveData of a MatchDataViewModel and is then shown in a
 * recycler list, or as placeholder text when there is nothing to show. initViewModels must run
 * first, because the request and the subscription are skipped while socialViewModel is null.
 */
package com.taltanix.bw.ui.fragment

import com.taltanix.bw.app.App
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.ApiCalls
import com.taltanix.bw.root.data.constants.RootConfig
import com.taltanix.bw.ui.adapter.recyclerview.MediaSocialRecyclerAdapter
import com.taltanix.bw.ui.adapter.recyclerview.MediaSocialRecyclerAdapter.AdapterItem
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.favourites.data.enums.Screen
import com.mivenix.favourites.data.enums.Sport
import app.dispatch.DispatchAdapter
import androidx.appcompat.content.res.AppCompatResources
import app.ui.binding.TaggedBinding as ResponseRelay
import http.enqueue
import android.widget.TextView
import app.notification.AnalyticsWrapper
import app.notification.LocaleHelper
import app.ui.binding2.TextListItemBinding
import app.viewmodel.MatchDataViewModel
import java.util.concurrent.TimeUnit

class MediaChildSocialFragment : BaseChildFragment<TextListItemBinding>(), SwipeRefreshLayout.OnRefreshListener {
    private var socialAdapter: MediaSocialRecyclerAdapter? = null
    private var socialViewModel: MatchDataViewModel? = null

    private var socialItems: ArrayList<AdapterItem> = ArrayList()

    /**
     * Automatic requests repeat every 60,000 ms.
     */
    override fun getMainRefreshInterval(): Long {
        return TimeUnit.MINUTES.toMillis(1)
    }

    override fun getScreen(): Screen {
        return Screen.MEDIA_SOCIAL
    }

    override fun getTabTitle(): String {
        return App.instance.getString(2131952745)
    }

    override fun initViewModels() {
        super.initViewModels()
        socialViewModel = ViewModelProvider(this)[MatchDataViewModel::class.java]
    }

    override fun initViews() {
        // The adapter is built around the initial empty socialItems. Updates reach it only via
        // setItems.
        socialAdapter = setRecyclerView(binding?.tabsBinding?.recyclerView, MediaSocialRecyclerAdapter(socialItems, this)) as MediaSocialRecyclerAdapter
        // Swipe gestures call onRefresh on this fragment.
        binding?.tabsBinding?.swipeRefresh?.setOnRefreshListener(this)
        (binding?.holder?.extra as TextView?)?.let { extra ->
            extra.setCompoundDrawablesWithIntrinsicBounds(null, AppCompatResources.getDrawable(extra.context, 2131231084), null, null)
        }
        (binding?.holder?.extra as TextView?)?.text = getString(2131952989)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is assigned here, before initViews configures the views.
        binding = TextListItemBinding.inflateTextListItem(inflater, container)
        return binding!!.root
    }

    override fun callEndpointInMainInterval() {
        super.callEndpointInMainInterval()
        // With no view model yet, the call is skipped entirely.
        socialViewModel?.let {
            val currentSport = getSport()
            val responseInterface = ResponseRelay(19, it)
            // The topic is "general-" plus the backend sport and the language only when the
            // language is supported and not excepted. For example, "x" and "en" give
            // "general-x-en". Otherwise the topic is plain "general".
            ApiCalls.primaryService.getSocialTopicFeed(
                    currentSport.getBackendSport(),
                    LocaleHelper.language2,
                    // Sport- and language-specific topic only for supported languages without media exception
                    if (LocaleHelper.language2.let { language -> !RootConfig.LANGUAGES_MEDIA_EXCEPTION.contains(language) && RootConfig.LANGUAGES.contains(language) }) {
                        "general" + "-" + Sport.getBackendSport(currentSport) + "-" + LocaleHelper.language2
                    } else {
                        "general"
                    }
            ).enqueue(DispatchAdapter(26, responseInterface))
        }
    }

    override fun subscribeViewModels() {
        // The emitted value is cast to ArrayList<AdapterItem>. Element types are not checked at
        // runtime, so only a non-ArrayList value fails at the cast itself.
        socialViewModel?.matches?.observe(viewLifecycleOwner, { items ->
            @Suppress("UNCHECKED_CAST")
            socialItems = items as ArrayList<AdapterItem>
            // socialItems is reassigned first so the redraw reads the new list.
            setViewsOnDataChange()
        })
    }

    override fun onRefresh() {
        // The spinner is cleared only in setViewsOnDataChange, that is, after the LiveData emits.
        binding?.tabsBinding?.swipeRefresh?.isRefreshing = true
        callEndpointInMainInterval()
    }

    override fun setViewsOnDataChange() {
        // An empty list hides the recycler but leaves the adapter's previous items in place.
        if(socialItems.isNotEmpty()) {
            (binding?.holder?.extra as TextView?)?.visibility = View.GONE
            binding?.tabsBinding?.recyclerView?.visibility = View.VISIBLE
            socialAdapter?.setItems(socialItems)
        } else {
            (binding?.holder?.extra as TextView?)?.visibility = View.VISIBLE
            binding?.tabsBinding?.recyclerView?.visibility = View.GONE
        }
        // Clearing the spinner here covers both the empty case and the non-empty case.
        binding?.tabsBinding?.swipeRefresh?.isRefreshing = false
    }

    override fun onTabSelected() {
        super.onTabSelected()
        // Records the visit each time the tab is selected. Repeated calls set the same value.
        AnalyticsWrapper.setUserProperty("feature_media_social", "visited")
    }
}
