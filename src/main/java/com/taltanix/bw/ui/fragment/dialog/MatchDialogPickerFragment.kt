/*
 * Shows a list of Event items, passed in the arguments under "ARG_LIST", in a rounded dialog
 * backed by a RecyclerView and LorlaTecAdapter. onCreate reads the list, and initViews later hands
 * it to the adapter together with a listener that dismisses the dialog when the adapter reports a
 * click.
 */
package com.taltanix.bw.ui.fragment.dialog

import androidx.core.content.ContextCompat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import bindings.MatchDialogPickerBinding
import app.lorlatec.LorlaTecAdapter
import lorlatec.PickerDismissListener

import com.taltanix.bw.R
import com.taltanix.bw.data.models.child.Event
import com.taltanix.bw.ui.fragment.base.BaseDialogFragment
import com.mivenix.favourites.data.enums.Screen

class MatchDialogPickerFragment : BaseDialogFragment() {

    private var binding: MatchDialogPickerBinding? = null



    private var items: ArrayList<Event>? = null

    override fun isFullWidthDialog(): Boolean
        = false

    override fun isCancelable(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The list must be present, because initViews dereferences items with !! and fails if the
        // argument was missing.
        items = requireArguments().getSerializable("ARG_LIST") as ArrayList<Event>?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.match_dialog_picker, container, false)
        binding = MatchDialogPickerBinding.bind(view)

        return view
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun isFullScreenDialog(): Boolean
        = false

    /**
     * Returns null, so no Screen value is attached to this dialog.
     */
    override fun getScreen(): Screen?
        = null

    override fun initViews() {
        setRoundedCorners()

        binding!!.matchDialogPickerRecycler.let {
            val optionsAdapter = LorlaTecAdapter(items!!, this, object : PickerDismissListener {
                override fun clicked() {
                    dismiss()
                }
            })
            val layoutManager = LinearLayoutManager(it.context)
            // A fixed size lets the RecyclerView skip measuring itself again when the adapter's
            // contents change.
            it.setHasFixedSize(true)
            it.layoutManager = layoutManager
            it.adapter = optionsAdapter
            it.setBackgroundColor(ContextCompat.getColor(it.context, R.color.result_button_background_color))
        }
    }


}
