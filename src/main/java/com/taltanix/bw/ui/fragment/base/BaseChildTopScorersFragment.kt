/*
 * Shows a stage's top scorers as a tab page. The stage id comes from the arguments, and
 * TopScorersViewModel is asked for data on swipe refresh and on the parent's periodic interval.
 * Each list published through topScorers is stored, then shown with StageTopScorersAdapter
 * followed by the Spanish footer, or replaced by an empty-state text. The goals, assists and
 * points buttons record the chosen type and pass it to the view model.
 */
package com.taltanix.bw.ui.fragment.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.taltanix.bw.R
import com.taltanix.bw.app.App
import com.taltanix.bw.data.enums.TopScorersTypeEnum
import com.taltanix.bw.ui.adapter.recyclerview.StageTopScorersAdapter
import com.mivenix.favourites.data.enums.Screen
import app.ui.binding2.TextFooterBinding
import utils.DimensionUtils
import app.viewmodel.TopScorersViewModel

open class BaseChildTopScorersFragment : BaseChildFragment<TextFooterBinding>(), SwipeRefreshLayout.OnRefreshListener, StageTopScorersAdapter.ButtonInterface {

    /**
     * Read from the ARG_STAGE argument; it is null when that key is missing and is passed as is to
     * every endpoint call.
     */
    private var stageId: String? = null

    /**
     * The category chosen by the adapter's buttons, kept by the fragment and handed to the adapter
     * whenever data changes.
     */
    private var active: TopScorersTypeEnum = TopScorersTypeEnum.default
    private var adapter: StageTopScorersAdapter? = null

    private var adapterItems: ArrayList<StageTopScorersAdapter.AdapterItem> = arrayListOf()

    private var viewModel: TopScorersViewModel? = null

    /** The empty-state text, the footer binding's kind 25 holder target. */
    private val emptyText: android.widget.TextView? get() = binding?.holder?.target as android.widget.TextView?

    override fun getTabTitle(): String {
        return App.instance.getString(R.string.top_scorers_tab)
    }

    override fun getScreen(): Screen? {
        return null
    }

    override fun initArguments() {
        super.initArguments()
        stageId = requireArguments().getString("ARG_STAGE")
    }

    override fun initViewModels() {
        super.initViewModels()
        viewModel = ViewModelProvider(this).get(TopScorersViewModel::class.java)
    }

    override fun initViews() {
        // The list adapter is created in onCreate, so initViews must run after it, and the footer
        // follows the scorers in one list.
        binding?.tabsBinding?.recyclerView?.let { view ->
            view.setAdapter(ConcatAdapter(adapter, footerSpanishAdapter))
        }
        binding?.tabsBinding?.swipeRefresh?.let { view ->
            view.setOnRefreshListener(this)
        }
        emptyText?.setText(getString(R.string.no_match_insights))
        emptyText?.let { it.setPadding(0, 0, 0, DimensionUtils.dpToPx(it.context, 180f)) }
    }

    override fun subscribeViewModels() {
        viewModel?.topScorers?.observe(viewLifecycleOwner) { items ->
            adapterItems = items
            setViewsOnDataChange()
        }
    }

    override fun onRefresh() {
        // The spinner shows at once, and setViewsOnDataChange turns it off when the next list
        // arrives.
        binding?.tabsBinding?.swipeRefresh?.isRefreshing = true
        viewModel?.callEndpoint(getSport(), stageId)
    }

    override fun callEndpointInMainInterval() {
        super.callEndpointInMainInterval()
        viewModel?.callEndpoint(getSport(), stageId)
    }

    override fun setViewsOnDataChange() {
        // An empty list hides the swipe area behind the empty text; a non-empty one is shown with
        // the current type and the footer is made visible, so after picking assists the next list
        // is drawn with ASSISTS.
        if (adapterItems.isNotEmpty()) {
            emptyText?.visibility = View.GONE
            binding?.tabsBinding?.swipeRefresh?.visibility = View.VISIBLE
            adapter?.setItems(adapterItems, active)
            footerSpanishAdapter.setVisible()
        }
        else {
            emptyText?.visibility = View.VISIBLE
            binding?.tabsBinding?.swipeRefresh?.visibility = View.GONE
        }
        binding?.tabsBinding?.swipeRefresh?.isRefreshing = false
    }

    override fun onButtonGoals() {
        // The chosen type is kept locally and sent to the view model, and the adapter only
        // receives it on the next setViewsOnDataChange.
        active = TopScorersTypeEnum.GOALS
        viewModel?.setTopScorersType(getSport(), active)
    }

    override fun onButtonAssist() {
        active = TopScorersTypeEnum.ASSISTS
        viewModel?.setTopScorersType(getSport(), active)
    }

    override fun onButtonPoints() {
        active = TopScorersTypeEnum.POINTS
        viewModel?.setTopScorersType(getSport(), active)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = StageTopScorersAdapter(this, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = TextFooterBinding.bindTextFooter(inflater.inflate(R.layout.fragment_holder_list, container, false))
        binding = inflated

        return inflated.root
    }
}
