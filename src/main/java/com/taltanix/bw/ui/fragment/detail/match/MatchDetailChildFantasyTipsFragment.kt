/*
 * Shows a match's fantasy tips as a pull-to-refresh list of text lines, as one tab of the match
 * detail screen. The parent fragment's MatchDetailViewModel supplies the Match.
 * handleMatchFantasyTips stores it in data and calls setViewsOnDataChange, which rebuilds the
 * whole item list from data through handleFromData and shows the footer. Refreshing posts a
 * BusOnSwipeRefresh event carrying this class and relies on the next emission to clear the
 * spinner.
 */
package com.taltanix.bw.ui.fragment.detail.match

import org.greenrobot.eventbus.EventBus
import com.taltanix.bw.root.data.models.bus.BusOnSwipeRefresh
import com.taltanix.bw.app.App
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener

import app.notification.AnalyticsWrapper
import com.taltanix.bw.R
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.ui.adapter.recyclerview.MatchFantasyTipRecyclerAdapter
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.favourites.data.enums.Screen
import app.ui.binding2.SwipeRefreshBinding
import androidx.viewbinding.ViewBindings
import app.viewmodel.MatchDetailViewModel

class MatchDetailChildFantasyTipsFragment : BaseChildFragment<SwipeRefreshBinding>(),
	OnRefreshListener {

	private var parentViewModel: MatchDetailViewModel? = null

	/**
	 * The last match received from the view model; setViewsOnDataChange rebuilds the list from it
	 * on every call.
	 */
	private var data: Match? = null

	private val adapter = MatchFantasyTipRecyclerAdapter()

	companion object {
		fun getInstance(matchIdentifier: Int): MatchDetailChildFantasyTipsFragment {
			return MatchDetailChildFantasyTipsFragment().also { fragment ->
				fragment.arguments = Bundle().apply {
					putInt("ARG_SPORT_ID", matchIdentifier)
				}
			}
		}

		private fun handleMatchFantasyTips(fragment: MatchDetailChildFantasyTipsFragment, match: Match?) {
			// Assumes the binding is set; a null binding makes this line throw.
			fragment.binding!!.refreshLayout.isRefreshing = false

			fragment.data = match

			fragment.setViewsOnDataChange()
		}
	}

	override fun getScreen(): Screen
		= Screen.DETAIL_MATCH_FANTASY_TIPS

	override fun getTabTitle(): String
		= App.instance.getString(R.string.dm_fantasy_tips_title)

	override fun initViewModels() {
		super.initViewModels()

		// The view model is shared with the parent match detail fragment
		parentViewModel = ViewModelProvider(requireParentFragment()).get(MatchDetailViewModel::class.java)
	}

	override fun initViews() {
		binding?.also {
			it.refreshLayout?.setOnRefreshListener(this)
			// footerSpanishAdapter comes from the base class and is placed after the tips.
			it.list?.adapter = ConcatAdapter(adapter, footerSpanishAdapter)
		}
	}

	override fun onRefresh() {
		binding?.refreshLayout?.isRefreshing = true

		EventBus.getDefault().post(BusOnSwipeRefresh(MatchDetailChildFantasyTipsFragment::class.java))
	}

	override fun onTabSelected() {
		super.onTabSelected()

		AnalyticsWrapper.setUserProperty("feature_dm_fantasy_tips", "visited")
	}

	override fun setViewsOnDataChange() {
		// Replaces every item on each call, so a null match or a match without tips empties the
		// list.
		adapter.setItems(data.handleFromData())

		footerSpanishAdapter.setVisible()

		binding?.also {
			it.refreshLayout?.isRefreshing = false
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val view = inflater.inflate(2131558674, container, false)
		val recyclerView = ViewBindings.findChildViewById(view, 2131363157) as RecyclerView?
		if (recyclerView == null) {
			val resourceName = view.resources.getResourceName(2131363157)
			throw NullPointerException("Missing required view with ID: " + resourceName)
		}
		val root = view as SwipeRefreshLayout
		// The SwipeRefreshLayout root is passed both as the root and again as a separate view
		// argument.
		binding = SwipeRefreshBinding(root, recyclerView, root)
		return root
	}

	override fun subscribeViewModels() {
		parentViewModel?.matchLiveData?.also { liveData ->
			liveData.observe(viewLifecycleOwner) {
				handleMatchFantasyTips(this, it)
			}
		}
	}

	/**
	 * Flattens each tip's html, a list of lists, into one AdapterItem per line holding that line's
	 * english text, in order. A null match, or isFantasyTipsAvailable() returning false, gives an
	 * empty list, and tips with null html are skipped. For example, two tips with html [[a, b],
	 * [c]] and null give three items: a, b, c.
	 */
	private fun Match?.handleFromData(): ArrayList<MatchFantasyTipRecyclerAdapter.AdapterItem> {
		val tips = arrayListOf<MatchFantasyTipRecyclerAdapter.AdapterItem>()

		if (this != null) {
			if (isFantasyTipsAvailable()) {
				fantasyTips?.also {
					for (tip in it) {
						tip.html?.also { html ->
							if (html.isNotEmpty()) {
								html.forEach { content ->
									content.forEach { line ->
										tips.add(
											MatchFantasyTipRecyclerAdapter.AdapterItem(
												line.english
											)
										)
									}
								}

							}
						}
					}
				}
			}
		}

		return tips
	}

}
