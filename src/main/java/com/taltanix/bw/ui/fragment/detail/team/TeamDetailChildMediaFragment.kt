/*
 * Shows a team's media in two tabs, news and social, which share one RecyclerView, one
 * swipe-refresh layout and one empty-state TextView. Each call to callEndpointInMainInterval asks
 * the view models for data. Their LiveData observers store the lists and call
 * setViewsOnDataChange. That method shows either the list or the empty message for the active tab,
 * fills that tab's adapter and attaches it with setAdapter. Tapping a tab redraws from the stored
 * list, then reloads.
 */
package com.taltanix.bw.ui.fragment.detail.team

import app.util3.ResourceUtils
import org.greenrobot.eventbus.EventBus
import com.taltanix.bw.root.data.models.bus.BusOnSwipeRefresh
import com.taltanix.bw.app.App
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.notification.AnalyticsWrapper.trackRawEvent
import app.ui.binding2.RefreshableListBinding2 as RefreshableListBinding
import androidx.appcompat.content.res.AppCompatResources
import extensions.setTabActive
import app.viewmodel.MatchDataViewModel
import app.viewmodel.NewsViewModel

import com.taltanix.bw.R
import com.taltanix.bw.ui.adapter.recyclerview.MediaNewsRecyclerAdapter
import com.taltanix.bw.ui.adapter.recyclerview.MediaSocialRecyclerAdapter
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.favourites.data.enums.Screen
import com.mivenix.favourites.data.enums.Sport

class TeamDetailChildMediaFragment : BaseChildFragment<RefreshableListBinding>(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set in initArguments from the ARG_TEAM_ID argument; the !! throws if getInstance was not
     * used to supply it.
     */
    private lateinit var teamId: String

    private var newsViewModel: NewsViewModel? = null
    private var socialViewModel: MatchDataViewModel? = null

    /**
     * Picks which list, adapter and empty-state message are shown; starts on News.
     */
    private var active = Active.News
    /**
     * Stays false until the first callEndpointInMainInterval, which loads both tabs at once; later
     * calls reload only the active tab.
     */
    private var isDataReady = false

    /**
     * Observers replace these lists rather than changing them; setViewsOnDataChange hands the
     * current list to its adapter.
     */
    private var newsItems = arrayListOf<MediaNewsRecyclerAdapter.AdapterItem>()
    private var socialItems = arrayListOf<MediaSocialRecyclerAdapter.AdapterItem>()
    private var newsAdapter: MediaNewsRecyclerAdapter? = null
    private var socialAdapter: MediaSocialRecyclerAdapter? = null

    companion object {
        /**
         * The ARG_TEAM_ID key written here must match the key read back in initArguments.
         */
        fun getInstance(sportId: Int, teamId: String): TeamDetailChildMediaFragment {
            return TeamDetailChildMediaFragment().apply {
                arguments = Bundle().apply {
                    putInt("ARG_SPORT_ID", sportId)
                    putString("ARG_TEAM_ID", teamId)
                }
            }
        }
    }

    override fun getScreen(): Screen {
        return Screen.DETAIL_TEAM_MEDIA
    }

    override fun getTabTitle(): String {
        return App.instance.getString(R.string.media)
    }

    override fun initArguments() {
        super.initArguments()
        teamId = requireArguments().getString("ARG_TEAM_ID")!!
    }

    override fun onRefresh() {
        // Shows the spinner; the next setViewsOnDataChange clears it, whether that comes from a
        // LiveData emission or a tab switch.
        binding?.swipeRefreshLayout?.isRefreshing = true
        EventBus.getDefault().post(BusOnSwipeRefresh(TeamDetailChildMediaFragment::class.java))
    }

    override fun callEndpointInMainInterval() {
        super.callEndpointInMainInterval()
        // For example, on the second call with Social active, only loadTeamMatches runs and the
        // news list keeps its last value.
        if (isDataReady) {
            when (active) {
                Active.News -> newsViewModel?.loadTeamNews(getSport(), teamId)
                Active.Social -> socialViewModel?.loadTeamMatches(getSport(), teamId)
            }
        } else {
            // The first call loads both tabs
            isDataReady = true
            newsViewModel?.loadTeamNews(getSport(), teamId)
            socialViewModel?.loadTeamMatches(getSport(), teamId)
        }
    }

    override fun initViewModels() {
        super.initViewModels()

        // Scoped to the fragment, not its view, so loaded data outlives view recreation.
        newsViewModel = ViewModelProvider(this)[NewsViewModel::class.java]
        socialViewModel = ViewModelProvider(this)[MatchDataViewModel::class.java]
    }

    override fun subscribeViewModels() {
        // Tied to viewLifecycleOwner so the observers end with the view; any emission redraws the
        // active tab, even when the data is for the other tab.
        newsViewModel?.newsLiveData?.observe(viewLifecycleOwner) {
            newsItems = it
            setViewsOnDataChange()
        }
        socialViewModel?.matches?.observe(viewLifecycleOwner) {
            @Suppress("UNCHECKED_CAST")
            socialItems = it as ArrayList<MediaSocialRecyclerAdapter.AdapterItem>
            setViewsOnDataChange()
        }
    }

    override fun initViews() {
        // Built from the lists as they are now; later data reaches them through setItems.
        newsAdapter = MediaNewsRecyclerAdapter(newsItems, this)
        socialAdapter = MediaSocialRecyclerAdapter(socialItems, this)

        binding?.swipeRefreshLayout?.setOnRefreshListener(this)

        binding?.let {
            // The holder's extra view serves as the empty-state message; the cast throws if it is
            // not a TextView.
            val noDataText = it.holder.extra as TextView
            noDataText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                AppCompatResources.getDrawable(noDataText.context, R.drawable.ic_tab_media),
                null,
                null,
            )
        }
        binding?.let {
            val noDataText = it.holder.extra as TextView
            noDataText.setPadding(
                0,
                0,
                0,
                utils.DimensionUtils.dpToPx(noDataText, "<this>", "getContext(...)", 180.0F),
            )
        }

        // The two header texts act as the News and Social tab buttons.
        binding?.textView1?.setOnClickListener { switchActive(Active.News) }
        binding?.textView2?.setOnClickListener { switchActive(Active.Social) }
    }

    private fun switchActive(active: Active) {
        // Selecting the tab that is already active does nothing: no event, no redraw, no reload.
        if (this.active != active) {
            this.active = active
            // The event name ends in the enum name, e.g. EVENT_MEDIA_STAGE_DETAIL_SWITCH_Social.
            trackRawEvent("EVENT_MEDIA_STAGE_DETAIL_SWITCH_${active.name}")

            binding?.textView1.setTabActive(active == Active.News)
            binding?.textView2.setTabActive(active == Active.Social)

            // Redraws at once from the stored list, then asks for fresh data for the new tab.
            setViewsOnDataChange()
            callEndpointInMainInterval()
        }
    }

    override fun setViewsOnDataChange() {
        when (active) {
            Active.News -> {
                // An empty list hides the RecyclerView and shows that tab's message in the
                // empty-state view.
                if (newsItems.isNotEmpty()) {
                    (binding?.holder?.extra as TextView?)?.visibility = View.GONE
                    binding?.recyclerView?.visibility = View.VISIBLE
                    newsAdapter?.setItems(newsItems)
                } else {
                    (binding?.holder?.extra as TextView?)?.apply {
                        text = getString(R.string.no_news_available)
                        visibility = View.VISIBLE
                    }
                    binding?.recyclerView?.visibility = View.GONE
                }
            }

            Active.Social -> {
                if (socialItems.isNotEmpty()) {
                    (binding?.holder?.extra as TextView?)?.visibility = View.GONE
                    binding?.recyclerView?.visibility = View.VISIBLE
                    socialAdapter?.setItems(socialItems)
                } else {
                    (binding?.holder?.extra as TextView?)?.apply {
                        text = getString(R.string.note_no_social_media_available)
                        visibility = View.VISIBLE
                    }
                    binding?.recyclerView?.visibility = View.GONE
                }
            }
        }

        // Reattaches the active tab's adapter on every redraw, because both tabs share the one
        // RecyclerView.
        setAdapter()

        // Cleared on every path, so any spinner started by onRefresh ends here.
        binding?.swipeRefreshLayout?.isRefreshing = false
    }

    @Suppress("UNCHECKED_CAST")
    private fun setAdapter() {
        when (active) {
            Active.News -> setRecyclerView(
                binding?.recyclerView,
                newsAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>,
            )
            Active.Social -> setRecyclerView(
                binding?.recyclerView,
                socialAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>,
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val inflatedBinding = RefreshableListBinding.inflateRefreshableList(inflater, container)
        // Stored so that the other methods, which reach views through binding, can use it.
        binding = inflatedBinding
        return inflatedBinding.root
    }

    enum class Active { News, Social }
}
