/*
 * Shows one quiz loaded by id: the view model is created with the id taken from the arguments, and
 * its live data passes the response into the header and the question list. The adapter gets the
 * full question list but shows only the first question. It then reports back through onQuizChange
 * and onQuizFinish. A per-question countdown bar and an elapsed-time counter work from shared
 * fields, and both stop updating once quizNotFinished turns false.
 */
package com.taltanix.bw.ui.fragment.quiz

import app.matches.adapters.QuestionsAdapter
import app.matches.adapters.QuizListener
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.taltanix.bw.R
import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.data.enums.MenuStateEnum
import com.taltanix.bw.data.models.quiz.QuizIdResponse
import com.taltanix.bw.ui.fragment.base.ExtendedCoreFragment as BaseComponentFragment
import com.mivenix.favourites.data.enums.Screen
import app.ui.binding2.PlayerControlsBinding
import app.ui.binding2.RecyclerBinding
import headers.ChildTrendsBinding
import app.ui.ImageLoader
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.viewmodel.QuizViewModel

class QuizIdFragment : BaseComponentFragment<RecyclerBinding>(), QuizListener {

    /**
     * Tick interval in milliseconds, also used as the divisor that scales the progress bar, so a
     * 30000 ms counter gives a bar maximum of 3000.
     */
    private val counterStep: Long = 10L
    private var counterTime: Long = 0
    private var countDownTimer: CountDownTimer? = null
    private var quizId: String? = null
    private var quizCount: Int = 0
    private var quizViewModel: QuizViewModel? = null
    private var isCounter: Boolean = false
    private val quizAdapter = QuestionsAdapter(this)
    /**
     * Read by both the countdown's onTick and the timer loop; only onQuizFinish changes it, and
     * nothing here sets it back to true.
     */
    private var quizNotFinished: Boolean = true

    fun onQuizResponse(result: QuizIdResponse) {
        setHeader(result)

        // A null question list counts as 0, and this number becomes the denominator shown by
        // onQuizChange.
        quizCount = result.data.questions?.size ?: 0

        val list = result.data.questions
        quizAdapter.questions = list
        // questions keeps the full list; only its first question is shown, as each answer then
        // shows the next one alone. A null list submits null, and an empty list an empty one.
        quizAdapter.submitQuestions(list?.take(1))

        // setHeader may already have started a countdown, but startCountdown cancels it, so only
        // the countdown restarted here keeps running.
        onQuizChange(1)
    }

    fun onQuizError(error: String?) {
        Toast.makeText(requireContext(), getString(R.string.data_error), Toast.LENGTH_SHORT).show()
    }

    private fun setHeader(result: QuizIdResponse) {
        binding?.header?.headerContainer?.visibility = View.VISIBLE

        binding?.header?.title?.text = result.data.title

        // The description is parsed as HTML in legacy mode; a null description leaves the text
        // null.
        binding?.header?.description?.text = result.data.description?.run {
            Html.fromHtml(
                this,
                Html.FROM_HTML_MODE_LEGACY
            )
        } ?: run { null }

        binding?.header?.adText?.text = result.data.getAdWithoutTags()
        binding?.header?.adsContainer?.isVisible = result.data.hasAds()

        binding?.header?.counterContainer?.isVisible = result.data.isCounter()

        binding?.header?.timedContainer?.isVisible = result.data.isTimed()

        ImageLoader.loadImage(binding?.header?.coverImage, result.data.images?.cover)

        // isCounter and counterTime must be set before startCountdown, which checks the first and
        // sizes the bar from the second.
        if (result.data.isCounter()) {
            isCounter = true
            counterTime = result.data.getCounterTime()
            startCountdown()
        }

        if (result.data.isTimed()) {
            startTimer()
        }
    }

    private fun startCountdown() {
        // Cancelling first keeps a single countdown driving the bar, since this runs again for
        // every question change.
        countDownTimer?.cancel()

        if (isCounter) {
            // For example, a counterTime of 30000 with a step of 10 gives a maximum of 3000.
            binding?.header?.progressBar?.max = (counterTime / counterStep).toInt()
            countDownTimer = object : CountDownTimer(counterTime, counterStep) {
                override fun onTick(millisUntilFinished: Long) {
                    if (quizNotFinished) {
                        // The two lines reduce to millisUntilFinished / counterStep, so 20000 ms
                        // remaining shows 2000 of 3000.
                        val timePassed = counterTime - millisUntilFinished
                        val progress = ((counterTime - timePassed) / counterStep).toInt()

                        // Above five seconds the primary bar shows the time left. In the last five
                        // seconds it is zeroed and the time left moves to the secondary bar.
                        if (millisUntilFinished > 5000) {
                            binding?.header?.progressBar?.progress = progress
                        } else {
                            binding?.header?.progressBar?.progress = 0
                            binding?.header?.progressBar?.secondaryProgress = progress
                        }
                    }
                }
                // Only the primary bar is cleared here; the secondary bar keeps the value from the
                // last tick.
                override fun onFinish() {
                    binding?.header?.progressBar?.progress = 0
                }
            }.apply {
                start()
            }
        }
    }

    private fun startTimer() {
        // The coroutine belongs to the view lifecycle, so it is cancelled when the view is
        // destroyed even if the quiz is unfinished.
        viewLifecycleOwner.lifecycleScope.launch {
            var timePassed = 0

            while (quizNotFinished) {
                // Elapsed seconds split into minutes and seconds, so 125 shows as 2 minutes and 5
                // seconds.
                val minutes = timePassed / 60
                val seconds = timePassed % 60

                try {
                    binding?.header?.timerText?.text = getString(R.string.quiz_timer, minutes, seconds)
                } catch (e: Exception) {
                    Log.e("exception", e.message, e)
                }

                // The text is drawn before the first delay, so the timer shows zero at once and
                // then advances once a second until the quiz finishes.
                delay(1000)
                timePassed++
            }
        }
    }

    override fun getScreen(): Screen = Screen.QUIZ_ID

    override fun initArguments() {
        super.initArguments()
        // A missing "ARG_ID" gives null, which is passed to the view model unchanged.
        quizId = requireArguments().getString("ARG_ID")
    }

    override fun initViewModels() {
        super.initViewModels()
        // The view model is scoped to this fragment, and loading starts as soon as it is created.
        quizViewModel = ViewModelProvider(this)[QuizViewModel::class.java]
        quizViewModel?.loadQuizById(quizId)
    }

    override fun subscribeViewModels() {
        // Both observers follow the view lifecycle, so responses arriving after the view is
        // destroyed are not delivered.
        quizViewModel?.quizLiveData?.observe(viewLifecycleOwner) { result ->
            onQuizResponse(result)
        }

        quizViewModel?.stateLiveData?.observe(viewLifecycleOwner) { error ->
            onQuizError(error)
        }
    }

    override fun initViews() {
        initActiveFragment(ActiveFragmentEnum.QUIZZES)
        initToolbar(binding?.listHelper, MenuStateEnum.NONE)
        showAdsBanner(show = false)
        binding?.recycler?.adapter = quizAdapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.item_base_list_ads, container, false)
        // missingId tracks which required view is being looked up, so the exception below names
        // the first one that was not found.
        var missingId = R.id.headerContainer
        val headerContainer = view.findViewById<View>(R.id.headerContainer)
        if (headerContainer != null) {
            val header = ChildTrendsBinding.bind(headerContainer)
            val playerContainer = view.findViewById<View>(R.id.playerContainer)
            if (playerContainer != null) {
                val player = PlayerControlsBinding.bind(playerContainer)
                missingId = R.id.scrollView
                val scrollView = view.findViewById<NestedScrollView?>(R.id.scrollView)
                if (scrollView != null) {
                    missingId = R.id.recycler
                    val recycler = view.findViewById<RecyclerView?>(R.id.recycler)
                    if (recycler != null) {
                        binding = RecyclerBinding(
                            view as LinearLayout,
                            header,
                            player,
                            recycler
                        )

                        return view
                    }
                }
            } else {
                missingId = R.id.playerContainer
            }
        }
        // This is reached only when a required view is absent; the resource name is put into the
        // exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onQuizChange(position: Int) {
        // For example, the third of ten questions shows as 3/10, and each change restarts the
        // countdown.
        binding?.header?.counterText?.text = "$position/$quizCount"
        startCountdown()
    }

    override fun onQuizFinish() {
        quizNotFinished = false
    }

    override fun onDestroyView() {
        // The countdown is cancelled here because its callbacks write to the binding, which goes
        // away with the view.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }
}
