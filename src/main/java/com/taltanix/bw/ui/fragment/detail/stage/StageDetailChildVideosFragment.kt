/*
 * Shows the videos for one stage of a country as a pull-to-refresh list. The country and stage
 * names come from the arguments and are turned into a lowercase dashed path for the video feed
 * request. The response is handed to the StatsViewModel through TaggedHolder and DispatchAdapter.
 * The fragment observes that view model, swaps in the new item list and calls
 * setViewsOnDataChange, which switches between the list and an empty message. A swipe only posts a
 * bus event naming this class, and the refresh spinner stays on until new data arrives.
 */
package com.taltanix.bw.ui.fragment.detail.stage

import app.ui2.ViewHelpers
import android.widget.TextView
import org.greenrobot.eventbus.EventBus
import com.taltanix.bw.root.data.models.bus.BusOnSwipeRefresh
import com.taltanix.bw.app.App
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.ApiCalls
import com.taltanix.bw.R
import com.taltanix.bw.ui.adapter.recyclerview.MediaSocialRecyclerAdapter
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.favourites.data.enums.Screen
import app.ui.binding2.RefreshableListBinding2
import app.notification.LocaleHelper
import app.dispatch.DispatchAdapter
import http.enqueue
import app.net.TaggedHolder
import app.viewmodel.StatsViewModel
import java.util.Locale

class StageDetailChildVideosFragment : BaseChildFragment<RefreshableListBinding2>(), SwipeRefreshLayout.OnRefreshListener {

    private var videosAdapter: MediaSocialRecyclerAdapter? = null
    private var videosViewModel: StatsViewModel? = null

    /**
     * Starts empty and is replaced as a whole by each observed emission rather than changed in
     * place, so the adapter is updated through setItems.
     */
    private var videosItems = ArrayList<MediaSocialRecyclerAdapter.AdapterItem>()

    private lateinit var countryName: String
    private lateinit var stageName: String

    override fun getScreen(): Screen = Screen.DETAIL_STAGE_VIDEOS
    override fun getTabTitle(): String = App.instance.getString(R.string.stage_detail_tab_videos)

    override fun initArguments() {
        super.initArguments()
        // The force unwrap throws if the argument is missing; getInstance always sets both keys.
        countryName = requireArguments().getString("ARG_COUNTRY")!!
        stageName = requireArguments().getString("ARG_STAGE")!!
    }

    override fun initViewModels() {
        super.initViewModels()
        videosViewModel = ViewModelProvider(this)[StatsViewModel::class.java]
    }

    override fun initViews() {
        // The adapter starts with the still-empty list; rows appear only after the first emission.
        videosAdapter = MediaSocialRecyclerAdapter(videosItems, this)
        setRecyclerView(
            binding!!.recyclerView,
            videosAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        )
        // The linearLayout of the shared list layout is hidden because this screen does not use
        // it.
        binding?.linearLayout?.visibility = View.GONE
        binding?.swipeRefreshLayout?.setOnRefreshListener(this)

        (binding?.holder?.extra as TextView?)?.let { messageText ->
            messageText.setPadding(0, 0, 0, ViewHelpers.dpToPx(messageText, 180f))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflated = RefreshableListBinding2.inflateRefreshableList(inflater, container)
        binding = inflated
        return inflated.root
    }

    override fun callEndpointInMainInterval() {
        super.callEndpointInMainInterval()
        videosViewModel?.let { viewModel ->
            val currentSport = getSport()
            val stage = stageName
            val country = countryName
            val responseInterface = TaggedHolder(22, viewModel)
            // The backend expects "<country>-<stage>" in lower case with spaces turned into dashes
            val countrySlug = country.replace(" ", "-", false).lowercase(Locale.ROOT)
            val stageSlug = stage.replace(" ", "-", false).lowercase(Locale.ROOT)
            // Example: country "Buenos Aires" becomes "buenos-aires", stage "Round 1" becomes
            // "round-1", and the path is "buenos-aires-round-1".
            val stagePath = "$countrySlug-$stageSlug"
            ApiCalls.primaryService
                .getVideoStageFeed(currentSport.getBackendSport(), LocaleHelper.languageCode, stagePath)
                .enqueue(DispatchAdapter(26, responseInterface))
        }
    }

    override fun onRefresh() {
        // The spinner turned on here is turned off only at the end of setViewsOnDataChange.
        binding?.swipeRefreshLayout?.isRefreshing = true
        // The event carries this class so a listener can tell which child asked for the refresh.
        EventBus.getDefault().post(BusOnSwipeRefresh(StageDetailChildVideosFragment::class.java))
    }

    override fun subscribeViewModels() {
        // Bound to viewLifecycleOwner, so emissions stop once the view is destroyed.
        videosViewModel?.data?.observe(viewLifecycleOwner) { items ->
            @Suppress("UNCHECKED_CAST")
            videosItems = items as ArrayList<MediaSocialRecyclerAdapter.AdapterItem>
            setViewsOnDataChange()
        }
    }

    override fun setViewsOnDataChange() {
        // A non-empty list shows the recycler and hides the message; an empty list shows the
        // empty-videos text instead.
        if (!videosItems.isEmpty()) {
            (binding?.holder?.extra as TextView?)?.visibility = View.GONE
            binding?.recyclerView?.visibility = View.VISIBLE
            videosAdapter?.setItems(videosItems)
        } else {
            (binding?.holder?.extra as TextView?)?.text = getString(R.string.empty_match_videos_description)
            (binding?.holder?.extra as TextView?)?.visibility = View.VISIBLE
            binding?.recyclerView?.visibility = View.GONE
        }
        // Runs in both branches, so an empty result also stops the refresh spinner.
        binding?.swipeRefreshLayout?.isRefreshing = false
    }

    companion object {
        fun getInstance(
            sportId: Int,
            countryName: String,
            stageName: String
        ): StageDetailChildVideosFragment {
            val f = StageDetailChildVideosFragment()
            val args = Bundle()
            // The keys must match the ones initArguments reads.
            args.putInt("ARG_SPORT_ID", sportId)
            args.putString("ARG_COUNTRY", countryName)
            args.putString("ARG_STAGE", stageName)
            f.setArguments(args)
            return f
        }
    }
}
