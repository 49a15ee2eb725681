/*
 * Shows the current bet slip in a bottom sheet, asks BetSlipViewModel for a bet-slip URL and opens
 * that URL when the button is pressed. A three-value State drives the button. getUrl moves it to
 * LOADING, the betSlipResult observer moves it to AVAILABLE or NOT_AVAILABLE, and setButton
 * redraws it after each change. BetSlipManager holds the bets. Every BusOnBetSlipChanged event
 * rebuilds the list and requests a new URL. A change that arrives during a request is queued
 * through resubmitPending. EventBus delivery is active only between onStart and onStop.
 */
package com.taltanix.bw.ui.fragment.bottom

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.notification.AnalyticsWrapper
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.taltanix.bw.R
import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.data.models.betslip.BetSlipResponse
import com.taltanix.bw.root.data.models.bus.BusOnBetSlipChanged
import com.taltanix.bw.root.data.models.bus.BusOnBetSlipRemoveConfirmed
import com.taltanix.bw.ui.adapter.recyclerview.BetSlipAdapter
import com.taltanix.bw.ui.fragment.base.BaseBottomSheetDialogFragment
import com.mivenix.favourites.data.enums.Screen
import app.core.BetSlipManager
import app.core.MatchNavigator
import app.ui.binding2.BetSlipBinding
import androidx.viewbinding.ViewBindings
import org.greenrobot.eventbus.ThreadMode
import app.ui.util.ViewUtils
import app.viewmodel.BetSlipViewModel

class BetSlipBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * The active-fragment value that MatchNavigator held before this sheet replaced it with
     * MENU_BET_SLIP; onDestroyView puts it back.
     */
    private var restoreActiveFragmentEnum: ActiveFragmentEnum? = null
    private val adapter = BetSlipAdapter()
    private var betSlipModel: BetSlipResponse? = null
    private var betSlipViewModel: BetSlipViewModel? = null
    private var binding: BetSlipBinding? = null
    /**
     * Starts as NOT_AVAILABLE. Only getUrl sets LOADING, and only the betSlipResult observer
     * leaves LOADING.
     */
    private var betSlipState: State = State.NOT_AVAILABLE
    /**
     * Set when the slip changes while a request is in flight, so the result of that stale request
     * is thrown away and a new request is sent.
     */
    private var resubmitPending = false

    /**
     * Color resource ids, resolved against the button's context only when setButton tints it.
     * LOADING and AVAILABLE share the green tint.
     */
    private val availableColor = R.color.dark_green_background
    private val notAvailableColor = R.color.light_gray

    override fun getScreen(): Screen
        = Screen.BET_SLIP

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        betSlipViewModel = ViewModelProvider(this, defaultViewModelProviderFactory).get(BetSlipViewModel::class.java)
        // The view does not exist yet, so setButton inside getUrl finds binding null and changes
        // nothing. The request itself starts here, before the view is created.
        getUrl()
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        val inflate = inflater.inflate(R.layout.dialog_fragment_bet_slip, viewGroup, false)
        // Looks up every child view in turn; the id of the first missing one is reported
        var id = R.id.betSlipButton
        val betSlipButton = ViewBindings.findChildViewById(inflate, id) as LinearLayout?
        if (betSlipButton != null) {
            id = R.id.betSlipButtonIcon
            val betSlipButtonIcon = ViewBindings.findChildViewById(inflate, id) as ImageView?
            if (betSlipButtonIcon != null) {
                id = R.id.betSlipButtonText
                val betSlipButtonText = ViewBindings.findChildViewById(inflate, id) as TextView?
                if (betSlipButtonText != null) {
                    id = R.id.betSlipInfo
                    val betSlipInfo = ViewBindings.findChildViewById(inflate, id) as TextView?
                    if (betSlipInfo != null) {
                        id = R.id.betSlipSize
                        val betSlipSize = ViewBindings.findChildViewById(inflate, id) as TextView?
                        if (betSlipSize != null) {
                            id = R.id.close
                            val close = ViewBindings.findChildViewById(inflate, id) as ImageView?
                            if (close != null) {
                                id = R.id.emptyText
                                val emptyText = ViewBindings.findChildViewById(inflate, id) as TextView?
                                if (emptyText != null) {
                                    id = R.id.progressBar
                                    val progressBar = ViewBindings.findChildViewById(inflate, id) as ProgressBar?
                                    if (progressBar != null) {
                                        id = R.id.recyclerView
                                        val recyclerView = ViewBindings.findChildViewById(inflate, id) as RecyclerView?
                                        if (recyclerView != null) {
                                            id = R.id.totalOdds
                                            val totalOdds = ViewBindings.findChildViewById(inflate, id) as TextView?
                                            if (totalOdds != null) {
                                                id = R.id.totalOddsLayout
                                                val totalOddsLayout = ViewBindings.findChildViewById(inflate, id) as LinearLayout?
                                                if (totalOddsLayout != null) {
                                                    // The layout root must be a LinearLayout; any other
                                                    // root fails this cast before the binding is built.
                                                    val root = inflate as LinearLayout
                                                    this.binding = BetSlipBinding(
                                                        root, betSlipButton, betSlipButtonIcon,
                                                        betSlipButtonText, betSlipInfo, betSlipSize, close,
                                                        emptyText, progressBar, recyclerView, totalOdds,
                                                        totalOddsLayout
                                                    )
                                                    return root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last id tried, which is the one whose lookup returned null. The
        // message therefore names the first missing view.
        val resourceName = inflate.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // Restores the saved value before the view is torn down, undoing the MENU_BET_SLIP set in
        // initViews.
        initActiveFragment(restoreActiveFragmentEnum)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop means no bus event reaches this fragment
        // while it is stopped.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        setTransparentBackground(view)
        setFullScreenBellowToolbar(view)
        // initViews must run before setDynamicValues so the adapter is attached to the
        // RecyclerView before items are set, and so the previous active fragment is saved before
        // it is overwritten.
        initViews()
        initViewModels()
        setButton()
        setDynamicValues()
    }

    @Synchronized
    private fun getUrl() {
        // A repeat call while a request is in flight is dropped. Only the betSlipResult observer
        // moves the state out of LOADING, so a change made during loading is submitted again once
        // the current result arrives.
        if (betSlipState != State.LOADING) {
            betSlipState = State.LOADING
            betSlipViewModel?.submitBetSlip()
            setButton()
        }
    }

    private fun initViewModels() {
        // Tied to viewLifecycleOwner, so results arriving after onDestroyView are not delivered to
        // a dead binding.
        betSlipViewModel?.betSlipResult?.observe(viewLifecycleOwner) {
            this.betSlipModel = it
            // A stale result is stored in betSlipModel but never shown. The state is forced to
            // NOT_AVAILABLE first because getUrl ignores calls while the state is LOADING.
            if (resubmitPending) {
                resubmitPending = false
                this.betSlipState = State.NOT_AVAILABLE
                getUrl()
                return@observe
            }
            // A null response or a null url both count as NOT_AVAILABLE, which makes openUrl do
            // nothing.
            this.betSlipState = if (it?.url != null) State.AVAILABLE else State.NOT_AVAILABLE
            setButton()
        }
    }

    private fun initViews() {
        // Read before the overwrite on the next line, otherwise the saved value would be
        // MENU_BET_SLIP itself.
        restoreActiveFragmentEnum = MatchNavigator.activeFragment
        initActiveFragment(ActiveFragmentEnum.MENU_BET_SLIP)
        binding?.close?.setOnClickListener { dialog?.dismiss() }
        binding?.betSlipButton?.setOnClickListener { openUrl() }
        binding?.betSlipInfo?.setOnClickListener {
            MatchNavigator.navigate(R.id.betSlipInfoDialogFragment, null, null)
        }
        binding?.betSlipButtonText?.text = "oddsline"
        binding?.recyclerView?.adapter = adapter
    }

    /**
     * Does nothing unless a URL has arrived for the latest slip. On success it opens the URL,
     * empties the slip, records analytics and closes the sheet.
     */
    fun openUrl() {
        if (betSlipState == State.AVAILABLE) {
            // The count is taken before BetSlipManager.clear so the analytics value reflects the
            // bets that were placed.
            val betSlipAllBetIds = BetSlipManager.getBetIds()
            val betCount = betSlipAllBetIds.size
            ViewUtils.openUrl(requireContext(), betSlipModel?.url)
            BetSlipManager.clear()
            AnalyticsWrapper.setUserProperty("feature_bet_slip", "used")
            // Counts from 1 to 5 are sent as-is. 6 to 10 becomes ">5", 11 to 20 becomes ">10", and
            // anything above 20 becomes ">20". For example, 7 gives ">5", 20 gives ">10", and 0
            // falls through to "0".
            AnalyticsWrapper.trackValueEvent(
                "bet_slip_place_bet",
                if (betCount in 1..5) betCount.toString() else if (betCount > 20) ">20" else if (betCount > 10) ">10" else if (betCount > 5) ">5" else betCount.toString()
            )
            dialog?.dismiss()
        }
    }

    /**
     * Maps state to visuals: NOT_AVAILABLE shows a gray tint with the icon, LOADING shows a green
     * tint with the spinner instead of the icon, and AVAILABLE shows a green tint with the icon.
     * Each call is a no-op while binding is null.
     */
    private fun setButton() {
        when (betSlipState) {
            State.NOT_AVAILABLE -> {
                binding?.betSlipButton?.let {
                    val color = ContextCompat.getColor(it.context, notAvailableColor)
                    // From API 29 the tint is set through BlendModeColorFilter. Older versions use
                    // the PorterDuff overload with the same SRC_ATOP mode.
                    if (Build.VERSION.SDK_INT >= 29) {
                        it.background.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
                    } else {
                        it.background.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                    }
                }
                binding?.betSlipButtonIcon?.visibility = View.VISIBLE
                binding?.progressBar?.visibility = View.GONE
            }
            State.LOADING -> {
                binding?.betSlipButton?.let {
                    val color = ContextCompat.getColor(it.context, availableColor)
                    if (Build.VERSION.SDK_INT >= 29) {
                        it.background.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
                    } else {
                        it.background.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                    }
                }
                binding?.betSlipButtonIcon?.visibility = View.GONE
                binding?.progressBar?.visibility = View.VISIBLE
            }
            State.AVAILABLE -> {
                binding?.betSlipButton?.let {
                    val color = ContextCompat.getColor(it.context, availableColor)
                    if (Build.VERSION.SDK_INT >= 29) {
                        it.background.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
                    } else {
                        it.background.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                    }
                }
                binding?.betSlipButtonIcon?.visibility = View.VISIBLE
                binding?.progressBar?.visibility = View.GONE
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(event: BusOnBetSlipChanged) {
        // Only marks the pending resubmit. setDynamicValues still runs, but its getUrl call is
        // dropped while the state is LOADING.
        if (betSlipState == State.LOADING) resubmitPending = true
        setDynamicValues()
    }

    @Synchronized
    private fun setDynamicValues() {
        // Rebuilds the list and counters from BetSlipManager on each call rather than applying the
        // single change that caused it.
        adapter.setItems(BetSlipManager.getAll())
        binding?.betSlipSize?.text = BetSlipManager.getBetIds().size.toString()
        binding?.totalOdds?.text = BetSlipManager.combinedOdds
        // An empty slip shows emptyText and hides the list; any bet reverses both.
        binding?.emptyText?.visibility = if (BetSlipManager.getBetIds().isEmpty()) View.VISIBLE else View.GONE
        binding?.recyclerView?.visibility = if (BetSlipManager.getBetIds().isEmpty()) View.GONE else View.VISIBLE
        // Total odds and the full-screen layout appear only for two or more bets. With 0 or 1 bet
        // the sheet returns to its default size.
        if (BetSlipManager.getBetIds().size > 1) {
            binding?.totalOddsLayout?.visibility = View.VISIBLE
            setFullScreenBellowToolbar(view)
        } else {
            binding?.totalOddsLayout?.visibility = View.GONE
            setDefaultScreen(view)
        }
        // Each refresh also requests a new URL, so the link always belongs to the slip as last
        // shown.
        getUrl()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(event: BusOnBetSlipRemoveConfirmed) {
        // Empties the slip and closes the sheet without requesting a new URL.
        BetSlipManager.clear()
        dialog?.dismiss()
    }

    /**
     * NOT_AVAILABLE means there is no usable URL, LOADING means a request is in flight, and
     * AVAILABLE means betSlipModel holds a URL for the current slip.
     */
    enum class State {
        NOT_AVAILABLE,
        LOADING,
        AVAILABLE
    }
}
