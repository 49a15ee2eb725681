/*
 * Shows a refreshable list of quizzes under a row of flag selectors, both fed by QuizViewModel.
 * onCreateView builds the LoginFormBinding by hand from three child views. initViews attaches the
 * two adapters and the swipe listener. quizViewModel must exist before subscribeViewModels runs,
 * because every observer call goes through a null-safe call and does nothing without it. Each
 * observed result stops the refresh spinner. A flag choice also arms a one-time scroll back to the
 * top.
 */
package com.taltanix.bw.ui.fragment.quiz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.ui.binding2.RecyclerHolder
import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.data.enums.MenuStateEnum
import com.taltanix.bw.data.models.quiz.QuizListResponse
import com.taltanix.bw.ui.adapter.recyclerview.type.simple.QuizFlagSelectorAdapter
import com.taltanix.bw.ui.fragment.base.ExtendedCoreFragment as BaseComponentFragment
import com.mivenix.favourites.data.enums.Screen

import app.diff.BetDiffCallback
import app.matches.adapters.QuizzesAdapter
import app.ui.binding2.LoginFormBinding
import app.ui.binding2.PlayerControlsBinding
import app.ui.binding2.TextFooterBinding
import app.viewmodel.QuizViewModel
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QuizListFragment : BaseComponentFragment<LoginFormBinding>(), SwipeRefreshLayout.OnRefreshListener,
        QuizFlagSelectorAdapter.FlagSelectorInterface {


    private val quizListAdapter = QuizzesAdapter(BetDiffCallback(6))
    private val quizMenuAdapter = QuizFlagSelectorAdapter(this)
    /**
     * Stays null until initViewModels runs, so onRefresh and setFlag do nothing before then.
     */
    private var quizViewModel: QuizViewModel? = null
    /**
     * Set by setFlag and cleared by the next onQuizListResponse, so only the first list after a
     * flag change scrolls.
     */
    private var smoothScroll = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558712, container, false)
        // Binds the header, flag menu and footer; reports the first child that is missing.
        var missingId = 2131362176
        val headerView = ViewBindings.findChildViewById<View>(view, 2131362176)
        if (headerView != null) {
            val header = TextFooterBinding.bindTextFooter(headerView)
            val menuView = ViewBindings.findChildViewById<View>(view, 2131362187)
            if (menuView != null) {
                val menu = RecyclerHolder(11, menuView as RecyclerView)
                val footerView = ViewBindings.findChildViewById<View>(view, 2131362200)
                if (footerView != null) {
                    val footer = PlayerControlsBinding.bind(footerView)
                    val root = view as LinearLayout
                    binding = LoginFormBinding(root, header, menu, footer)
                    return root
                }
                // Reached only when the footer lookup fails; if the header is missing, missingId
                // keeps its starting value, the header ID.
                missingId = 2131362200
            } else {
                missingId = 2131362187
            }
        }
        // Turns the ID into its resource name so the exception names the missing view; binding is
        // never assigned on this path.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViewModels() {
        super.initViewModels()
        quizViewModel = ViewModelProvider(this)[QuizViewModel::class.java]
        // Starts the first load as soon as the view model exists, without waiting for a swipe.
        quizViewModel?.loadQuizzes()
    }

    override fun initViews() {
        initActiveFragment(ActiveFragmentEnum.QUIZZES)
        initToolbar(binding?.footer, MenuStateEnum.NONE)
        showAdsBanner(false)
        binding?.loginButton?.e?.adapter = quizMenuAdapter
        binding?.header?.tabsBinding?.recyclerView?.adapter = quizListAdapter
        binding?.header?.tabsBinding?.swipeRefresh?.setOnRefreshListener(this)
    }

    override fun getScreen() = Screen.QUIZ_LIST
    override fun onRefresh() {
        // Reloads without a flag argument; the spinner is stopped by whichever observer receives
        // the outcome.
        quizViewModel?.loadQuizzes()
    }

    override fun subscribeViewModels() {
        quizViewModel?.flagsLiveData?.observe(viewLifecycleOwner) {
            onFlagItemsLoaded(it!!)
        }
        quizViewModel?.responseLiveData?.observe(viewLifecycleOwner) {
            onQuizListResponse(it)
        }
        quizViewModel?.stateLiveData?.observe(viewLifecycleOwner) {
            onQuizLoadFailed(it)
        }
    }

    fun onFlagItemsLoaded(it: List<String>) {
        quizMenuAdapter.setItems(it)
        // Flag results also end the refresh, so the spinner stops whichever data arrives first.
        binding?.header?.tabsBinding?.swipeRefresh?.isRefreshing = false
    }

    fun onQuizListResponse(it: QuizListResponse) {
        quizListAdapter.submitList(it.data)
        binding?.header?.tabsBinding?.swipeRefresh?.isRefreshing = false
        // For example, a user taps a flag, so smoothScroll is true; the new list is submitted, the
        // view scrolls to position 0, and the flag resets so later refreshes keep the scroll
        // position.
        if (smoothScroll) {
            smoothScroll = false
            binding?.header?.tabsBinding?.recyclerView?.smoothScrollToPosition(0)
        }
    }

    /**
     * The message is not shown; a failure only stops the spinner.
     */
    fun onQuizLoadFailed(it: String?) {
        binding?.header?.tabsBinding?.swipeRefresh?.isRefreshing = false
    }


    override fun setFlag(flag: String) {
        quizViewModel?.let { vm ->
            vm.viewModelScope.launch(Dispatchers.IO) {
                vm.loadQuizList(flag)
            }
        }
        // Set right after launching the load, so onQuizListResponse reads it when a response is
        // delivered.
        smoothScroll = true
    }
}
