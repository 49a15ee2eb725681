/*
 * Shows a cancelable dialog, not full screen or full width, that lists team stats stages. onCreate
 * reads the id, the active stage and the stage list from the arguments. onCreateView inflates a
 * RecyclerPageBinding and keeps it. initViews then builds a TeamStageAdapter whose listener closes
 * the dialog on a click, so onCreate must run before initViews.
 */
package com.taltanix.bw.ui.fragment.dialog

import app.lorlatec.TeamStageAdapter
import app.ui.binding2.RecyclerPageBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.taltanix.bw.R
import com.taltanix.bw.root.data.models.stats.TeamStats
import com.taltanix.bw.ui.fragment.base.BaseDialogFragment
import com.mivenix.favourites.data.enums.Screen

import java.util.ArrayList

class StatsStageDialogFragment: BaseDialogFragment() {
	var binding: RecyclerPageBinding? = null

	var id: String? = null
	private var activeStage: TeamStats.Stage? = null
	var items: ArrayList<TeamStats.Stage>? = null

	override fun initViews() {
		binding?.headerText?.text = requireContext().getString(R.string.stats_stage)
		// The active stage and the list are unwrapped with !!, so this throws if initViews runs
		// before onCreate has filled them.
		binding?.recyclerList?.adapter = TeamStageAdapter(id, activeStage!!, items!!, object : StatsStageDialogInitViewsListener {
			override fun clicked() {
				closeDialog()
			}
		})
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// All three arguments are required: a missing ARG_ID, ARG_ACTIVE or ARG_LIST throws
		// NullPointerException, and a value of another type fails the cast.
		id = requireArguments().getString("ARG_ID")!!
		activeStage = requireArguments().getSerializable("ARG_ACTIVE")!! as TeamStats.Stage
		@Suppress("UNCHECKED_CAST")
		items = requireArguments().getSerializable("ARG_LIST")!! as ArrayList<TeamStats.Stage>
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = RecyclerPageBinding.inflate(inflater, container).also {
		binding = it
	}.root

	override fun onDestroy() {
		// Clearing the binding on destroy means the fragment keeps no view references afterwards.
		binding = null
		super.onDestroy()
	}

	override fun getScreen(): Screen? = null

	override fun isCancelable() = true

	override fun isFullScreenDialog() = false

	override fun isFullWidthDialog() = false
}
