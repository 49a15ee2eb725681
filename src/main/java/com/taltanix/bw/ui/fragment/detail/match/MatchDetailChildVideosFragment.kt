/*
 * Shows the video highlights for a match between two teams, with swipe to refresh and an
 * empty-state message. getInstance stores both team IDs and the start time, which initArguments
 * reads back. callEndpointInMainInterval requests the video feed for those values, and the
 * observer on the StatsViewModel's data replaces videosItems. setViewsOnDataChange then shows
 * either the list or the message and stops the spinner. onRefresh turns the spinner on and repeats
 * the request.
 */
package com.taltanix.bw.ui.fragment.detail.match

import com.taltanix.bw.app.App
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.ApiCalls
import com.taltanix.bw.R
import com.taltanix.bw.ui.adapter.recyclerview.MediaSocialRecyclerAdapter
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.favourites.data.enums.Screen
import app.ui.binding2.RefreshableListBinding2
import app.dispatch.DispatchAdapter
import app.net.TaggedHolder
import http.enqueue
import app.ui2.ViewHelpers
import app.notification.AnalyticsWrapper
import app.notification.LocaleHelper
import androidx.appcompat.content.res.AppCompatResources
import app.viewmodel.StatsViewModel

class MatchDetailChildVideosFragment :
    BaseChildFragment<RefreshableListBinding2>(),
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Stays null until initViewModels runs; while it is null the observer is not attached and no
     * request is sent.
     */
    private var videosViewModel: StatsViewModel? = null

    // videos
    private var videosItems = ArrayList<MediaSocialRecyclerAdapter.AdapterItem>()
    private var videosAdapter: MediaSocialRecyclerAdapter? = null

    private lateinit var team1Id: String
    private lateinit var team2Id: String
    private lateinit var start: String

    override fun initArguments() {
        super.initArguments()

        // !! throws if a key is absent; getInstance always sets all three keys from non-null
        // parameters.
        team1Id = requireArguments().getString("ARG_TEAM1_ID")!!
        team2Id = requireArguments().getString("ARG_TEAM2_ID")!!
        start = requireArguments().getString("ARG_TIME")!!
    }

    override fun initViewModels() {
        super.initViewModels()

        // view models

        videosViewModel = ViewModelProvider(this).get(StatsViewModel::class.java)
    }

    override fun subscribeViewModels() {
        // The result must be a non-null list, because the cast targets a non-nullable type and
        // throws on null.
        videosViewModel?.data?.observe(viewLifecycleOwner, { result: Any? ->
            videosItems = result as ArrayList<MediaSocialRecyclerAdapter.AdapterItem>

            setViewsOnDataChange()
        })
    }

    override fun initViews() {
        // setRecyclerView returns a more general type, so the cast restores the type that setItems
        // needs.
        videosAdapter =
            setRecyclerView(binding?.recyclerView, MediaSocialRecyclerAdapter(videosItems, this)) as MediaSocialRecyclerAdapter

        binding?.linearLayout?.visibility = View.GONE

        binding?.swipeRefreshLayout?.setOnRefreshListener(this)

        (binding?.holder?.extra as TextView?)?.let {
            it.setCompoundDrawablesWithIntrinsicBounds(
                null,
                AppCompatResources.getDrawable(it.context, R.drawable.ic_match_detail_no_videos),
                null,
                null
            )
        }

        (binding?.holder?.extra as TextView?)?.text = getString(R.string.no_video_highlights_available)

        (binding?.holder?.extra as TextView?)?.let {
            it.setPadding(0, 0, 0, ViewHelpers.dpToPx(it, 180f))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflated = RefreshableListBinding2.inflateRefreshableList(inflater, container)
        // The binding is kept for the other methods, which reach every view through it and do
        // nothing while it is null.
        binding = inflated

        return inflated.root
    }

    override fun onRefresh() {
        // The spinner is turned off again in setViewsOnDataChange once the observer receives the
        // new result.
        binding?.swipeRefreshLayout?.isRefreshing = true

        callEndpointInMainInterval()
    }

    override fun getTabTitle(): String
        = App.instance.getString(R.string.tab_videos)

    override fun onTabSelected() {
        super.onTabSelected()

        AnalyticsWrapper.setUserProperty("feature_dm_videos", "visited")
    }

    override fun getScreen(): Screen
        = Screen.DETAIL_MATCH_TOP_VIDEOS

    override fun callEndpointInMainInterval() {
        super.callEndpointInMainInterval()

        val viewModel = this.videosViewModel ?: return

        val responseInterface = { items: ArrayList<MediaSocialRecyclerAdapter.AdapterItem> ->
            viewModel.data?.postValue(items)
        }

        // The feed is keyed by backend sport, language, both team IDs and the start value exactly
        // as it came from the arguments.
        ApiCalls.primaryService.getVideoMatchFeed(
            getSport().getBackendSport(),
            LocaleHelper.language2,
            team1Id,
            team2Id,
            start
        ).enqueue(DispatchAdapter(26, TaggedHolder(22, viewModel)))
    }

    override fun setViewsOnDataChange() {
        // With an empty list the adapter is not updated, so it keeps its previous items while the
        // list stays hidden.
        if (videosItems.isNotEmpty()) {
            (binding?.holder?.extra as TextView?)?.visibility = View.GONE

            binding?.recyclerView?.visibility = View.VISIBLE

            videosAdapter?.setItems(videosItems)
        } else {
            (binding?.holder?.extra as TextView?)?.visibility = View.VISIBLE

            binding?.recyclerView?.visibility = View.GONE
        }

        // The spinner stops in both branches, whether or not any videos came back.
        binding?.swipeRefreshLayout?.isRefreshing = false
    }

    companion object {
        /**
         * The keys match the ones initArguments reads, and all three strings must be non-null for
         * that later read.
         */
        fun getInstance(
            sportId: Int,
            team1Id: String,
            team2Id: String,
            start: String
        ): MatchDetailChildVideosFragment {
            val args = Bundle()
            val fragment = MatchDetailChildVideosFragment()

            args.putInt("ARG_SPORT_ID", sportId)

            args.putString("ARG_TEAM1_ID", team1Id)
            args.putString("ARG_TEAM2_ID", team2Id)
            args.putString("ARG_TIME", start)

            fragment.arguments = args

            return fragment
        }
    }
}
