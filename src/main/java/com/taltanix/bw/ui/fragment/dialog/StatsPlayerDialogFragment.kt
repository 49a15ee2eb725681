/*
 * Shows stats groups in a recycler inside a dialog that is neither full screen nor full width and
 * reports no Screen. onCreate reads the required ARG_ID string and ARG_ACTIVE group, onCreateView
 * inflates a RecyclerPageBinding, and initViews hands both values to a StatsGroupAdapter. The
 * adapter gets a listener whose clicked callback closes the dialog.
 */
package com.taltanix.bw.ui.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.lorlatec.StatsGroupAdapter

import com.taltanix.bw.root.data.enums.StatsPlayerGroupEnum
import com.taltanix.bw.ui.fragment.base.BaseDialogFragment
import com.mivenix.favourites.data.enums.Screen

import app.ui.binding2.RecyclerPageBinding

class StatsPlayerDialogFragment : BaseDialogFragment() {

    /**
     * Returns null, so this dialog has no Screen value, unlike the other dialogs here.
     */
    override fun getScreen(): Screen?
        = null

    override fun isCancelable(): Boolean = true

    override fun isFullScreenDialog(): Boolean
        = false

    override fun isFullWidthDialog(): Boolean
        = false

    /**
     * Public and mutable; the adapter receives whatever value it holds when initViews runs.
     */
    var id: String? = null
    private var activeGroup: StatsPlayerGroupEnum? = null

    var binding: RecyclerPageBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both arguments are required: a missing one fails the non-null assertion, so after
        // onCreate both fields are non-null.
        this.id = requireArguments().getString("ARG_ID")!!
        // The cast throws if the ARG_ACTIVE value is not a StatsPlayerGroupEnum.
        this.activeGroup = requireArguments().getSerializable("ARG_ACTIVE")!! as StatsPlayerGroupEnum
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val newBinding = RecyclerPageBinding.inflate(inflater, container)
        this.binding = newBinding
        return newBinding.root
    }

    override fun initViews() {
        // adapter
        binding?.recyclerList?.adapter = StatsGroupAdapter(
            id,
            activeGroup,
            object : StatsPlayerDialogInitViewsListener {
                // Any click the adapter reports through this listener closes the dialog.
                override fun clicked() {
                    closeDialog()
                }
            }
        )
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }
}
