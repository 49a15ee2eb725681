/*
 * Shows a player's profile as a child tab of a parent fragment. It takes the player's position
 * from its arguments and shares the parent's PlayerDetailViewModel, showing bio and top-stats rows
 * through one concatenated recycler adapter. Each emission of the parent's detail live data is
 * stored and either reveals the list or shows an empty-stats message. Pull-to-refresh posts an
 * EventBus event tagged with this class. The spinner stops when the next detail emission arrives.
 */
package com.taltanix.bw.ui.fragment.detail.player

import app.util3.ResourceUtils
import com.taltanix.bw.root.data.models.bus.BusOnSwipeRefresh
import com.taltanix.bw.app.App
import org.greenrobot.eventbus.EventBus
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding2.TextListItemBinding
import app.viewmodel.PlayerDetailViewModel
import android.widget.TextView
import com.taltanix.bw.R
import com.taltanix.bw.data.models.detail.PlayerDetail
import com.taltanix.bw.ui.adapter.recyclerview.type.component.ComponentPlayerBioAdapter
import com.taltanix.bw.ui.adapter.recyclerview.type.component.ComponentPlayerStatsTopAdapter
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.favourites.data.enums.ParticipantPositionEnum
import com.mivenix.favourites.data.enums.Screen

class PlayerDetailChildProfileFragment : BaseChildFragment<TextListItemBinding>(), SwipeRefreshLayout.OnRefreshListener {

    private val bioAdapter = ComponentPlayerBioAdapter()
    private val topStatsAdapter = ComponentPlayerStatsTopAdapter(true)

    private var parentViewModel: PlayerDetailViewModel? = null
    private var parentData: PlayerDetail? = null

    private var playerPosition: ParticipantPositionEnum? = null

    override fun getScreen(): Screen
        = Screen.DETAIL_PLAYER_PROFILE

    override fun getTabTitle(): String
        = App.instance.getString(R.string.global_profile)

    override fun initArguments() {
        super.initArguments()
        // getInstance always writes this key and stores 0 for a null position, so the lookup
        // always receives an int.
        playerPosition = ParticipantPositionEnum.fromId(requireArguments().getInt("ARG_POSITION"))
    }

    override fun initViewModels() {
        super.initViewModels()
        val owner = requireParentFragment()
        // Scoping to the parent fragment means every child tab of that parent gets the same
        // ViewModel instance and sees the same detail data.
        parentViewModel = ViewModelProvider(owner)[PlayerDetailViewModel::class.java]
    }

    override fun initViews() {
        // ConcatAdapter shows the bio rows first, then the top stats, then the footer, in that
        // order.
        binding?.let { b ->
            b.tabsBinding.recycler.adapter = ConcatAdapter(
                bioAdapter, topStatsAdapter, footerSpanishAdapter
            )
            b.tabsBinding.recycler.setHasFixedSize(true)
            b.tabsBinding.recycler.setItemViewCacheSize(20)
            b.tabsBinding.swipeRefresh.setOnRefreshListener(this)
            (b.holder.extra as TextView?)?.setText(getString(R.string.global_empty_stats))
            (b.holder.extra as TextView?)?.let {
                it.setPadding(0, 0, 0, utils.DimensionUtils.dpToPx(it, "<this>", "getContext(...)", 180.0f))
            }
        }
    }

    override fun subscribeViewModels() {
        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed, so a
        // later emission does not reach a destroyed binding.
        parentViewModel?.detailLiveData?.observe(viewLifecycleOwner) {
            parentData = it
            setViewsOnDataChange()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val inflated = TextListItemBinding.inflateTextListItem(inflater, container)
        binding = inflated
        return inflated.root
    }

    override fun onRefresh() {
        binding?.tabsBinding?.swipeRefresh?.isRefreshing = true
        // The class is passed as the payload so receivers can tell which tab asked for the
        // refresh. The spinner set above stays on until setViewsOnDataChange runs again.
        EventBus.getDefault().post(BusOnSwipeRefresh(PlayerDetailChildProfileFragment::class.java))
    }

    override fun setViewsOnDataChange() {
        // A null detail and a detail without a player both take the else branch, which shows the
        // empty-stats text.
        if (parentData?.hasPlayer() == true) {
            (binding?.holder?.extra as TextView?)?.visibility = View.GONE
            binding?.tabsBinding?.recyclerView?.visibility = View.VISIBLE
            setAdaptersBasedOnPosition()
        } else {
            (binding?.holder?.extra as TextView?)?.visibility = View.VISIBLE
            binding?.tabsBinding?.recyclerView?.visibility = View.GONE
        }

        // This runs on both branches, so any emission ends a pending refresh.
        binding?.tabsBinding?.swipeRefresh?.isRefreshing = false
    }

    private fun setAdaptersBasedOnPosition() {
        bioAdapter.setComponent(parentData)

        // For a coach, setComponent is never called on the stats adapter. Only the bio and footer
        // are updated.
        if (playerPosition != ParticipantPositionEnum.COACH) {
            topStatsAdapter.setComponent(getStat()?.stats, getStat()?.stage, parentData?.getParticipantPosition())
        }

        footerSpanishAdapter.setVisible()
    }

    /**
     * Only the first stats entry is used. A null or empty list yields null, so the stats adapter
     * then receives null stats and a null stage.
     */
    private fun getStat(): PlayerDetail.Stat? =
        if (parentData?.stats?.isNotEmpty() == true) parentData?.stats?.get(0) else null

    companion object {

        fun getInstance(sportId: Int, position: Int?) = PlayerDetailChildProfileFragment().apply {
            arguments = Bundle().apply {
                // The sport id is stored here but is not read anywhere in this class.
                putInt("ARG_SPORT_ID", sportId)
                putInt("ARG_POSITION", position ?: 0)
            }
        }
    }
}
