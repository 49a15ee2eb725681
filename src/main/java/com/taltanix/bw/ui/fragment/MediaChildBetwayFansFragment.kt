/*
 * A child page that lists social-feed items, with a pull-to-refresh and an empty-state text. Each
 * refresh, timed by the base class at the one-minute interval or started by a swipe, enqueues a
 * feed request whose response is passed to ProfileViewModel. The view model's dataLive list then
 * reaches onSocialItemsChanged. That method stores the list and calls setViewsOnDataChange.
 * setViewsOnDataChange switches between list and empty text and clears the refresh spinner.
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
import com.taltanix.bw.R
import com.taltanix.bw.ui.adapter.recyclerview.MediaSocialRecyclerAdapter
import com.taltanix.bw.ui.adapter.recyclerview.MediaSocialRecyclerAdapter.AdapterItem
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.favourites.data.enums.Screen
import app.ui.binding2.TextListItemBinding
import app.viewmodel.ProfileViewModel
import app.api.ApiCalls
import app.remoteconfig2.RemoteConfigs
import app.net.TaggedHolder as ValueHolder
import app.dispatch.DispatchAdapter as ResponseCallback
import http.enqueue
import app.notification.AnalyticsWrapper
import androidx.appcompat.content.res.AppCompatResources
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class MediaChildBetwayFansFragment : BaseChildFragment<TextListItemBinding>(), SwipeRefreshLayout.OnRefreshListener {

    private var socialViewModel: ProfileViewModel? = null
    private var socialAdapter: MediaSocialRecyclerAdapter? = null
    /**
     * Replaced wholesale by each dataLive emission. The adapter is built over this initial empty
     * list, and later lists reach it through setItems.
     */
    private var socialItems: ArrayList<AdapterItem> = ArrayList()

    override fun getTabTitle(): String {
        // Reads the string through App.instance, so it does not depend on this fragment having a
        // context.
        return App.instance.getString(R.string.active_items_media_fans_title)
    }

    override fun getScreen(): Screen {
        return Screen.MEDIA_FANS
    }

    override fun getMainRefreshInterval(): Long {
        // One minute, that is 60,000 ms, handed to the base class as the refresh interval.
        return TimeUnit.MINUTES.toMillis(1)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = TextListItemBinding.inflateTextListItem(inflater, container)
        binding = inflated
        return inflated.root
    }

    override fun initViewModels() {
        super.initViewModels()
        // viewModels
        socialViewModel = ViewModelProvider(this)[ProfileViewModel::class.java]
    }

    override fun subscribeViewModels() {
        socialViewModel?.dataLive?.observe(viewLifecycleOwner) { onSocialItemsChanged(it) }
    }

    override fun initViews() {
        // The adapter also receives this fragment. The returned reference is kept so that
        // setViewsOnDataChange can push new lists.
        socialAdapter = setRecyclerView(
                binding?.tabsBinding?.recyclerView,
                MediaSocialRecyclerAdapter(socialItems, this)) as MediaSocialRecyclerAdapter

        binding?.tabsBinding?.swipeRefresh?.setOnRefreshListener(this)

        (binding?.holder?.extra as TextView?)?.let {
            // The icon goes in the top slot, above the empty-state text set just below.
            it.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    AppCompatResources.getDrawable(it.context, R.drawable.ic_media_social),
                    null,
                    null)
        }
        (binding?.holder?.extra as TextView?)?.text = getString(R.string.active_text_empty_media_news)
    }

    override fun setViewsOnDataChange() {
        // Items are pushed only when the list is non-empty. On an empty list the recycler is
        // hidden and keeps its previous items.
        if (socialItems.isNotEmpty()) {
            (binding?.holder?.extra as TextView?)?.visibility = View.GONE
            binding?.tabsBinding?.recyclerView?.visibility = View.VISIBLE

            socialAdapter?.setItems(socialItems)
        } else {
            (binding?.holder?.extra as TextView?)?.visibility = View.VISIBLE
            binding?.tabsBinding?.recyclerView?.visibility = View.GONE
        }

        // Runs in both branches, so every data arrival ends a swipe or timed refresh spinner.
        binding?.tabsBinding?.swipeRefresh?.isRefreshing = false
    }

    override fun onRefresh() {
        binding?.tabsBinding?.swipeRefresh?.isRefreshing = true
        // Uses the same request path as the timed refresh. The spinner stays on until data arrives
        // through dataLive.
        callEndpointInMainInterval()
    }

    override fun onTabSelected() {
        super.onTabSelected()
        // Sets this property on every selection of the tab.
        AnalyticsWrapper.setUserProperty("feature_media_news", "visited")
    }

    override fun callEndpointInMainInterval() {
        super.callEndpointInMainInterval()
        // No request is sent while the view model has not been created yet.
        socialViewModel?.let { viewModel ->
            // Requests the social feed; the response is handed to the view model
            val responseInterface = ValueHolder(19, viewModel)
            // The URL is read from remote config on each call, so a changed value applies to the
            // next request.
            ApiCalls.primaryService.getDynamicSocialFeed(RemoteConfigs.getNewsBetwayFansUrl())
                    .enqueue(ResponseCallback(26, responseInterface))
        }
    }

    fun onSocialItemsChanged(data: ArrayList<AdapterItem>) {
        // Keeps the emitted list itself, and the adapter later receives that same reference.
        socialItems = data
        setViewsOnDataChange()
    }
}
