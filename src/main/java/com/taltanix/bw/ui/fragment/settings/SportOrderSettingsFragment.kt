/*
 * Shows the sports list in a RecyclerView whose rows can be reordered by touch. A tooltip explains
 * the feature until SportUtils reports that an order has been stored. onCreateView builds the
 * binding from three required children. initViews sets the toolbar, hides ads, attaches the
 * adapter and evaluates the tooltip. The adapter's ItemTouchHelper callback reports each order
 * change through OrderChangedInterface, which reruns setTooltip so the tooltip is hidden once an
 * order is stored.
 */
package com.taltanix.bw.ui.fragment.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.PlayerControlsBinding
import app.ui.binding2.TooltipListBinding
import com.taltanix.bw.R
import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.data.enums.MenuStateEnum
import com.taltanix.bw.root.databinding.CustomTooltipUpRightBinding
import com.taltanix.bw.ui.adapter.recyclerview.function.settings.SportOrderSettingsAdapter
import com.taltanix.bw.ui.fragment.base.ExtendedCoreFragment
import com.mivenix.favourites.data.enums.Screen
import app.core.SportUtils
import androidx.viewbinding.ViewBindings

class SportOrderSettingsFragment : ExtendedCoreFragment<TooltipListBinding>() {

    override fun getScreen(): Screen
        = Screen.SETTINGS_SPORT_ORDER

    override fun initViews() {
        initActiveFragment(ActiveFragmentEnum.SETTINGS)
        initToolbar(
            binding = binding?.header,
            state = MenuStateEnum.BACK,
            title = getString(R.string.sports_order)
        )

        binding?.header?.adsBanner?.visibility = View.GONE
        showAdsBanner(false)

        // The adapter is attached before the tooltip is evaluated. Both read binding, so they need
        // the view built by onCreateView.
        setAdapter()
        setTooltip()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_sport_order_settings, container, false)
        // ID reported when a required child view is missing
        var missingId = R.id.player_controls
        val playerControlsView = ViewBindings.findChildViewById<View>(view, R.id.player_controls)
        if (playerControlsView != null) {
            val playerControls = PlayerControlsBinding.bind(playerControlsView)
            missingId = R.id.tooltip
            val tooltipView = ViewBindings.findChildViewById<View>(view, R.id.tooltip)
            if (tooltipView != null) {
                // The tooltip child is an included layout, so it is bound through its own binding
                // class rather than cast to a view type.
                val tooltip = CustomTooltipUpRightBinding.bind(tooltipView)
                missingId = R.id.recycler_view
                val recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view) as RecyclerView?
                if (recyclerView != null) {
                    val root = view as LinearLayout
                    binding = TooltipListBinding(root, playerControls, tooltip, recyclerView)
                    return root
                }
            }
        }
        // Thrown only when one of the three lookups returned null. The message names the ID
        // recorded just before the failed lookup.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    private fun setAdapter() {
        // The touch helper is attached inside also, before the adapter is assigned to the list,
        // using the same binding?.list reference.
        binding?.list?.adapter =
            SportOrderSettingsAdapter()
                .also {
                    ItemTouchHelper(
                        it.getItemTouchHelperCallback(
                            object : SportOrderSettingsAdapter.OrderChangedInterface {
                                // Called from the adapter's touch callback after a reorder. If the
                                // order now counts as stored, setTooltip hides the tooltip.
                                override fun orderChanged() {
                                    setTooltip()
                                }
                            }
                        )
                    )
                        .attachToRecyclerView(binding?.list)
                }
    }

    private fun setTooltip() {
        // With an order stored the tooltip is hidden. Otherwise it gets its text and a tap-to-hide
        // handler, but its visibility is left as the layout sets it.
        if (SportUtils.sportsOrderStored) {
            binding?.tooltip?.root?.visibility = View.GONE
        } else {
            binding
                ?.tooltip?.let {
                    // Hiding on tap records nothing, so the tooltip can show again the next time
                    // the view is created while no order is stored.
                    it.root.setOnClickListener {
                        binding?.tooltip?.root?.visibility = View.GONE
                    }
                    it.tooltipTitle.text = getString(R.string.sports_order)
                    it.tooltipContent.text = getString(R.string.change_sport_order)
                }
        }
    }


    companion object {
        /** A tap on the tooltip hides it (not stored). */
        @JvmStatic
        fun onTooltipCloseClicked(fragment: SportOrderSettingsFragment?, view: android.view.View) {
            // Has the same effect as the click handler in setTooltip. The non-null assertion
            // throws if no fragment is passed.
            fragment!!.binding?.tooltip?.root?.visibility = android.view.View.GONE
        }
    }
}
