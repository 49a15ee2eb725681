/*
 * Shows a stage's media as two tabs, news and social, that share one RecyclerView and one
 * empty-state text view. The country and stage names come from the fragment arguments, and two
 * view models load each tab's data. Their LiveData observers store the lists and call
 * setViewsOnDataChange, which shows the active tab's list or its empty text, binds that tab's
 * adapter and stops the refresh spinner. Tab clicks go through switchActive, which restyles the
 * tabs, redraws and reloads. A swipe to refresh only posts an EventBus event and does not load
 * anything here.
 */
package com.taltanix.bw.ui.fragment.detail.stage

import org.greenrobot.eventbus.EventBus
import com.taltanix.bw.root.data.models.bus.BusOnSwipeRefresh
import com.taltanix.bw.app.App
import androidx.core.content.ContextCompat
import app.notification.AnalyticsWrapper
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding2.RefreshableListBinding2 as RefreshableListBinding
import com.taltanix.bw.R
import com.taltanix.bw.ui.adapter.recyclerview.MediaNewsRecyclerAdapter
import com.taltanix.bw.ui.adapter.recyclerview.MediaSocialRecyclerAdapter
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.favourites.data.enums.Screen
import extensions.setTabActive
import app.viewmodel.MatchDataViewModel
import app.viewmodel.NewsViewModel

/**
 * A simple [Fragment] subclass.
 * Use the [StageDetailChildMediaFragment.getInstance] factory method to
 * create an instance of this fragment.
 */
class StageDetailChildMediaFragment :
    BaseChildFragment<RefreshableListBinding>(),
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Both names are set in initArguments, so reading them earlier throws because they are
     * lateinit.
     */
    private lateinit var countryName: String
    private lateinit var stageName: String

    /**
     * Stays false until the first callEndpointInMainInterval, which loads both tabs. After that,
     * each call reloads only the active tab.
     */
    private var isDataReady = false

    // region viewModels
    private var newsViewModel: NewsViewModel? = null
    private var socialViewModel: MatchDataViewModel? = null
    // endregion viewModels

    // region adapters
    private var newsAdapter: MediaNewsRecyclerAdapter? = null
    private var socialAdapter: MediaSocialRecyclerAdapter? = null
    // endregion adapters

    // region data
    private var active = Active.News
    /**
     * Both lists are replaced, not mutated, by the observers in subscribeViewModels, so
     * setViewsOnDataChange passes the current list to the adapter through setItems.
     */
    private var newsItems = arrayListOf<MediaNewsRecyclerAdapter.AdapterItem>()
    private var socialItems = arrayListOf<MediaSocialRecyclerAdapter.AdapterItem>()
    // endregion data

    override fun callEndpointInMainInterval() {
        super.callEndpointInMainInterval()
        // For example, the first call with active = Social loads both news and matches, and a
        // later call loads only matches.
        if (isDataReady) {
            when (active) {
                Active.News -> newsViewModel?.loadStageNews(getSport(), stageName, countryName)
                Active.Social -> socialViewModel?.loadStageMatches(getSport(), stageName, countryName)
            }
        } else {
            // First call loads both tabs so switching shows data at once
            isDataReady = true
            newsViewModel?.loadStageNews(getSport(), stageName, countryName)
            socialViewModel?.loadStageMatches(getSport(), stageName, countryName)
        }
    }

    /**
     * The casts give each concrete adapter the generic type that setRecyclerView takes.
     */
    @Suppress("UNCHECKED_CAST")
    private fun setAdapter() {
        // Runs on every data change, not only on a tab switch, so the recycler view always ends up
        // bound to the active tab's adapter.
        when (active) {
            Active.News -> setRecyclerView(
                binding!!.recyclerView,
                newsAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            )
            Active.Social -> setRecyclerView(
                binding!!.recyclerView,
                socialAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            )
        }
    }

    private fun switchActive(newActive: Active) {
        // Clicking the tab that is already active does nothing: no analytics event, no redraw and
        // no reload.
        if (active != newActive) {
            active = newActive

            // The event name ends in the enum constant's name, for example
            // EVENT_MEDIA_STAGE_DETAIL_SWITCH_Social.
            AnalyticsWrapper.trackRawEvent("EVENT_MEDIA_STAGE_DETAIL_SWITCH_" + active.name)
            binding?.textView1.setTabActive(active == Active.News)
            binding?.textView2.setTabActive(active == Active.Social)

            setViewsOnDataChange()
            // Redraws first with the data already held for the new tab, then requests fresh data
            // for it. If no load has run yet, this call loads both tabs.
            callEndpointInMainInterval()
        }
    }

    override fun getScreen(): Screen {
        return Screen.DETAIL_STAGE_MEDIA
    }

    override fun getTabTitle(): String {
        return App.instance.getString(R.string.media)
    }

    override fun initArguments() {
        super.initArguments()
        // The !! throws if ARG_COUNTRY or ARG_STAGE is missing, so the fragment must be created
        // through getInstance.
        countryName = requireArguments().getString("ARG_COUNTRY")!!
        stageName = requireArguments().getString("ARG_STAGE")!!
    }

    override fun initViewModels() {
        super.initViewModels()
        newsViewModel = ViewModelProvider(this)[NewsViewModel::class.java]
        socialViewModel = ViewModelProvider(this)[MatchDataViewModel::class.java]
    }

    override fun initViews() {
        // Each adapter is built around the list held at creation time.
        newsAdapter = MediaNewsRecyclerAdapter(newsItems, this)
        socialAdapter = MediaSocialRecyclerAdapter(socialItems, this)

        binding?.swipeRefreshLayout?.setOnRefreshListener(this)
        (binding?.holder?.extra as TextView?)?.apply {
            setCompoundDrawablesWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(context, R.drawable.empty_search),
                null,
                null
            )
        }
        (binding?.holder?.extra as TextView?)?.apply {
            // 180dp bottom padding converted to pixels
            setPadding(
                0,
                0,
                0,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    180f,
                    context.resources.displayMetrics
                ).toInt()
            )
        }
        binding?.textView1?.setOnClickListener {
            switchActive(Active.News)
        }
        binding?.textView2?.setOnClickListener {
            switchActive(Active.Social)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = RefreshableListBinding.inflateRefreshableList(inflater, container)
        binding = view
        return view.root
    }

    /**
     * Only turns the spinner on and announces the refresh, so the reload itself must come from an
     * EventBus subscriber. The spinner goes off in setViewsOnDataChange when new data arrives.
     */
    override fun onRefresh() {
        binding?.swipeRefreshLayout?.isRefreshing = true
        EventBus.getDefault().post(BusOnSwipeRefresh(StageDetailChildMediaFragment::class.java))
    }

    override fun setViewsOnDataChange() {
        when (active) {
            Active.News -> {
                // An empty list hides the recycler view and shows the no_news message in its
                // place.
                if (newsItems.isNotEmpty()) {
                    (binding?.holder?.extra as TextView?)?.visibility = View.GONE

                    binding?.recyclerView?.visibility = View.VISIBLE
                    newsAdapter?.setItems(newsItems)
                } else {
                    (binding?.holder?.extra as TextView?)?.text = getString(R.string.no_news)
                    (binding?.holder?.extra as TextView?)?.visibility = View.VISIBLE

                    binding?.recyclerView?.visibility = View.GONE
                }
            }
            Active.Social -> {
                // Same as the news branch, but with the social list and the no_social_items
                // message.
                if (socialItems.isNotEmpty()) {
                    (binding?.holder?.extra as TextView?)?.visibility = View.GONE

                    binding?.recyclerView?.visibility = View.VISIBLE
                    socialAdapter?.setItems(socialItems)
                } else {
                    (binding?.holder?.extra as TextView?)?.text =
                        getString(R.string.no_social_items)
                    (binding?.holder?.extra as TextView?)?.visibility = View.VISIBLE

                    binding?.recyclerView?.visibility = View.GONE
                }
            }
        }

        // Runs after the visibility changes, even when the list is hidden and the empty text is
        // showing.
        setAdapter()

        // Turns the spinner off after any data arrives, even when it belongs to the tab that is
        // not shown.
        binding?.swipeRefreshLayout?.isRefreshing = false
    }

    override fun subscribeViewModels() {
        // Observing with viewLifecycleOwner stops both observers when the view is destroyed. Data
        // for the inactive tab is stored and still triggers a redraw of the active tab.
        newsViewModel?.newsLiveData?.observe(viewLifecycleOwner) { items ->
            newsItems = items
            setViewsOnDataChange()
        }
        socialViewModel?.matches?.observe(viewLifecycleOwner) { items ->
            @Suppress("UNCHECKED_CAST")
            socialItems = items as ArrayList<MediaSocialRecyclerAdapter.AdapterItem>
            setViewsOnDataChange()
        }
    }

    /**
     * Picks which list, adapter, empty message and endpoint the shared views use. The fragment
     * starts on News.
     */
    enum class Active {
        News, Social
    }

    /* companion */
    companion object {
        /**
         * The bundle keys must match the ones initArguments reads. ARG_SPORT_ID is stored here but
         * not read in this class.
         */
        fun getInstance(
            sportId: Int,
            countryName: String,
            stageName: String
        ): StageDetailChildMediaFragment {
            val fragment = StageDetailChildMediaFragment()
            val args = Bundle()
            args.putInt("ARG_SPORT_ID", sportId)
            args.putString("ARG_COUNTRY", countryName)
            args.putString("ARG_STAGE", stageName)
            fragment.arguments = args
            return fragment
        }
    }
}
