/*
 * Shows a match's media tab, where one RecyclerView switches between a news list and a social
 * list. getInstance packs the team ids and start value into the arguments, initArguments reads
 * them back, initViewModels creates one view model per feed, and subscribeViewModels stores each
 * LiveData emission and redraws. callEndpointInMainInterval loads both feeds on its first call and
 * only the active feed after that; pull-to-refresh and tab switches both go through it.
 * setViewsOnDataChange shows either the empty text or the list for the active feed, attaches the
 * matching adapter and stops the refresh spinner.
 */
package com.taltanix.bw.ui.fragment.detail.match

import com.taltanix.bw.app.App
import utils.DimensionUtils
import extensions.setVisible
import androidx.appcompat.content.res.AppCompatResources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.notification.AnalyticsWrapper
import app.ui.binding2.RefreshableListBinding2
import app.viewmodel.MatchDataViewModel
import app.viewmodel.NewsViewModel
import com.taltanix.bw.R
import com.taltanix.bw.ui.adapter.recyclerview.MediaNewsRecyclerAdapter
import com.taltanix.bw.ui.adapter.recyclerview.MediaSocialRecyclerAdapter
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.favourites.data.enums.Screen
import com.mivenix.favourites.data.enums.Sport

class MatchDetailChildMediaFragment : BaseChildFragment<RefreshableListBinding2>(),
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Picks which feed the shared recycler view shows and which endpoint later refreshes call.
     */
    enum class Active {
        News,
        Social
    }

    private lateinit var team1Id: String
    private lateinit var team2Id: String
    private lateinit var start: String

    private var active = Active.News
    /**
     * Stays false until the first callEndpointInMainInterval call, which then loads both feeds; it
     * flips before any data arrives.
     */
    private var isDataReady: Boolean = false

    /**
     * The observers replace these lists with each emission, so the adapters only see new data
     * through setItems.
     */
    var newsItems = ArrayList<MediaNewsRecyclerAdapter.AdapterItem>()
    var socialItems = ArrayList<MediaSocialRecyclerAdapter.AdapterItem>()

    private var newsAdapter: MediaNewsRecyclerAdapter? = null
    private var socialAdapter: MediaSocialRecyclerAdapter? = null
    private var newsViewModel: NewsViewModel? = null
    private var socialViewModel: MatchDataViewModel? = null


    companion object {
        /**
         * The keys must match those read in initArguments, or the non-null reads there throw.
         */
        fun getInstance(sportId: Int, team1Id: String, team2Id: String, start: String) =
            MatchDetailChildMediaFragment().apply {
                arguments = Bundle().apply {
                    putInt("ARG_SPORT_ID", sportId)
                    putString("ARG_TEAM1_ID", team1Id)
                    putString("ARG_TEAM2_ID", team2Id)
                    putString("ARG_TIME", start)
                }
            }
    }

    override fun getTabTitle(): String = App.instance.getString(R.string.detail_page_tab_media)

    override fun getScreen(): Screen = Screen.DETAIL_MATCH_MEDIA

    override fun initArguments() {
        super.initArguments()
        // The `!!` throws if the fragment was created without getInstance's arguments.
        team1Id = requireArguments().getString("ARG_TEAM1_ID")!!
        team2Id = requireArguments().getString("ARG_TEAM2_ID")!!
        start = requireArguments().getString("ARG_TIME")!!
    }

    override fun initViewModels() {
        super.initViewModels()
        // ViewModelProvider(this) scopes both view models to this fragment, not to its host
        // activity.
        newsViewModel = ViewModelProvider(this)[NewsViewModel::class.java]
        socialViewModel = ViewModelProvider(this)[MatchDataViewModel::class.java]
    }

    override fun initViews() {
        // The adapters receive the lists as they are now; later lists reach them through setItems
        // in setViewsOnDataChange.
        newsAdapter = MediaNewsRecyclerAdapter(newsItems, this)
        socialAdapter = MediaSocialRecyclerAdapter(socialItems, this)


        binding?.swipeRefresh?.setOnRefreshListener(this)
        (binding?.emptyHolder?.extra as TextView?)?.let {
            // Puts the drawable above the empty text and adds a bottom padding of 180 dp,
            // converted to pixels.
            it.setCompoundDrawablesWithIntrinsicBounds(
                null, AppCompatResources.getDrawable(
                    it.context, R.drawable.ic_transfer_header2
                ), null, null
            )
            it.setPadding(0, 0, 0, DimensionUtils.dpToPx(it, "<this>", "getContext(...)", 180f))
        }

        // A click on the tab that is already active does nothing, because switchActive checks for
        // a change.
        binding?.newsTab?.setOnClickListener { switchActive(active = Active.News) }
        binding?.socialTab?.setOnClickListener { switchActive(active = Active.Social) }

}

    override fun subscribeViewModels() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // binding calls below only run while the view exists.
        newsViewModel?.newsLiveData?.observe(viewLifecycleOwner, {
            newsItems = it
            setViewsOnDataChange()

        })

        socialViewModel?.matches?.observe(viewLifecycleOwner, {
            // The cast is unchecked, so the element type is not verified here.
            @Suppress("UNCHECKED_CAST")
            socialItems = it as ArrayList<MediaSocialRecyclerAdapter.AdapterItem>
            setViewsOnDataChange()

        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflated = RefreshableListBinding2.inflateRefreshableList(
            inflater,
            container
        )
        binding = inflated
        return inflated.root
    }

    override fun onRefresh() {
        // The spinner is turned off again in setViewsOnDataChange when the reloaded data is
        // observed.
        binding!!.swipeRefresh.isRefreshing = true

        callEndpointInMainInterval()
    }

    override fun onTabSelected() {
        super.onTabSelected()
        AnalyticsWrapper.setUserProperty("feature_dm_media", "visited")
    }

    private fun setAdapter() {
        when (active) {
            // Both adapters are cast to the generic adapter type so that setRecyclerView accepts
            // either one.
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

    fun switchActive(active: Active) {
        if (this.active != active) {
            this.active = active
            AnalyticsWrapper.trackRawEvent("EVENT_MEDIA_MATCH_DETAIL_SWITCH_" + active.name)
            // Only the tab view for the active feed is made visible.
            binding!!.newsTab.setVisible(this.active == Active.News)
            binding!!.socialTab.setVisible(this.active == Active.Social)
            // Redraws at once from the cached list for the new feed, then reloads it.
            setViewsOnDataChange()
            callEndpointInMainInterval()
        }

    }

    /**
     * Example: with Social active and socialItems empty, the text_social_empty string is shown and
     * the list is hidden, yet setAdapter still attaches socialAdapter.
     */
    override fun setViewsOnDataChange() {
        when (active) {
            Active.News -> {
                if (newsItems.isNotEmpty()) {
                    (binding?.emptyHolder?.extra as TextView?)?.visibility = View.GONE
                    binding?.recyclerView?.visibility = View.VISIBLE
                    newsAdapter?.setItems(newsItems)

                } else {
                    (binding?.emptyHolder?.extra as TextView?)?.text = getString(R.string.text_news_empty)
                    (binding?.emptyHolder?.extra as TextView?)?.visibility = View.VISIBLE
                    binding?.recyclerView?.visibility = View.GONE
                }
            }
            Active.Social -> {
                if (socialItems.isNotEmpty()) {
                    (binding?.emptyHolder?.extra as TextView?)?.visibility = View.GONE
                    binding?.recyclerView?.visibility = View.VISIBLE
                    socialAdapter?.setItems(socialItems)
                } else {
                    (binding?.emptyHolder?.extra as TextView?)?.text = getString(R.string.text_social_empty)
                    (binding?.emptyHolder?.extra as TextView?)?.visibility = View.VISIBLE
                    binding?.recyclerView?.visibility = View.GONE
                }
            }
        }
        setAdapter()
        // Runs after every redraw, including redraws from switchActive, so no refresh stays
        // spinning.
        binding?.swipeRefresh?.isRefreshing = false
    }
    /**
     * Trace: the first call loads news and head-to-head together; a later call with Social active
     * calls only loadHeadToHead.
     */
    override fun callEndpointInMainInterval() {
        super.callEndpointInMainInterval()
        if (isDataReady) {
            when (active) {
                Active.News -> newsViewModel?.loadMatchNews(getSport(), team1Id, team2Id, start)
                Active.Social -> socialViewModel?.loadHeadToHead(getSport(), team1Id, team2Id, start)
            }
        } else {
            isDataReady = true
            newsViewModel?.loadMatchNews(getSport(), team1Id, team2Id, start)
            socialViewModel?.loadHeadToHead(getSport(), team1Id, team2Id, start)
        }
    }
}

// The media tab's views under the names it reads (RefreshableListBinding2, as the stage and team
// media tabs use it): news / social tabs are its two texts, the empty text its holder.
private val RefreshableListBinding2.swipeRefresh get() = swipeRefreshLayout
/**
 * Each property just returns the matching binding field, so no view reference is kept here.
 */
private val RefreshableListBinding2.emptyHolder get() = holder
private val RefreshableListBinding2.newsTab get() = textView1
private val RefreshableListBinding2.socialTab get() = textView2
