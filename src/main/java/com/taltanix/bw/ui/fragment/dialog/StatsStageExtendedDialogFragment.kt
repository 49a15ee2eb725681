/*
 * Shows a cancelable, full-width dialog that lists API stages through a StatsGroupAdapter, with
 * the header hidden. onCreate reads the id, the active stage and the stage list from the
 * arguments. onCreateView inflates the layout by hand, looks up the recycler and the header text,
 * and fails with the missing view's name if either is absent. initViews unwraps the stage data, so
 * it needs onCreate to have run first.
 */
package com.taltanix.bw.ui.fragment.dialog

import app.lorlatec.StatsGroupAdapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.taltanix.bw.data.models.api.main.Stage
import com.taltanix.bw.ui.fragment.base.BaseDialogFragment
import com.mivenix.favourites.data.enums.Screen

import app.ui.binding2.ListHeaderBinding

import java.util.ArrayList

class StatsStageExtendedDialogFragment: BaseDialogFragment() {
	var binding: ListHeaderBinding? = null

	var id: String? = null
	private var activeStage: Stage? = null
	var items: ArrayList<Stage>? = null

	override fun initViews() {
		// The header text is hidden, so only the list is visible.
		binding?.headerText?.visibility = View.GONE
		// A click reported by the adapter closes the dialog.
		binding?.recyclerList?.adapter = StatsGroupAdapter(id, activeStage!!, items!!, object : StatsStageExtendedInitViewsListener {
			override fun clicked() {
				closeDialog()
			}
		})
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		id = requireArguments().getString("ARG_ID")!!
		activeStage = requireArguments().getSerializable("ARG_ACTIVE")!! as Stage
		@Suppress("UNCHECKED_CAST")
		items = requireArguments().getSerializable("ARG_LIST")!! as ArrayList<Stage>
	}

	// Inflates the layout and binds its required child views
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val view = inflater.inflate(2131558629, container, false)
		// missingId always holds the id currently being looked up, so the exception names the
		// first child that was not found. For example, a null recycler leaves it at 2131363156,
		// and the message shows that id's resource name.
		var missingId = 2131363156
		val recyclerList = ViewBindings.findChildViewById<RecyclerView>(view, 2131363156)
		if (recyclerList != null) {
			missingId = 2131363498
			val headerText = ViewBindings.findChildViewById<TextView>(view, 2131363498)
			if (headerText != null) {
				// The cast requires the layout's root to be a LinearLayout; any other root type
				// throws ClassCastException.
				val root = view as LinearLayout
				binding = ListHeaderBinding(root, recyclerList, headerText)
				return root
			}
		}
		val resourceName = view.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: $resourceName")
	}

	override fun onDestroy() {
		binding = null
		super.onDestroy()
	}

	override fun getScreen(): Screen? = null

	override fun isCancelable() = true

	override fun isFullScreenDialog() = false

	override fun isFullWidthDialog() = true
}
