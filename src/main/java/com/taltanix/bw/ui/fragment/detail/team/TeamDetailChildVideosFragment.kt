/*
 * Shows a team's videos as a pull-to-refresh list in one tab of a team detail screen. The team id
 * comes from the fragment arguments, and a fragment-scoped StatsViewModel holds the feed.
 * callEndpointInMainInterval requests the participant video feed and routes the response to that
 * view model. Its observer then replaces the item list and calls setViewsOnDataChange, which
 * chooses between the list and an empty-state text and stops the refresh spinner. initArguments
 * must run before callEndpointInMainInterval, because teamId is lateinit.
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
import app.api.ApiCalls
import app.ui.binding2.RefreshableListBinding2
import app.dispatch.DispatchAdapter
import com.taltanix.bw.R
import com.taltanix.bw.ui.adapter.recyclerview.MediaSocialRecyclerAdapter
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.favourites.data.enums.Screen
import com.mivenix.favourites.data.enums.Sport
import app.notification.LocaleHelper
import app.net.TaggedHolder
import http.enqueue
import app.viewmodel.StatsViewModel

class TeamDetailChildVideosFragment : BaseChildFragment<RefreshableListBinding2>(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set only in initArguments; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var teamId: String
    private var videosAdapter: MediaSocialRecyclerAdapter? = null
    private var videosViewModel: StatsViewModel? = null
    /**
     * The observer replaces this list wholesale instead of mutating it, so the adapter receives
     * each new list through setItems.
     */
    private var videosItems: ArrayList<MediaSocialRecyclerAdapter.AdapterItem> = arrayListOf()

    companion object {
        // The sport id is stored in the arguments, but this class reads only ARG_TEAM_ID.
        fun getInstance(sportId: Int, teamId: String): TeamDetailChildVideosFragment {
            return TeamDetailChildVideosFragment().apply {
                arguments = Bundle().apply {
                    putInt("ARG_SPORT_ID", sportId)
                    putString("ARG_TEAM_ID", teamId)
                }
            }
        }
    }

    override fun getTabTitle(): String = App.instance.getString(R.string.videos)

    override fun getScreen(): Screen = Screen.DETAIL_TEAM_VIDEOS

    // --- Lifecycle ---

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RefreshableListBinding2.inflateRefreshableList(inflater, container)
        return binding!!.root
    }

    override fun initArguments() {
        super.initArguments()
        // The !! throws if the fragment was created without the team id that getInstance supplies.
        teamId = requireArguments().getString("ARG_TEAM_ID")!!
    }

    override fun initViewModels() {
        super.initViewModels()
        // Scoped to this fragment, so the view model and its data outlive view recreation.
        videosViewModel = ViewModelProvider(this)[StatsViewModel::class.java]
    }

    override fun initViews() {
        videosAdapter = MediaSocialRecyclerAdapter(videosItems, this)
        @Suppress("UNCHECKED_CAST")
        setRecyclerView(binding!!.recyclerView, videosAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        binding?.linearLayout?.visibility = View.GONE
        binding?.swipeRefreshLayout?.setOnRefreshListener(this)

        // The large bottom padding pushes the empty-state text upward in the list area.
        val mEmptyTextView = binding?.holder?.extra as TextView?
        if (mEmptyTextView != null) {
            mEmptyTextView.setPadding(0, 0, 0, utils.DimensionUtils.dpToPx(mEmptyTextView, "<this>", "getContext(...)", 180.0f))
        }
    }

    override fun subscribeViewModels() {
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // re-delivers the latest value when the view is recreated.
        videosViewModel?.data?.observe(viewLifecycleOwner) { newItems ->
            @Suppress("UNCHECKED_CAST")
            videosItems = newItems as ArrayList<MediaSocialRecyclerAdapter.AdapterItem>
            setViewsOnDataChange()
        }
    }

    override fun onRefresh() {
        // The spinner stays on until setViewsOnDataChange clears it after the next data emission.
        binding?.swipeRefreshLayout?.isRefreshing = true
        // Only broadcasts a refresh event tagged with this class; no request is made here.
        EventBus.getDefault().post(BusOnSwipeRefresh(TeamDetailChildVideosFragment::class.java))
    }

    override fun callEndpointInMainInterval() {
        super.callEndpointInMainInterval()
        // A local copy lets the nullable property be smart-cast for the request.
        val viewModel = videosViewModel
        if (viewModel != null) {
            val currentSport: Sport = getSport()
            val currentTeamId = teamId
            // Requests the team's videos; the response is handed to the view model
            val responseCallBack = TaggedHolder(22, viewModel)
            val call = ApiCalls.primaryService.getVideoParticipantFeed(currentSport.getBackendSport(), LocaleHelper.language2, currentTeamId)
            call.enqueue(DispatchAdapter(26, responseCallBack))
        }
    }

    override fun setViewsOnDataChange() {
        // Example: an empty response hides the list and shows the "no videos" text; three items
        // hide the text and hand all three to the adapter.
        if (videosItems.isNotEmpty()) {
            val mEmptyTextView = binding?.holder?.extra as TextView?
            mEmptyTextView?.visibility = View.GONE
            binding?.recyclerView?.visibility = View.VISIBLE
            videosAdapter?.setItems(videosItems)
        } else {
            val mEmptyTextView = binding?.holder?.extra as TextView?
            mEmptyTextView?.text = getString(R.string.no_videos_available_to_show)
            mEmptyTextView?.visibility = View.VISIBLE
            binding?.recyclerView?.visibility = View.GONE
        }
        // Runs in both branches, so any finished emission ends a pull-to-refresh.
        binding?.swipeRefreshLayout?.isRefreshing = false
    }
}
