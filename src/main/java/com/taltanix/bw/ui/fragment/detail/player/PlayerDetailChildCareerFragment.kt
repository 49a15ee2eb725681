/*
 * Shows a player's club and national-team career history as one scrolling list, taking both lists
 * from a PlayerDetailViewModel owned by the parent fragment. initViewModels gets that shared
 * ViewModel, and subscribeViewModels then observes its two LiveData streams. Each emission fills
 * one adapter, sets a flag and calls setViewsOnDataChange, which switches between the list and an
 * empty-history message. Pull-to-refresh posts an EventBus event, and the spinner stops only when
 * the next emission reaches setViewsOnDataChange.
 */
package com.taltanix.bw.ui.fragment.detail.player

import app.util3.ResourceUtils
import org.greenrobot.eventbus.EventBus
import com.taltanix.bw.root.data.models.bus.BusOnSwipeRefresh
import com.taltanix.bw.app.App


import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.taltanix.bw.R
import com.taltanix.bw.ui.adapter.recyclerview.type.simple.PlayerCareerHistoryClubAdapter
import com.taltanix.bw.ui.adapter.recyclerview.type.simple.PlayerCareerHistoryNationalAdapter
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.favourites.data.enums.Screen

import app.ui.binding2.TextListItemBinding
import app.viewmodel.PlayerDetailViewModel
import android.widget.TextView
import com.taltanix.bw.data.models.api.main.Team

import java.util.ArrayList

/**
 * Player detail - Child fragment - Career History
 */
class PlayerDetailChildCareerFragment : BaseChildFragment<TextListItemBinding>(), SwipeRefreshLayout.OnRefreshListener {

    // region Fields
    private var careerHistoryClubAdapter = PlayerCareerHistoryClubAdapter(this)
    private var careerHistoryNationalAdapter = PlayerCareerHistoryNationalAdapter(this)

    /**
     * Set to true on the first club emission, even a null or empty one, and never reset, so it
     * marks that data arrived rather than that rows exist.
     */
    private var hasPlayerHistoryClubData = false
    private var hasPlayerHistoryNationalData = false

    private var parentViewModel: PlayerDetailViewModel? = null
    // endregion

    // region View Model - Method
    override fun initViewModels() {
        super.initViewModels()

        // Scoped to the parent fragment, so this tab shares the parent's ViewModel instance; until
        // this runs it stays null and the safe calls in subscribeViewModels register nothing.
        parentViewModel = ViewModelProvider(requireParentFragment())[PlayerDetailViewModel::class.java]
    }
    // endregion

    // region Views - Method
    override fun initViews() {

        // Rows appear in adapter order: club history first, then national-team history, then the
        // footer.
        binding?.tabsBinding?.recyclerView?.adapter = ConcatAdapter(
            careerHistoryClubAdapter,
            careerHistoryNationalAdapter,
            footerSpanishAdapter
        )

        binding?.tabsBinding?.recyclerView?.setHasFixedSize(true)
        // Keeps up to 20 off-screen item views before they return to the shared pool.
        binding?.tabsBinding?.recyclerView?.setItemViewCacheSize(20)

        binding?.tabsBinding?.swipeRefresh?.setOnRefreshListener(this)

        (binding?.holder?.extra as TextView?)?.text = getString(R.string.message_have_not_career_history)
        (binding?.holder?.extra as TextView?)?.let {
            // Adds 180 dp, converted to pixels, of bottom padding to the empty-history message.
            it.setPadding(0, 0, 0, utils.DimensionUtils.dpToPx(it, "<this>", "getContext(...)", 180.0f))
        }
    }
    // endregion

    // region Lifecycle - Method
    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = TextListItemBinding.inflateTextListItem(inflater, viewGroup)

        // The non-null cast throws if inflation left binding null.
        return binding?.root as View
    }
    // endregion

    // region Base SwipeRefreshLayout - Method
    override fun onRefresh() {
        binding?.tabsBinding?.swipeRefresh?.isRefreshing = true
        // The event carries this class, so the subscriber can tell which tab asked for the
        // refresh.
        EventBus.getDefault().post(BusOnSwipeRefresh(PlayerDetailChildCareerFragment::class.java))
    }
    // endregion

    // region Other - Method
    override fun setViewsOnDataChange() {
        // The list is shown as soon as either stream has emitted, and the footer is made visible
        // only in this branch.
        if (hasPlayerHistoryClubData || hasPlayerHistoryNationalData) {
            (binding?.holder?.extra as TextView?)?.visibility = View.GONE
            binding?.tabsBinding?.recyclerView?.visibility = View.VISIBLE
            footerSpanishAdapter.setVisible()
        } else {
            (binding?.holder?.extra as TextView?)?.visibility = View.VISIBLE
            binding?.tabsBinding?.recyclerView?.visibility = View.GONE
        }

        // Runs in both branches, so any data arrival ends a refresh started in onRefresh.
        binding?.tabsBinding?.swipeRefresh?.isRefreshing = false
    }

    override fun getTabTitle(): String {
        // Uses the application instance, so the title resolves without an attached fragment
        // context.
        return App.instance.getString(R.string.tab_title_career_history)
    }

    override fun getScreen(): Screen {
        return Screen.DETAIL_PLAYER_CAREER
    }
    // endregion

    // region Observers - Method
    override fun subscribeViewModels() {
        // Bound to the view lifecycle, so the observers are dropped when the view is destroyed and
        // added again with a new view.
        parentViewModel?.clubTeamsLiveData?.observe(
            viewLifecycleOwner,
            PlayerDetailChildCareerFragmentObserver(::setClubHistory)
        )
        parentViewModel?.nationalTeamsLiveData?.observe(
            viewLifecycleOwner,
            PlayerDetailChildCareerFragmentObserver(::setNationalHistory)
        )
    }

    fun setClubHistory(items: ArrayList<Team>?) = updateClubHistory(items)

    fun setNationalHistory(items: ArrayList<Team>?) = updateNationalHistory(items)
    // endregion

    // region Observers - Method update data
    private fun updateClubHistory(items: ArrayList<Team>?) {
        // The adapter receives the list as given, including null.
        careerHistoryClubAdapter.setItems(items)

        hasPlayerHistoryClubData = true

        setViewsOnDataChange()
    }

    private fun updateNationalHistory(items: ArrayList<Team>?) {
        careerHistoryNationalAdapter.setItems(items)

        hasPlayerHistoryNationalData = true

        setViewsOnDataChange()
    }
    // endregion

    // region Companion Object
    companion object {
        fun getInstance(
            sportId: Int,
        ): PlayerDetailChildCareerFragment {
            val fragment = PlayerDetailChildCareerFragment()

            val args = Bundle()
            // The sport id is stored under "ARG_SPORT_ID", and nothing in this class reads it
            // back.
            args.putInt("ARG_SPORT_ID", sportId)

            fragment.arguments = args

            return fragment
        }
    }
    // endregion
}
