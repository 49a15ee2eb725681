/*
 * Shows a news feed for one sport in a media tab. The feed is requested every minute and on
 * swipe-to-refresh, then shown as a recycler list, or as placeholder text with an icon when there
 * are no items. initViewModels must run before callEndpointInMainInterval and subscribeViewModels,
 * because both do nothing while newsViewModel is null. The request is enqueued with a dispatcher
 * that wraps the view model. Each list emitted by the view model replaces newsItems, and
 * setViewsOnDataChange then switches the visible views and stops the refresh spinner.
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
import com.taltanix.bw.ui.adapter.recyclerview.MediaNewsRecyclerAdapter
import com.taltanix.bw.ui.adapter.recyclerview.MediaNewsRecyclerAdapter.AdapterItem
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
import app.viewmodel.NewsViewModel
import java.util.concurrent.TimeUnit

class MediaChildNewsFragment : BaseChildFragment<TextListItemBinding>(), SwipeRefreshLayout.OnRefreshListener {
    private var newsAdapter: MediaNewsRecyclerAdapter? = null
    private var newsViewModel: NewsViewModel? = null

    var newsItems: ArrayList<AdapterItem> = ArrayList()

    /**
     * One minute, that is 60,000 ms, between automatic feed requests.
     */
    override fun getMainRefreshInterval(): Long {
        return TimeUnit.MINUTES.toMillis(1)
    }

    override fun getScreen(): Screen {
        return Screen.MEDIA_NEWS
    }

    override fun getTabTitle(): String {
        return App.instance.getString(2131952505)
    }

    override fun initViewModels() {
        super.initViewModels()
        newsViewModel = ViewModelProvider(this)[NewsViewModel::class.java]
    }

    override fun initViews() {
        // The adapter starts with the current newsItems list. Later data reaches it only through
        // setItems in setViewsOnDataChange.
        newsAdapter = setRecyclerView(binding?.tabsBinding?.recyclerView, MediaNewsRecyclerAdapter(newsItems, this)) as MediaNewsRecyclerAdapter
        // With this fragment as the listener, a pull gesture calls onRefresh.
        binding?.tabsBinding?.swipeRefresh?.setOnRefreshListener(this)
        (binding?.holder?.extra as TextView?)?.let { extra ->
            extra.setCompoundDrawablesWithIntrinsicBounds(null, AppCompatResources.getDrawable(extra.context, 2131231084), null, null)
        }
        (binding?.holder?.extra as TextView?)?.text = getString(2131952986)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is set here, and initViews and every view update read it through null-safe
        // calls.
        binding = TextListItemBinding.inflateTextListItem(inflater, container)
        return binding!!.root
    }

    override fun callEndpointInMainInterval() {
        super.callEndpointInMainInterval()
        // Nothing is requested before initViewModels has set the view model.
        newsViewModel?.let {
            val currentSport = getSport()
            val responseInterface = ResponseRelay(18, it)
            // The topic is specific to sport and language only if the language is in LANGUAGES and
            // not in LANGUAGES_MEDIA_EXCEPTION. For example, backend sport "x" with language "en"
            // gives "general-x-en". Any other language gives "general".
            ApiCalls.primaryService.getNewsTopicFeed(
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
        // Observing with viewLifecycleOwner stops the updates once the view is destroyed, so the
        // binding is never touched after that.
        newsViewModel?.newsLiveData?.observe(viewLifecycleOwner, { items ->
            newsItems = items
            // The list reference is replaced before redrawing, so setViewsOnDataChange sees the
            // new items.
            setViewsOnDataChange()
        })
    }

    override fun onRefresh() {
        // The spinner stays on until setViewsOnDataChange clears it, which happens only when the
        // LiveData emits.
        binding?.tabsBinding?.swipeRefresh?.isRefreshing = true
        callEndpointInMainInterval()
    }

    override fun setViewsOnDataChange() {
        // For an empty list the adapter is not updated, so it keeps its earlier items while
        // hidden.
        if(newsItems.isNotEmpty()) {
            (binding?.holder?.extra as TextView?)?.visibility = View.GONE
            binding?.tabsBinding?.recyclerView?.visibility = View.VISIBLE
            newsAdapter?.setItems(newsItems)
        } else {
            (binding?.holder?.extra as TextView?)?.visibility = View.VISIBLE
            binding?.tabsBinding?.recyclerView?.visibility = View.GONE
        }
        // Runs in both branches, so every emission ends a refresh.
        binding?.tabsBinding?.swipeRefresh?.isRefreshing = false
    }

    override fun onTabSelected() {
        super.onTabSelected()
        // Sets the same property value on every selection of the tab.
        AnalyticsWrapper.setUserProperty("feature_media_news", "visited")
    }

    companion object {
        /**
         * The sport id goes into the arguments bundle under "ARG_SPORT_ID", and Android keeps that
         * bundle when it recreates the fragment.
         */
        fun newInstance(sportId: Int): MediaChildNewsFragment {
            val fragment = MediaChildNewsFragment()
            val args = Bundle()
            args.putInt("ARG_SPORT_ID", sportId)
            fragment.arguments = args
            return fragment
        }
    }
}
