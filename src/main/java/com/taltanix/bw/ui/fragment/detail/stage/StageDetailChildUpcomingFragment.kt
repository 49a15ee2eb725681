/*
 * Shows the upcoming matches of a stage that the parent fragment's StageOddsViewModel holds. Each
 * stage emitted by stageLive goes to handleStage, which builds adapter items off the main thread
 * and then posts setViewsOnDataChange to switch between the match list and an empty-state text.
 * Pull-to-refresh only posts a BusOnSwipeRefresh event tagged with this class. initViewModels must
 * run before subscribeViewModels, because parentViewModel is dereferenced with !!.
 */
package com.taltanix.bw.ui.fragment.detail.stage

import app.util3.ResourceUtils
import com.taltanix.bw.root.data.models.bus.BusOnSwipeRefresh
import com.taltanix.bw.app.App
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.matches.adapters.AdapterScoreItem
import app.matches.adapters.MatchesAdapter
import app.matchstats.MatchItemBuilder
import app.ui.binding2.TextListItemBinding
import app.viewmodel.StageOddsViewModel
import org.greenrobot.eventbus.EventBus
import app.ui.util.ViewUtils

import com.taltanix.bw.R
import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.data.enums.MatchesListType
import com.taltanix.bw.data.models.api.main.Stage
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.favourites.data.enums.Screen

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StageDetailChildUpcomingFragment :
    BaseChildFragment<TextListItemBinding>(),
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Null until initViewModels runs. It is scoped to the parent fragment, so sibling fragments
     * under the same parent share this instance.
     */
    private var parentViewModel: StageOddsViewModel? = null
    /**
     * handleStage replaces the whole list from a background coroutine, and setViewsOnDataChange
     * reads it on the main thread.
     */
    private var items: ArrayList<AdapterScoreItem> = arrayListOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        TextListItemBinding.inflateTextListItem(inflater, container).also {
            binding = it
        }.root

    override fun initViewModels() {
        super.initViewModels()
        parentViewModel = ViewModelProvider(requireParentFragment())[StageOddsViewModel::class.java]
    }

    override fun getScreen() = Screen.DETAIL_STAGE_UPCOMING

    override fun getTabTitle(): String =
        App.instance.getString(2131953029)

    override fun initViews() {
        // ConcatAdapter places the footer rows after the match rows.
        setRecyclerView(binding?.tabsBinding?.recyclerView, ConcatAdapter(adapter, footerSpanishAdapter))
        binding?.tabsBinding?.swipeRefresh?.setOnRefreshListener(this)
        (binding?.holder?.extra as? TextView)?.setText(getString(R.string.there_are_currently_no_available_matches))
        (binding?.holder?.extra as? TextView)?.let {
            it.setPadding(0, 0, 0, utils.DimensionUtils.dpToPx(it, "<this>", "getContext(...)", 180f))
        }
    }

    /**
     * The spinner stays on until the next stage emission reaches setViewsOnDataChange, which
     * clears it.
     */
    override fun onRefresh() {
        binding?.tabsBinding?.swipeRefresh?.isRefreshing = true
        EventBus.getDefault().post(BusOnSwipeRefresh(StageDetailChildUpcomingFragment::class.java))
    }

    // Builds the match items off the main thread, then refreshes the views through the handler.
    private fun handleStage(stage: Stage?) {
        // Building the items runs on Dispatchers.Default so the main thread stays free while the
        // list is built.
        lifecycleScope.launch(Dispatchers.Default) {
            val sport = getSport()
            stage!!.let {
                val tempItems: ArrayList<AdapterScoreItem> = arrayListOf()
                try {
                    // A null or empty match list leaves tempItems empty, so the empty-state text
                    // is shown.
                    if (!it.matches.isNullOrEmpty()) {
                        tempItems.addAll(
                            MatchItemBuilder.buildFilteredItems(
                                sport = sport,
                                matches = it.matches,
                                useStartDateForHeaders = true,
                                groupByStage = false
                            )
                        )
                    }
                } catch (e: Exception) {
                    // If building fails, nothing has been added yet, so items becomes an empty
                    // list rather than a partial one.
                    checkNotNull(e)
                }
                items = tempItems
            }
            // Views are only touched from the handler's posted block, after items has been
            // assigned.
            handler.post { setViewsOnDataChange() }
        }
    }

    override fun setViewsOnDataChange() {
        if (items.isNotEmpty()) {
            (binding?.holder?.extra as? TextView)?.visibility = View.GONE
            binding?.tabsBinding?.recyclerView?.visibility = View.VISIBLE
            adapter.submitList(items)
            // The footer is made visible only in this branch, when matches exist.
            footerSpanishAdapter.setVisible()
        } else {
            (binding?.holder?.extra as? TextView)?.visibility = View.VISIBLE
            binding?.tabsBinding?.recyclerView?.visibility = View.GONE
        }

        // This runs in both branches, so any refresh ends once data arrives, even when the list is
        // empty.
        binding?.tabsBinding?.swipeRefresh?.isRefreshing = false
    }

    override fun subscribeViewModels() {
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed. Every
        // emission starts a fresh rebuild.
        parentViewModel!!.stageLive.observe(viewLifecycleOwner) { stage ->
            handleStage(stage)
        }
    }

    private val adapter = MatchesAdapter(ActiveFragmentEnum.DETAIL_STAGE, MatchesListType.MATCHES, this)
    companion object {
        // The sport id is kept in the fragment arguments, which the framework restores when the
        // fragment is recreated.
        fun getInstance(sportId: Int): StageDetailChildUpcomingFragment {
            val fragment = StageDetailChildUpcomingFragment()
            val bundle = Bundle().apply {
                putInt("ARG_SPORT_ID", sportId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
