/*
 * Shows a player's detail screen: a header with the player's name, a team and position line and a
 * team image, above a tab pager of child fragments. Arguments supply the starting Player and
 * source, which fill the header before any network data arrives. Each call to
 * callEndpointInMainInterval requests the player profile, and the observer in subscribeViewModels
 * stores each detail it receives in data before running setViewsOnDataChange. That path builds the
 * child tabs once, then copies the current team into argPlayer and redraws the header once.
 * Clearing fragments in onDestroyView lets a recreated view rebuild its tabs.
 */
package com.taltanix.bw.ui.fragment.detail.player

import app.api.ApiCalls
import app.ui.binding.TaggedBinding
import app.ui.binding2.PlayerControlsBinding
import app.ui.binding2.PlayerDetailParentBinding
import androidx.appcompat.content.res.AppCompatResources
import exceptions.Exceptions
import app.ui.ImageLoader
import app.notification.LocaleHelper
import app.logging.Logger
import app.dispatch.DispatchAdapter
import http.enqueue
import response.PlayerDetailResponseHandler
import app.viewmodel.PlayerDetailViewModel
import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.taltanix.bw.R
import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.data.enums.MenuStateEnum
import com.taltanix.bw.data.models.api.main.Player
import com.taltanix.bw.data.models.detail.PlayerDetail
import com.taltanix.bw.root.data.models.bus.BusOnSwipeRefresh
import com.taltanix.bw.ui.fragment.base.BaseParentFragment
import com.mivenix.favourites.data.enums.ParticipantPositionEnum
import com.mivenix.favourites.data.enums.Screen

class PlayerDetailParentFragment :
    BaseParentFragment<PlayerDetailParentBinding>() {

    /**
     * Starts as the argument player and is later updated in place by updateArgs, so the header and
     * the request read the refreshed team fields.
     */
    private var argPlayer: Player? = null
    private var argSource: String? = null

    private var viewModel: PlayerDetailViewModel? = null

    private var data: PlayerDetail? = null

    /**
     * Set by updateArgs so the header is rebuilt from response data only once.
     */
    private var isHeaderSet = false

    override fun getScreen() = Screen.DETAIL_PLAYER
    override fun initArguments() {
        super.initArguments()
        // ARG_PLAYER must be present and hold a Player, since the non-null cast fails otherwise.
        argPlayer = requireArguments().getSerializable("ARG_PLAYER") as Player
        argSource = requireArguments().getString("ARG_SOURCE")
        Logger.logArguments("PlayerDetail", getSport().name, "playerId", argPlayer?.playerId)
    }

    override fun initViewModels() {
        super.initViewModels()
        viewModel = ViewModelProvider(this)[PlayerDetailViewModel::class.java]
    }

    override fun initViews() {
        initActiveFragment(ActiveFragmentEnum.DETAIL_PLAYER)
        initToolbar(binding?.toolbar,
            MenuStateEnum.DETAIL_PLAYER)
        setFavourite()
        setHeader()

        showAdsBanner(false)
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        // Each required child is looked up in turn; any lookup that returns null falls through to
        // the exception below.
        val view = inflater.inflate(2131558682, group, false)
        // Tracks the id of the view being looked up, for the error message
        var missingId = 2131361907
        if ((ViewBindings.findChildViewById(view, 2131361907) as AppBarLayout?) != null) {
            missingId = 2131362193
            val tabView = ViewBindings.findChildViewById<View>(view, 2131362193)
            if (tabView != null) {
                // The tab view is wrapped in TaggedBinding, and initViewPager later reads it back
                // through tabLayout.root.
                val tabLayout = TaggedBinding(13, tabView as TabLayout)
                missingId = 2131362200
                val toolbarView = ViewBindings.findChildViewById<View>(view, 2131362200)
                if (toolbarView != null) {
                    val toolbar = PlayerControlsBinding.bind(toolbarView)
                    val root = view as CoordinatorLayout
                    missingId = 2131363019
                    val descriptionView = ViewBindings.findChildViewById(view, 2131363019) as TextView?
                    if (descriptionView != null) {
                        missingId = 2131363047
                        val titleView = ViewBindings.findChildViewById(view, 2131363047) as TextView?
                        if (titleView != null) {
                            missingId = 2131363464
                            val iconView = ViewBindings.findChildViewById(view, 2131363464) as ImageView?
                            if (iconView != null) {
                                missingId = 2131363688
                                val pager = ViewBindings.findChildViewById(view, 2131363688) as ViewPager2?
                                if (pager != null) {
                                    // The binding is assigned only after every child view is
                                    // found, so the other methods see either a complete binding or
                                    // none.
                                    binding = PlayerDetailParentBinding(
                                        iconView, descriptionView, titleView, root, pager, tabLayout, toolbar
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Clearing the list lets initFragments pass its isEmpty check and create fresh child fragments
     * for the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        fragments.clear()
    }

    /**
     * Builds the subtitle from the team name, the position label and the jersey number. For
     * example, team "Lions", position "Forward" and jersey 9 give "Lions | Forward | 9". For a
     * coach it gives "Lions | " followed by the coach label, and the position and jersey are
     * ignored. With no team name the result is null, whatever else is set.
     */
    private fun getPlayerDescription(): String? {
        val position: ParticipantPositionEnum? = data?.getParticipantPosition()
        val positionIndex = data?.position
        val positionArray = requireContext().resources.getStringArray(R.array.position)
        // A position index outside 0..87 leaves the position name null, so that part is skipped.
        val positionName = if (positionIndex != null && positionIndex >= 0 && positionIndex <= 87)
            positionArray[positionIndex] else null
        val teamName = argPlayer?.teamName
        val jerseyNumber = argPlayer?.jerseyNumber

        val stringBuilder = StringBuilder()
        if (position == ParticipantPositionEnum.COACH) {
            stringBuilder.append(teamName).append(" | ")
                .append(requireContext().getString(R.string.coach_capital))
        } else {
            stringBuilder.append(teamName)
            if (positionName != null) stringBuilder.append(" | ").append(positionName)
            if (argPlayer?.jerseyNumber != null) stringBuilder.append( " | ").append(jerseyNumber)
        }
        return if (teamName != null) stringBuilder.toString() else null
    }

    /**
     * Called from initViews with the argument values and again by updateArgs once the response
     * data has been copied in.
     */
    private fun setHeader() {
        binding?.title?.text = argPlayer?.playerName
        binding?.description?.text = getPlayerDescription()
        ImageLoader.loadTeamImageWithDefault(
            binding?.icon,
            getSport(),
            argPlayer?.teamId
        )
    }

    private fun setFavourite() {
        binding?.toolbar?.favouriteButton?.let {
            val resId = if (isTeamFavourite()) R.drawable.ic_favourites_24dp
            else R.drawable.ic_favourites_empty_24dp

            if (resId != 0) {
                try { it.setImageDrawable(AppCompatResources.getDrawable(it.context, resId)) }
                catch (exception: Exception) { }
            }
        }
    }

    private fun isTeamFavourite(): Boolean {
        return false
    }

    /**
     * Runs only for valid data, a present player and an empty list, so later data updates do not
     * add tabs again. The profile tab is always added, and the career and stats tabs only when the
     * data has teams or stats, giving one to three tabs.
     */
    override fun initFragments() {
        if (data?.isValid() == true && argPlayer != null && fragments.isEmpty()) {
            fragments.apply {
                add(PlayerDetailChildProfileFragment
                    .getInstance(getSport().id, data?.position))
                if (data!!.hasTeams()) {
                    add(PlayerDetailChildCareerFragment
                        .getInstance(getSport().id))
                }
                if (data!!.hasStats()) {
                    add(PlayerDetailChildStatsFragment
                        .getInstance(getSport().id, data?.playerId, data?.position))
                }
            }
            initViewPager()
        } else if (data?.isValid() == false) {
            Exceptions.reportInvalidPlayer(getSport(), argPlayer?.playerId)
        }
    }

    /**
     * A null detail shows the network error. Otherwise the tabs are built before updateArgs
     * refreshes the header.
     */
    override fun setViewsOnDataChange() {
        if (data != null) {
            initFragments()
            updateArgs()
        } else {
            showNetworkError()
        }
    }

    private fun updateArgs() {
        // Skips responses that have no player name and any response after the first update.
        if (data?.playerName == null || isHeaderSet) return

        argPlayer?.categoryName = data?.countryName
        argPlayer?.categoryId = data?.countryId
        argPlayer?.teamId = data?.getCurrentTeamId()
        argPlayer?.teamName = data?.getCurrentTeamName()
        argPlayer?.jerseyNumber = data?.getCurrentJerseyNumber()

        isHeaderSet = true
        setHeader()
    }

    /**
     * The handler is given the view model together with the sport, player id, name and source. The
     * request is made only after initViewModels has set viewModel.
     */
    override fun callEndpointInMainInterval() {
        super.callEndpointInMainInterval()
        viewModel?.let {
            val playerId = argPlayer?.playerId
            val responseInterface = PlayerDetailResponseHandler(
                it,
                getSport(),
                playerId,
                argPlayer?.playerName,
                argSource
            )
            ApiCalls.primaryService.getPlayerProfile(LocaleHelper.language2, getSport().getBackendSport(), playerId)
                ?.enqueue(DispatchAdapter(26, responseInterface))
        }
    }

    override fun subscribeViewModels() {
        // Bound to the view lifecycle, so updates stop when the view is destroyed.
        viewModel?.detailLiveData?.observe(viewLifecycleOwner) { detail ->
            this.data = detail
            setViewsOnDataChange()
        }
    }

    /**
     * A swipe refresh re-runs the same profile request as the interval.
     */
    override fun onSwipeRefresh(refresh: BusOnSwipeRefresh?) {
        callEndpointInMainInterval()
    }

    private fun initViewPager() {
        // With the at most three tabs that initFragments adds, this flag is true.
        val enablePerformanceToggle = fragments.size < 5

        initViewpager2(
            binding?.fragmentContainer, binding?.tabLayout?.root as TabLayout?,
            enablePerformanceToggle
        )
    }

    companion object {
        /**
         * Creates a Player that carries only an id and a name. The team fields stay unset until
         * updateArgs fills them from the response.
         */
        fun getPlayer(playerId: String?, playerName: String?): Player {
            return Player().also {
                it.playerId = playerId
                it.playerName = playerName
            }
        }
    }
}
