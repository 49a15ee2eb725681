/*
 * Shows a match's play-by-play comments in a pull-to-refresh list, as one tab of a match detail
 * screen. The list joins the comment adapter with footerSpanishAdapter from the base class. Match
 * data comes from the MatchDetailViewModel owned by the parent fragment, and each emission goes
 * through handleMatchComments, which fills the adapter and stops the refresh spinner. A pull to
 * refresh reloads nothing here: it posts a BusOnSwipeRefresh event naming this class and waits for
 * the next emission.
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
import com.taltanix.bw.ui.adapter.recyclerview.MatchCommentsPlayByPlayAdapter
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.favourites.data.enums.Screen
import app.ui.binding2.SwipeListItemBinding
import androidx.viewbinding.ViewBindings
import app.viewmodel.MatchDetailViewModel

class MatchDetailChildCommentPlayByPlayFragment : BaseChildFragment<SwipeListItemBinding>(),
	OnRefreshListener {

	private var parentViewModel: MatchDetailViewModel? = null

	private val commentAdapter = MatchCommentsPlayByPlayAdapter(this)

	companion object {
		// Stores the given match id in the arguments bundle under the key ARG_SPORT_ID.
		fun getInstance(matchId: Int): MatchDetailChildCommentPlayByPlayFragment {
			return MatchDetailChildCommentPlayByPlayFragment().also { fragment ->
				fragment.arguments = Bundle().apply {
					putInt("ARG_SPORT_ID", matchId)
				}
			}
		}

		private fun handleMatchComments(
			fragment: MatchDetailChildCommentPlayByPlayFragment,
			match: Match?
		) {
			val commentsList = match?.comments
			// When the match or its comments are null, the adapter keeps its previous items.
			// setViewsOnDataChange still runs, so the spinner stops and the footer shows.
			if (commentsList != null) {
				fragment.commentAdapter.setItems(commentsList)
			}
			fragment.setViewsOnDataChange()
		}
	}

	override fun getScreen(): Screen
		= Screen.DETAIL_MATCH_COMMENTS_PLAY_BY_PLAY

	override fun getTabTitle(): String
		= App.instance.getString(R.string.dm_comments_play_by_play_title)

	override fun initViewModels() {
		super.initViewModels()

		// The view model is shared with the parent match detail fragment
		parentViewModel = ViewModelProvider(requireParentFragment()).get(MatchDetailViewModel::class.java)
	}

	override fun initViews() {
		binding?.also {
			it.list?.also { recyclerView ->
				recyclerView.adapter = ConcatAdapter(commentAdapter, footerSpanishAdapter)
			}
			it.refreshLayout?.also { swipeRefreshLayout ->
				swipeRefreshLayout.setOnRefreshListener(this)
			}
		}
	}

	override fun onRefresh() {
		// The spinner stays on until the next match emission reaches setViewsOnDataChange.
		binding?.refreshLayout?.isRefreshing = true

		EventBus.getDefault().post(BusOnSwipeRefresh(MatchDetailChildCommentPlayByPlayFragment::class.java))
	}

	override fun onTabSelected() {
		super.onTabSelected()

		AnalyticsWrapper.setUserProperty("feature_dm_comments_play_by_play", "visited")
	}

	override fun setViewsOnDataChange() {
		footerSpanishAdapter.setVisible()
		binding?.refreshLayout?.isRefreshing = false
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val view = inflater.inflate(2131558673, container, false)
		// Throws with the missing id's resource name if the layout has no list view.
		val recyclerView = ViewBindings.findChildViewById(view, 2131363156) as RecyclerView?
		if (recyclerView == null) {
			val resourceName = view.resources.getResourceName(2131363156)
			throw NullPointerException("Missing required view with ID: " + resourceName)
		}
		val root = view as SwipeRefreshLayout
		// The SwipeRefreshLayout root is passed both as the root and again as a separate view
		// argument.
		binding = SwipeListItemBinding(root, recyclerView, root)
		return root
	}

	override fun subscribeViewModels() {
		// Observing with viewLifecycleOwner stops delivery once the view is destroyed. If
		// parentViewModel is still null, no observer is added.
		parentViewModel?.matchLiveData?.also { liveData ->
			liveData.observe(viewLifecycleOwner) {
				handleMatchComments(this, it)
			}
		}
	}

}
