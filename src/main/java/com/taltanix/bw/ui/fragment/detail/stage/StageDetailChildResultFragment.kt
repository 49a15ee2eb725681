/*
 * Shows a stage's finished matches as a date-grouped list in a child tab that shares
 * StageOddsViewModel with its parent fragment. initViewModels fetches that parent-scoped view
 * model, and subscribeViewModels observes its stageLive data. For each emitted stage it rebuilds
 * the rows on a background coroutine, replaces items, and posts setViewsOnDataChange through
 * handler to update the views. Pull-to-refresh only posts a BusOnSwipeRefresh event tagged with
 * this class, and the spinner stops when the next data change is applied.
 */
package com.taltanix.bw.ui.fragment.detail.stage

import android.widget.TextView
import org.greenrobot.eventbus.EventBus
import com.taltanix.bw.root.data.models.bus.BusOnSwipeRefresh
import com.taltanix.bw.app.App
import app.matches.adapters.AdapterScoreItem
import app.matches.adapters.MatchesAdapter
import app.matches.adapters.ViewType
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.data.enums.MatchesListType
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.favourites.data.enums.Screen
import com.mivenix.favourites.data.enums.Sport
import app.sorting.ScorerComparator
import app.ui.binding2.TextListItemBinding
import app.data.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.notification.LocaleHelper
import exceptions.Exceptions
import app.ui.ChainedComparator
import app.util3.ResourceUtils
import app.viewmodel.StageOddsViewModel
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.text.SimpleDateFormat

class StageDetailChildResultFragment : BaseChildFragment<TextListItemBinding>(),
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set in initViewModels. subscribeViewModels dereferences it with !!, so initViewModels must
     * run first.
     */
    private var parentViewModel: StageOddsViewModel? = null

    /**
     * Replaced wholesale by the observer, never mutated in place, and then read by
     * setViewsOnDataChange.
     */
    var items = ArrayList<AdapterScoreItem>()

    /**
     * Holds the match rows. initViews wraps it in a ConcatAdapter with the footer adapter, so the
     * footer follows the last row.
     */
    private val adapter = MatchesAdapter(
        ActiveFragmentEnum.DETAIL_STAGE,
        MatchesListType.RESULTS_STAGE,
        this
    )

    override fun initViewModels() {
        super.initViewModels()
        // Scoped to the parent fragment, so this tab sees the same stageLive as the parent;
        // requireParentFragment throws if this fragment is not nested.
        parentViewModel = ViewModelProvider(requireParentFragment()).get(StageOddsViewModel::class.java)
    }

    override fun getTabTitle(): String {
        return App.instance.getString(2131952682)
    }

    override fun getScreen(): Screen {
        return Screen.DETAIL_STAGE_RESULTS
    }

    override fun initViews() {
        setRecyclerView(
            binding?.tabsBinding?.recyclerView,
            ConcatAdapter(
                adapter,
                footerSpanishAdapter
            )
        )
        binding?.tabsBinding?.swipeRefresh?.setOnRefreshListener(this)
        (binding?.holder?.extra as TextView?)?.setText(getString(2131952984))
        (binding?.holder?.extra as TextView?)?.apply {
            setPadding(0, 0, 0, utils.DimensionUtils.dpToPx(this, "<this>", "getContext(...)", 180f))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TextListItemBinding.inflateTextListItem(inflater, container)
        // binding was assigned on the line above, so the non-null assertion holds here.
        return binding!!.getRoot()
    }

    override fun onRefresh() {
        // No reload happens here; listeners of the event do the work, and the spinner keeps
        // spinning until setViewsOnDataChange turns it off.
        binding?.tabsBinding?.swipeRefresh?.setRefreshing(true)
        EventBus.getDefault().post(BusOnSwipeRefresh(StageDetailChildResultFragment::class.java))
    }

    override fun setViewsOnDataChange() {
        // An empty list shows the extra text instead of the recycler and leaves the adapter's
        // previous contents untouched.
        if (items.isNotEmpty()) {
            (binding?.holder?.extra as TextView?)?.setVisibility(View.GONE)
            binding?.tabsBinding?.recyclerView?.setVisibility(View.VISIBLE)
            adapter.submitList(items)
            footerSpanishAdapter.setVisible()
        } else {
            (binding?.holder?.extra as TextView?)?.setVisibility(View.VISIBLE)
            binding?.tabsBinding?.recyclerView?.setVisibility(View.GONE)
        }
        // Runs in both branches so a refresh always ends, even when no results came back.
        binding?.tabsBinding?.swipeRefresh?.setRefreshing(false)
    }

    override fun subscribeViewModels() {
        parentViewModel!!.stageLive.observe(
            viewLifecycleOwner,
            { stage ->
                lifecycleScope.launch(Dispatchers.Default) {
                    val sportId = getSport()
                    val currentStage = stage!!
                    val list = ArrayList<AdapterScoreItem>()
                    try {
                        if (!currentStage.matches.isNullOrEmpty()) {
                            val matches: MutableList<Match> = ArrayList()
                            matches.addAll(currentStage.matches)
                            // The matches are sorted with this comparator and then reversed, so
                            // the final order is the comparator's order backwards.
                            matches.sortWith(ChainedComparator(0, ScorerComparator(2)))
                            Collections.reverse(matches)
                            var lastDate = ""
                            val c: Calendar = Calendar.getInstance(LocaleHelper.locale)
                            c.timeInMillis = System.currentTimeMillis()
                            val sdf = SimpleDateFormat("yyyyMMddHHmmss", LocaleHelper.locale)
                            // The yyyyMMddHHmmss pattern writes fields from most to least
                            // significant, so the 14-digit number grows with time and can be
                            // compared numerically inside isResult.
                            val time = sdf.format(c.time).toLong()
                            for (match in matches) {
                                // Only matches that isResult accepts for the current time are
                                // listed; invalid ones are reported and left out.
                                if (match.isResult(time)) {
                                    if (match.isValid()) {
                                        val date: String = DateUtils.formatLongDate(match.start)
                                        // A header starts whenever the date differs from the
                                        // previous listed match, so same-day matches share a
                                        // header only if they are adjacent after sorting.
                                        if (date != lastDate) {
                                            if (!list.isEmpty()) {
                                                // Closes the previous group by flagging its last
                                                // match and adding a divider; skipped before the
                                                // first header.
                                                list[list.size - 1].match?.isLastItemInList = true
                                                list.add(
                                                    AdapterScoreItem(
                                                        ViewType.VIEW_TYPE_DIVIDER, null, null, null
                                                    )
                                                )
                                            }
                                            list.add(
                                                AdapterScoreItem(
                                                    ViewType.VIEW_TYPE_DATE, null, null, date
                                                )
                                            )
                                            lastDate = date
                                        }
                                        // Tennis, American football and cricket get dedicated row
                                        // layouts, and every other sport uses the default one.
                                        val type: ViewType = when (sportId) {
                                            Sport.TENNIS -> ViewType.VIEW_TYPE_MATCH_ONLY_TENNIS
                                            Sport.AMERICAN_FOOTBALL -> ViewType.VIEW_TYPE_MATCH_ONLY_AMERICAN_FOOTBALL
                                            Sport.CRICKET -> ViewType.VIEW_TYPE_MATCH_ONLY_CRICKET
                                            else -> ViewType.VIEW_TYPE_MATCH_DEFAULT
                                        }
                                        list.add(
                                            AdapterScoreItem(type, null, match, null)
                                        )
                                    } else {
                                        Exceptions.reportInvalidMatch(sportId, match.id)
                                    }
                                }
                            }
                            // Closes the final group the same way the loop closes earlier ones.
                            if (!list.isEmpty() && list[list.lastIndex].match != null) {
                                list[list.lastIndex]
                                    .match?.isLastItemInList = true
                                list.add(
                                    AdapterScoreItem(
                                        ViewType.VIEW_TYPE_DIVIDER, null, null, null
                                    )
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // A failure here keeps whatever rows were built so far, and that partial
                        // list is still published below.
                        checkNotNull(e)
                    }
                    // Assigned off the main thread; the view update itself is posted through
                    // handler.
                    items = list

                    handler.post { setViewsOnDataChange() }
                }
            }
        )
    }

    companion object {
        /**
         * Creates the tab with the sport id stored in its arguments under ARG_SPORT_ID.
         */
        fun getInstance(sportId: Int): StageDetailChildResultFragment {
            val fragment = StageDetailChildResultFragment()
            val args = Bundle()
            args.putInt("ARG_SPORT_ID", sportId)
            fragment.setArguments(args)
            return fragment
        }
    }
}
