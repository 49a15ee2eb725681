/*
 * Shows the stages the user follows for the selected sport, as a child tab of a parent fragment.
 * callEndpointInMainInterval reads the followed stage ids from SubscriptionRepository. If there
 * are any, it sends them as a JSON request body, and the response reaches FavouritesViewModel
 * through TaggedHolder and DispatchAdapter; if not, it posts an empty list directly. The view
 * model's LiveData feeds onStagesLoaded, which stores the list and switches between the stage list
 * and an empty-state text. Pull-to-refresh and EventBus stage-change events rerun the same load,
 * and the events also notify a view model shared with the parent.
 */
package com.taltanix.bw.ui.fragment

import com.taltanix.bw.app.App
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.ApiCalls
import app.core.SportUtils
import app.dispatch.DispatchAdapter
import app.notification.AnalyticsWrapper
import app.notification.LocaleHelper
import app.notification.SubscriptionRepository
import androidx.appcompat.content.res.AppCompatResources
import app.ui.binding2.TextListItemBinding
import app.viewmodel.FavouritesViewModel
import app.viewmodel.SingleLiveDataViewModel
import app.net.TaggedHolder
import http.enqueue
import com.taltanix.bw.R
import com.taltanix.bw.data.models.api.main.Stage
import com.taltanix.bw.ui.adapter.recyclerview.FavouritesStagesAdapter
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.favourites.data.enums.Screen
import com.mivenix.favourites.data.enums.Type
import com.mivenix.favourites.data.models.bus.OnFavouriteStageChanged
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class FavouritesChildLeaguesFragment :
    BaseChildFragment<TextListItemBinding>(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * The adapter is created once for each fragment instance and is reattached in initViews.
     */
    private val adapter = FavouritesStagesAdapter()

    /**
     * Stays null until the first load; null and an empty list both show the empty state.
     */
    private var data: ArrayList<Stage>? = null

    private var updateTitleViewModel: SingleLiveDataViewModel? = null

    private var viewModel: FavouritesViewModel? = null

    override fun initViews() {
        binding?.tabsBinding?.recyclerView?.adapter = adapter

        binding?.tabsBinding?.recyclerView?.setHasFixedSize(true)
        // Up to 20 off-screen item views are kept bound, so they are not rebound on short scrolls.
        binding?.tabsBinding?.recyclerView?.setItemViewCacheSize(20)

        binding?.tabsBinding?.swipeRefresh?.setOnRefreshListener(this)

        (binding?.holder?.extra as TextView?)?.let {
            it.setCompoundDrawablesWithIntrinsicBounds(
                null,
                AppCompatResources.getDrawable(
                    it.context,
                    R.drawable.ic_favourites
                ),
                null,
                null
            )
        }

        (binding?.holder?.extra as TextView?)?.text =
            getString(R.string.no_my_stages_found)
    }

    override fun initViewModels() {
        super.initViewModels()

        // The view model is scoped to this fragment's own store, so each fragment instance gets
        // its own FavouritesViewModel.
        val vmp =
            ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)

        viewModel = vmp.get(FavouritesViewModel::class.java)

        // share with parent fragment
        updateTitleViewModel =
            ViewModelProvider(requireParentFragment()).get(SingleLiveDataViewModel::class.java)
    }

    override fun subscribeViewModels() {
        // viewModel!! relies on initViewModels having run first. Observing with viewLifecycleOwner
        // stops updates once the view is destroyed.
        viewModel!!.data.observe(viewLifecycleOwner) {
            onStagesLoaded(it)
        }
    }

    override fun getScreen(): Screen {
        return Screen.FAVOURITES_STAGES
    }

    override fun callEndpointInMainInterval() {
        super.callEndpointInMainInterval()

        viewModel?.let {
            val sport = SportUtils.getSelectedSport()
            val ids = SubscriptionRepository.getSubscriptionsByItem(sport, Type.STAGE)

            // With no followed stages, no request is made; posting an empty list still reaches
            // onStagesLoaded, which shows the empty state and stops the spinner.
            if (ids.isNotEmpty()) {
                val responseInterface = TaggedHolder(21, it)
                // The body is a JSON object under the key "ids"; for example, ids [3, 8] become
                // {"ids":[3,8]}.
                val call = ApiCalls.primaryService.getMyStages(
                    LocaleHelper.language2,
                    SportUtils.getSelectedSport().getBackendSport(),
                    JSONObject(mapOf("ids" to ids)).toString().toRequestBody(
                        "application/json; charset=utf-8".toMediaTypeOrNull()
                    )
                )
                call?.enqueue(DispatchAdapter(26, responseInterface))
            } else {
                it.data.postValue(ArrayList())
            }
        }
    }

    private fun onStagesLoaded(
        data: ArrayList<Stage>?
    ) {
        this.data = data
        setViewsOnDataChange()
    }

    override fun getTabTitle(): String {
        val sport = SportUtils.getSelectedSport()
        // The count comes from the subscriptions, not from the loaded data. For example, three
        // followed stages give the label followed by " (3)", with two spaces on each side.
        val count = SubscriptionRepository.getSubscriptionsByItem(sport, Type.STAGE).size
        return "  ${App.instance.getString(R.string.my_stages_tab)} ($count)  "
    }

    override fun setViewsOnDataChange() {
        // Both null and empty data lead to the else branch.
        if (data != null && data!!.isNotEmpty()) {
            adapter.setItems(data!!)
            // The footer is made visible only here, when there is data.
            footerSpanishAdapter.setVisible()

            (binding?.holder?.extra as TextView?)?.visibility = View.GONE
            binding?.tabsBinding?.recyclerView?.visibility = View.VISIBLE
        } else {
            (binding?.holder?.extra as TextView?)?.visibility = View.VISIBLE
            binding?.tabsBinding?.recyclerView?.visibility = View.GONE
        }

        // The spinner is stopped in both branches, whether a refresh or a timed load triggered the
        // update.
        binding?.tabsBinding?.swipeRefresh?.isRefreshing = false
    }

    override fun onRefresh() {
        // The spinner stays on until setViewsOnDataChange runs after data arrives.
        binding?.tabsBinding?.swipeRefresh?.isRefreshing = true
        callEndpointInMainInterval()
    }

    override fun onCreateView(
        inflater: LayoutInflater, group: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This fills the inherited binding; the other methods in this class reach their views only
        // through it.
        binding = TextListItemBinding.inflateTextListItem(
            inflater,
            group
        )

        return binding!!.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Records how many stages are followed for the active sport, once each time the fragment
        // is created.
        AnalyticsWrapper.trackFavouritesCount(
            getActiveSport(),
            Type.STAGE,
            SubscriptionRepository.getSubscriptionsByItem(
                getActiveSport(),
                Type.STAGE
            ).size
        )
    }

    /**
     * Runs on the main thread. It reloads the list, then posts true to the shared loadingState so
     * the parent can react, for example by refreshing the count shown by getTabTitle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(notificationOpt: OnFavouriteStageChanged?) {
        // refresh list
        callEndpointInMainInterval()

        // notify parent fragment
        updateTitleViewModel?.loadingState?.postValue(true)
    }
}
