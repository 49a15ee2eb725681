/*
 * Shows a cancelable, compact dialog that lets the user pick a team stats group. onCreate reads
 * the id and the active StatsTeamGroupEnum from the arguments, and onCreateView inflates a
 * RecyclerPageBinding. initViews hands both values to a StatsGroupAdapter whose listener closes
 * the dialog.
 */
package com.taltanix.bw.ui.fragment.dialog

import app.lorlatec.StatsGroupAdapter
import app.ui.binding2.RecyclerPageBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.taltanix.bw.root.data.enums.StatsTeamGroupEnum
import com.taltanix.bw.ui.fragment.base.BaseDialogFragment
import com.mivenix.favourites.data.enums.Screen

class StatsTeamDialogFragment: BaseDialogFragment() {
	var binding: RecyclerPageBinding? = null
	var id: String? = null
	private var activeGroup: StatsTeamGroupEnum? = null

	override fun initViews() {
		// Unlike the stage dialogs, this passes no list, and activeGroup is passed without !!, so
		// before onCreate the adapter would get null.
		binding?.recyclerList?.adapter = StatsGroupAdapter(id, activeGroup, object : StatsTeamDialogInitViewsListener {
			override fun clicked() {
				closeDialog()
			}
		})
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		id = requireArguments().getString("ARG_ID")!!
		// A missing ARG_ACTIVE throws NullPointerException, and a value of another type fails the
		// cast.
		activeGroup = requireArguments().getSerializable("ARG_ACTIVE")!! as StatsTeamGroupEnum
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = RecyclerPageBinding.inflate(inflater, container).also {
		binding = it
	}.root

	override fun onDestroy() {
		binding = null
		super.onDestroy()
	}

	override fun getScreen(): Screen? = null

	override fun isCancelable() = true

	override fun isFullScreenDialog() = false

	override fun isFullWidthDialog() = false
}
