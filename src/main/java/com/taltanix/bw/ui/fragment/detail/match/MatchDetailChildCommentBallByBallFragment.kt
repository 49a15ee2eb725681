/*
 * Shows the ball-by-ball commentary for one innings of a match, with up to four innings buttons
 * above the list. Match data comes from the parent fragment's MatchDetailViewModel, and the chosen
 * innings comes from an InningViewModel scoped to this fragment. A change to either one reruns
 * setButtons and then setViewsOnDataChange. setViewsOnDataChange turns the active innings into
 * adapter rows through toComments, which adds over-summary and spacer rows and then assigns
 * background shapes. initViewModels must run before subscribeViewModels, because the observers
 * read both models.
 */
package com.taltanix.bw.ui.fragment.detail.match

import app.util3.ResourceUtils
import org.greenrobot.eventbus.EventBus
import com.taltanix.bw.root.data.models.bus.BusOnSwipeRefresh
import com.taltanix.bw.app.App
import app.notification.AnalyticsWrapper
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.taltanix.bw.R
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.ui.adapter.recyclerview.MatchCommentsBallByBallAdapter
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.favourites.data.enums.BallByBallTypeEnum
import com.mivenix.favourites.data.enums.Screen
import com.mivenix.favourites.data.models.base.parent.Inning
import app.ui.binding2.ListScreenBinding
import app.matchstats.OverStats
import app.ui2.ViewHelpers
import app.viewmodel.InningViewModel
import app.viewmodel.MatchDetailViewModel

class MatchDetailChildCommentBallByBallFragment :
    BaseChildFragment<ListScreenBinding>(),
    View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    companion object {

        /**
         * Stores the sport id in the arguments bundle under "ARG_SPORT_ID".
         */
        fun getInstance(sport: Int): MatchDetailChildCommentBallByBallFragment {
            val fragment = MatchDetailChildCommentBallByBallFragment()
            val args = Bundle()
            args.putInt("ARG_SPORT_ID", sport)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Obtained from requireParentFragment(), so this match data is shared with the parent screen.
     */
    private var parentViewModel: MatchDetailViewModel? = null

    /**
     * Created with ViewModelProvider(this), so the selected innings is scoped to this fragment
     * instance.
     */
    private var sharedMatchInningModel: InningViewModel? = null

    //data
    private var parentData: Match? = null

    /**
     * One adapter lives as long as the fragment, and its items are replaced as a whole on each
     * data change.
     */
    private val commentaryAdapter = MatchCommentsBallByBallAdapter()

    override fun getScreen(): Screen {
        return Screen.DETAIL_MATCH_COMMENTS_BALL_BY_BALL
    }

    override fun getTabTitle(): String {
        return App.instance.getString(2131951771)
    }

    override fun initViewModels() {
        super.initViewModels()
        sharedMatchInningModel = ViewModelProvider(this)[InningViewModel::class.java]
        parentViewModel = ViewModelProvider(requireParentFragment())[MatchDetailViewModel::class.java]
    }

    override fun initViews() {
        binding?.firstText?.setOnClickListener(this)
        binding?.secondText?.setOnClickListener(this)
        binding?.thirdText?.setOnClickListener(this)
        binding?.fourthText?.setOnClickListener(this)
        binding?.refreshLayout?.setOnRefreshListener(this)
        // The ConcatAdapter shows the commentary rows first and the footer adapter's rows after
        // them.
        binding?.list?.adapter = ConcatAdapter(
            commentaryAdapter,
            footerSpanishAdapter
        )

        // The toolbar's extra TextView serves as the empty-state message, and setViewsOnDataChange
        // shows it only when there are no commentary rows.
        binding?.toolbar?.extra?.let {
            (it as TextView).text = getString(R.string.fans_update_disclaimer)
        }

        binding?.toolbar?.extra?.let {
            (it as TextView).setPadding(0, 0, 0, utils.DimensionUtils.dpToPx(it, "<this>", "getContext(...)", 180.0f))
        }
    }

    override fun subscribeViewModels() {
        // A new innings choice must restyle the buttons as well as rebuild the rows.
        sharedMatchInningModel?.activeInningLive?.observe(viewLifecycleOwner) {
            setButtons()
            setViewsOnDataChange()
        }
        parentViewModel?.matchLiveData?.observe(viewLifecycleOwner) { match ->
            if (sharedMatchInningModel?.activated == false) {
                setDefaultInning(match!!)
            }
            // parentData is assigned before setButtons, which returns early while it is still
            // null.
            parentData = match
            setButtons()
            setViewsOnDataChange()
            // Stops the spinner that onRefresh started, once fresh match data arrives.
            binding!!.refreshLayout.isRefreshing = false
        }
    }

    override fun onClick(view: View) {
        when (view) {
            binding!!.firstText -> {
                sharedMatchInningModel?.setActiveInning(InningViewModel.Inning.Inning1)
            }
            binding!!.secondText -> {
                sharedMatchInningModel?.setActiveInning(InningViewModel.Inning.Inning2)
            }
            binding!!.thirdText -> {
                sharedMatchInningModel?.setActiveInning(InningViewModel.Inning.Inning3)
            }
            binding!!.fourthText -> {
                sharedMatchInningModel?.setActiveInning(InningViewModel.Inning.Inning4)
            }
        }
        // Jumps back to the top so a newly chosen innings starts at its first row.
        binding?.list?.scrollToPosition(0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ListScreenBinding.bind(inflater, container)
        return binding?.root!!
    }

    override fun onRefresh() {
        // The posted event carries this class so that receivers can tell which screen asked for
        // the refresh. The spinner is cleared later, in the matchLiveData observer or in
        // setViewsOnDataChange.
        binding!!.refreshLayout.isRefreshing = true
        EventBus.getDefault().post(BusOnSwipeRefresh(MatchDetailChildCommentBallByBallFragment::class.java))
    }

    override fun onTabSelected() {
        super.onTabSelected()
        // Records the visit as an analytics user property each time the tab is selected.
        AnalyticsWrapper.setUserProperty("feature_dm_comments_ball_by_ball", "visited")
    }

    override fun setViewsOnDataChange() {
        val context = requireContext()
        // getOrNull yields a null inning when parentData is null or the active index is past the
        // end of the innings list. toComments then returns no rows, so the list hides and the
        // empty message shows.
        val inning = parentData?.innings?.getOrNull(sharedMatchInningModel!!.activeInning.index)
        commentaryAdapter.items = ArrayList(toComments(context, inning))
        footerSpanishAdapter.setVisible()
        binding?.list?.isVisible = commentaryAdapter.itemCount > 0
        // The list and the empty message are exclusive: exactly one of them is visible.
        binding?.let { (it.toolbar.extra as TextView).isVisible = commentaryAdapter.itemCount <= 0 }
        binding?.refreshLayout?.isRefreshing = false
    }

    // Builds the rows: an over summary and a spacer whenever the over changes, then each ball's commentary.
    private fun toComments(
        context: Context,
        inning: Inning?
    ): MutableList<MatchCommentsBallByBallAdapter.AdapterItem> {
        val items = mutableListOf<MatchCommentsBallByBallAdapter.AdapterItem>()
        if (inning != null && inning.hasCommentary()) {
            // Holds the over number of the group currently being built. It starts empty and is
            // first set at index 0.
            var overNum = ""
            for (i in inning.ballByBalls!!.indices) {
                val currentOverNum = OverStats.getOverNumber(inning.ballByBalls!![i])
                when {
                    // The first ball always opens a group. It gets a summary header unless its
                    // score type is PLAIN_COMMENT.
                    i == 0 -> {
                        if (inning.ballByBalls!![i].getScoreType() != BallByBallTypeEnum.PLAIN_COMMENT) {
                            // The runs and wicket totals come from OverStats, which is given the
                            // starting index, the over number and the whole ball list.
                            val summary = MatchCommentsBallByBallAdapter.AdapterItem.OverSummary(
                                context.getString(R.string.dm_d_summary, currentOverNum), context.getString(R.string.dm_d_wickets, OverStats.sumOverRuns(i, currentOverNum, inning.ballByBalls!!), OverStats.countOverWickets(i, currentOverNum, inning.ballByBalls!!))
                            )
                            // This local i is the adapter item. It shadows the loop index only
                            // inside this block.
                            val i = MatchCommentsBallByBallAdapter.AdapterItem(null, MatchCommentsBallByBallAdapter.ViewType.VIEW_TYPE_OVER)
                            i.overSummary = summary
                            items.add(i)
                        }

                        overNum = currentOverNum
                    }
                    // The over number differs from the previous ball's, so a new group starts
                    // here.
                    overNum != currentOverNum -> {
                        if (i != 0) {
                            if (items.isNotEmpty()) {
                                // The spacer closes the previous over's group of rows.
                                items.add(MatchCommentsBallByBallAdapter.AdapterItem(null, MatchCommentsBallByBallAdapter.ViewType.VIEW_TYPE_SPACER))
                            }
                            // An empty over number gets no summary header, but overNum is still
                            // updated below.
                            if (currentOverNum.isNotEmpty()) {
                                val summary = MatchCommentsBallByBallAdapter.AdapterItem.OverSummary(
                                    context.getString(R.string.dm_d_summary, currentOverNum), context.getString(R.string.dm_d_wickets, OverStats.sumOverRuns(i, currentOverNum, inning.ballByBalls!!), OverStats.countOverWickets(i, currentOverNum, inning.ballByBalls!!))
                                )
                                val i = MatchCommentsBallByBallAdapter.AdapterItem(null, MatchCommentsBallByBallAdapter.ViewType.VIEW_TYPE_OVER)
                                i.overSummary = summary
                                items.add(i)
                            }

                            overNum = currentOverNum
                        }
                    }
                }
                // Every ball adds a commentary row, whether or not a header was added for it.
                items.add(MatchCommentsBallByBallAdapter.AdapterItem(inning.ballByBalls!![i], MatchCommentsBallByBallAdapter.ViewType.VIEW_TYPE_COMMENTARY))
            }
            // The trailing spacer closes the last group, so the final commentary row also counts
            // as followed by a spacer.
            items.add(MatchCommentsBallByBallAdapter.AdapterItem(null, MatchCommentsBallByBallAdapter.ViewType.VIEW_TYPE_SPACER))
        }

        if (items.isNotEmpty()) {
            // Example rows [Over, C, C, Spacer, Over, C, Spacer]: index 0 gets TOP, index 2 and
            // index 5 get BOTTOM because a spacer follows them, and the other rows keep their
            // default. ALONE applies to a row with spacers on both sides, such as a single-ball
            // over with no header. The last item is never matched, because of the i < size - 1
            // checks.
            for (i in items.indices) {
                if (i == 0) {
                    items[i].backgroundType = (MatchCommentsBallByBallAdapter.BackgroundType.BACKGROUND_TOP)
                } else if (i < items.size - 1 && items[i + 1].viewType == MatchCommentsBallByBallAdapter.ViewType.VIEW_TYPE_SPACER && items[i - 1].viewType == MatchCommentsBallByBallAdapter.ViewType.VIEW_TYPE_SPACER) {
                    items[i]
                        .backgroundType = MatchCommentsBallByBallAdapter.BackgroundType.BACKGROUND_ALONE
                } else if (i < items.size - 1 && items[i + 1].viewType == MatchCommentsBallByBallAdapter.ViewType.VIEW_TYPE_SPACER) {
                    items[i]
                        .backgroundType = MatchCommentsBallByBallAdapter.BackgroundType.BACKGROUND_BOTTOM
                }
            }
        }
        return items
    }

    private fun setButtons() {
        if (parentData == null) {
            return
        }
        binding?.let {
            // The whole button bar hides when innings is null or empty.
            it.layout.isVisible = parentData!!.innings != null && parentData!!.innings?.isNotEmpty() == true
        }
        binding?.let { it.firstText.isVisible = parentData!!.innings != null && parentData!!.innings?.isNotEmpty() == true }
        // Button n shows only when there are at least n innings. The size!! is reached only after
        // the innings != null check passes.
        binding?.let { it.secondText.isVisible = parentData!!.innings != null && parentData!!.innings?.size!! > 1 }
        binding?.let { it.thirdText.isVisible = parentData!!.innings != null && parentData!!.innings?.size!! > 2 }
        binding?.let { it.fourthText.isVisible = parentData!!.innings != null && parentData!!.innings?.size!! > 3 }
        // Each label is the team for that innings position. For multi-day matches, buttons 1 and 2
        // add the dm_inning_first string and buttons 3 and 4 add dm_inning_second.
        binding?.let { it.firstText.text = "${parentData?.getActiveInningTeam(0)}${if (parentData!!.isMultiDay == true) " " + getString(R.string.dm_inning_first) else ""}" }
        binding?.let { it.secondText.text = "${parentData?.getActiveInningTeam(1)}${if (parentData!!.isMultiDay == true) " " + getString(R.string.dm_inning_first) else ""}" }
        binding?.let { it.thirdText.text = "${parentData?.getActiveInningTeam(2)}${if (parentData!!.isMultiDay == true) " " + getString(R.string.dm_inning_second) else ""}" }
        binding?.let { it.fourthText.text = "${parentData?.getActiveInningTeam(3)}${if (parentData!!.isMultiDay == true) " " + getString(R.string.dm_inning_second) else ""}" }
        // Only the button that matches the active innings gets the selected style.
        ViewHelpers.setSelectedStyle(binding!!.firstText, InningViewModel.Inning.Inning1 == sharedMatchInningModel?.activeInning)
        ViewHelpers.setSelectedStyle(binding!!.secondText, InningViewModel.Inning.Inning2 == sharedMatchInningModel?.activeInning)
        ViewHelpers.setSelectedStyle(binding!!.thirdText, InningViewModel.Inning.Inning3 == sharedMatchInningModel?.activeInning)
        ViewHelpers.setSelectedStyle(binding!!.fourthText, InningViewModel.Inning.Inning4 == sharedMatchInningModel?.activeInning)
    }

    private fun setDefaultInning(match: Match) {
        sharedMatchInningModel?.apply {
            // Picks the last innings: with 3 innings, findInning receives 2, and with null innings
            // it receives null.
            this.setActiveInning(InningViewModel.Inning.findInning(if (match.innings != null) match.innings!!.size - 1 else null))
        }
    }
}
