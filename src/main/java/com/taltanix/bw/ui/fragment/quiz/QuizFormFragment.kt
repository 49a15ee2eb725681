/*
 * A quiz sign-up screen: the quiz id comes from the arguments, the quiz header is loaded by that
 * id, and a name, last name, phone and age-checkbox form is collected and posted as a
 * registration. Four validators each write one slot of a shared boolean array and then call
 * updateUI, which tints the register row; a click sends the form only when every slot is true. The
 * observers on the two view models drive the rest: success saves the post and response in the
 * background and opens the question screen with the same id, and failure restores the title and
 * shows a toast. initArguments must run before initViewModels, because the load uses quizId.
 */
package com.taltanix.bw.ui.fragment.quiz

import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.api.ApiCalls
import app.ui.binding2.LoadingRowBinding
import app.ui.binding2.PlayerControlsBinding
import app.net.TaggedHolder
import com.github.ybq.android.spinkit.SpinKitView
import com.taltanix.bw.R
import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.data.enums.MenuStateEnum
import com.taltanix.bw.data.models.predictor.UserRegisterPost
import com.taltanix.bw.data.models.predictor.UserRegisterResponse
import com.taltanix.bw.data.models.quiz.QuizIdResponse
import com.taltanix.bw.ui.fragment.base.ExtendedCoreFragment as BaseComponentFragment
import com.mivenix.favourites.data.enums.Screen
import app.checkbox.CheckBoxAgeComponent
import app.ui2.ViewHelpers
import headers.ChildTrendsBinding
import app.ui.ImageLoader
import java.util.Locale
import app.core.MatchNavigator
import app.features.registerUser
import app.ui.binding.TaggedBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.features.SaveRegisterPostContinuation
import app.features.SaveRegisterResponseContinuation
import app.features.UserRegisterPostListener
import app.input.PhoneFieldValidator
import app.input.TextFieldValidator
import app.input.ValidityListener
import app.logging.recordException
import app.viewmodel.FourLiveDataViewModel
import app.viewmodel.QuizViewModel
import app.views.ItemBetCardBinding as FavouriteSportBinding

/**
 * The base fragment is parameterised with LoadingRowBinding, and onCreateView builds that binding
 * by hand.
 */
class QuizFormFragment : BaseComponentFragment<LoadingRowBinding>() {

    /**
     * Read from the "ARG_ID" argument, used for the header load and the registration, and passed
     * on unchanged to the questions screen.
     */
    private var quizId: String? = null
    private var quizTermsAndConditionsUrl: String? = null
    /**
     * Holds the last submitted post so that onUserRegistered can attach the server hash to it
     * before saving.
     */
    private var userRegisterPost: UserRegisterPost? = null

    private var quizViewModel: QuizViewModel? = null
    private var userViewModel: FourLiveDataViewModel? = null

    override fun getScreen(): Screen {
        return Screen.QUIZ_FORM
    }

    override fun initArguments() {
        super.initArguments()
        quizId = requireArguments().getString("ARG_ID")
    }

    override fun initViewModels() {
        super.initViewModels()

        quizViewModel = ViewModelProvider(this)[QuizViewModel::class.java]
        userViewModel = ViewModelProvider(this)[FourLiveDataViewModel::class.java]

        // quizId may be null when the argument is absent, and it is passed through as is.
        quizViewModel?.loadQuizById(quizId)
    }

    /**
     * Inflates without attaching to the container, then resolves each child, so a layout that
     * lacks any listed id fails here rather than later through a null binding field.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_quiz_form, container, false)

        // every child view is required; the first missing one aborts with its resource name
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val title = findRequired<TextView>(R.id.title)
        val row = findRequired<LinearLayout>(R.id.row)
        val spinner = findRequired<SpinKitView>(R.id.spinner)
        val checkbox = findRequired<CheckBox>(R.id.checkbox)
        val itemState = ChildTrendsBinding.bind(findRequired<View>(R.id.itemState))
        val controller = PlayerControlsBinding.bind(findRequired<View>(R.id.controller))
        val primaryAction = FavouriteSportBinding.bind(findRequired<View>(R.id.primaryAction))
        val secondaryAction = FavouriteSportBinding.bind(findRequired<View>(R.id.secondaryAction))
        val notifier = FavouriteSportBinding.bind(findRequired<View>(R.id.notifier))
        // present in the layout but not kept by the binding
        findRequired<TextView>(R.id.form_heading)
        val footer = findRequired<TextView>(R.id.footer)
        findRequired<TextView>(R.id.form_subheading)

        // The cast needs the inflated root to be a LinearLayout; any other root throws
        // ClassCastException.
        val root = view as LinearLayout
        binding = LoadingRowBinding(root, title, row, spinner, checkbox, itemState, controller, primaryAction,
            secondaryAction, notifier, footer)
        return root
    }

    override fun initViews() {
        initActiveFragment(ActiveFragmentEnum.QUIZZES)
        initToolbar(binding?.controller, MenuStateEnum.NONE)
        showAdsBanner(false)

        // init edittext hints
        binding?.primaryAction?.inner?.hint = getString(R.string.test_name_hint)
        binding?.secondaryAction?.inner?.hint = getString(R.string.test_last_name_hint)

        // Validity slots are fixed: 0 first name, 1 last name, 2 phone, 3 checkbox; each callback
        // writes its slot and then re-tints the row.
        fieldFirstNameComponent = TextFieldValidator(requireContext(), binding?.primaryAction, object : ValidityListener {
            override fun setValid(valid: Boolean) {
                validations[0] = valid
                updateUI()
            }
        })
        fieldLastNameComponent = TextFieldValidator(requireContext(), binding?.secondaryAction, object : ValidityListener {
            override fun setValid(valid: Boolean) {
                validations[1] = valid
                updateUI()
            }
        })
        fieldPhoneNumberOneComponent = PhoneFieldValidator(requireContext(), binding?.notifier, null, object : ValidityListener {
            override fun setValid(valid: Boolean) {
                // An invalid phone unchecks the age box, so a form with a bad number can never
                // keep slot 3 true on its own.
                if (!valid)
                    checkBoxComponent?.checkBox?.isChecked = false

                validations[2] = valid
                updateUI()
            }
        })
        checkBoxComponent = CheckBoxAgeComponent(requireContext(), binding?.checkbox, object : ValidityListener {
            override fun setValid(valid: Boolean) {
                validations[3] = valid
                // Each checkbox report also calls the phone field's onFocusChanged with false, so
                // the phone callback can run again and may clear the box itself.
                fieldPhoneNumberOneComponent?.onFocusChanged(false)
                updateUI()
            }
        })
        binding?.spinnerRow?.setOnClickListener { onRegisterClicked(it) }

        // The validators are built first, so text restored by initSavedValues reaches fields that
        // already have their validators attached, and the final updateUI paints the starting
        // colour.
        initCheckBox()
        initSavedValues()
        updateUI()
    }

    override fun subscribeViewModels() {
        // The !! means a null quiz value throws here rather than in setHeader.
        quizViewModel?.quizLiveData?.observe(viewLifecycleOwner) { response -> onQuizLoaded(response!!) }
        quizViewModel?.stateLiveData?.observe(viewLifecycleOwner) { text -> showErrorToast(text) }
        // These two observers are the only callers of onUserRegistered and onRegisterFailed, so
        // they are the only paths that clear isWorking.
        userViewModel?.loadingState?.observe(viewLifecycleOwner) { response -> onUserRegistered(response) }
        userViewModel?.errorState?.observe(viewLifecycleOwner) { text -> onRegisterFailed(text) }
    }

    private var fieldFirstNameComponent: TextFieldValidator? = null
    private var fieldLastNameComponent: TextFieldValidator? = null
    private var fieldPhoneNumberOneComponent: PhoneFieldValidator? = null
    private var checkBoxComponent: CheckBoxAgeComponent? = null

    /**
     * All four slots start false, so the row starts in the invalid colour and clicks do nothing
     * until every field has reported valid.
     */
    private val validations = booleanArrayOf(false, false, false, false)
    /**
     * Set by register and cleared only by the success or failure callback, so repeated taps while
     * a request is pending are ignored.
     */
    private var isWorking = false

    /**
     * Builds the footer text with two coloured links, found by searching the full checkbox string
     * for each link phrase.
     */
    private fun initCheckBox() {
        val color = ContextCompat.getColor(requireContext(), R.color.color_cbox)
        val text = getString(R.string.quiz_checkbox_full)

        val span = SpannableString(text)
        val iTerms: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The URL is read when the link is clicked, not when the span is built, so a later
                // value of the field is the one sent.
                val url = quizTermsAndConditionsUrl
                val bundle = Bundle()
                bundle.putString("ARG_URL", url)
                MatchNavigator.navigate(R.id.webViewFragment, bundle, null)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = color
            }
        }
        val iPrivacy: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val url = requireContext().getString(R.string.privacy_policy_url)
                val bundle = Bundle()
                bundle.putString("ARG_URL", url)
                MatchNavigator.navigate(R.id.privacyFragment, bundle, null)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = color
            }
        }

        try {
            val terms = getString(R.string.quiz_checkbox_term_and_conditions)
            // If the phrase is not in the full text, indexOf returns -1 and setSpan throws; the
            // catch records an exception that names the locale language, and the footer keeps the
            // plain text for this link.
            val startTerms = text.indexOf(terms, ignoreCase = false)
            span.setSpan(iTerms, startTerms, startTerms + getString(R.string.quiz_checkbox_term_and_conditions).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
            val ex = Exception("Wrong string for quiz_checkbox_term_and_conditions ${Locale.getDefault().language}")
            recordException(ex)
        }

        try {
            val privacy = getString(R.string.quiz_checkbox_privacy_policy)
            val startPrivacy = text.indexOf(privacy, ignoreCase = false)
            span.setSpan(iPrivacy, startPrivacy, startPrivacy + getString(R.string.quiz_checkbox_privacy_policy).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
            val ex = Exception("Wrong string for quiz_checkbox_privacy_policy ${Locale.getDefault().language}")
            recordException(ex)
        }

        binding?.footer?.text = span
        // LinkMovementMethod is what lets the ClickableSpans receive taps; without it the links
        // would only be coloured.
        binding?.footer?.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun initSavedValues() {
        val listener = object : UserRegisterPostListener {
            override fun loaded(user: UserRegisterPost?) {
                if (user != null) {
                    binding?.primaryAction?.inner?.setText(user.firstName)
                    binding?.secondaryAction?.inner?.setText(user.lastName)
                    binding?.notifier?.inner?.setText(user.phone)
                }
            }
        }
        // The listener fills the three fields only for a non-null user; with null nothing is
        // changed and the fields stay empty.
        GlobalScope.launch(Dispatchers.IO) { registerUser(listener) }
    }

    private fun onRegisterClicked(view: View) {
        // Stops at the first false slot, e.g. [true, true, true, false] returns at index 3 and
        // nothing is sent.
        for (valid in validations) {
            if (!valid) return
        }
        register()
    }

    /**
     * Reads the current input, swaps the title for the spinner, keeps the post for later and hands
     * it to ApiCalls together with the user view model.
     */
    fun register() {
        if (isWorking) return
        isWorking = true
        val firstName = fieldFirstNameComponent?.readInput()
        val lastName = fieldLastNameComponent?.readInput()
        val phone = fieldPhoneNumberOneComponent?.phoneNumber
        val language = UserRegisterPost.language
        val device = UserRegisterPost.deviceId
        // The title stays hidden and the spinner shown until onRegisterFailed reverses this; on
        // success the screen navigates away instead.
        binding?.title?.visibility = View.GONE
        binding?.spinner?.visibility = View.VISIBLE
        // "Quiz" is passed as the last constructor value, next to the quiz id.
        val user = UserRegisterPost(firstName, lastName, phone, language, device, quizId, "Quiz")
        userRegisterPost = user
        userViewModel?.let { ApiCalls.registerUser(TaggedHolder(27, it), TaggedBinding(24, it), "2", user) }
    }

    private fun onUserRegistered(response: UserRegisterResponse) {
        isWorking = false
        // The hash is copied into the kept post before it is saved, so the stored post carries the
        // server hash.
        userRegisterPost?.hash = response.hash
        // The two saves run as separate IO coroutines with no order between them, and navigation
        // does not wait for either to finish.
        GlobalScope.launch(Dispatchers.IO, block = SaveRegisterPostContinuation(userRegisterPost, null) as suspend CoroutineScope.() -> Unit)
        GlobalScope.launch(Dispatchers.IO, block = SaveRegisterResponseContinuation(response, null) as suspend CoroutineScope.() -> Unit)

        val id = quizId
        val bundle = Bundle()
        bundle.putString("ARG_ID", id)
        MatchNavigator.navigate(R.id.quizQuestionsFragment, bundle, MatchNavigator.alternateNavOptions)
    }

    /**
     * The text from errorState is ignored; the toast always shows the same form error string.
     */
    private fun onRegisterFailed(text: String?) {
        isWorking = false
        binding?.title?.visibility = View.VISIBLE
        binding?.spinner?.visibility = View.GONE
        Toast.makeText(requireContext(), getString(R.string.error_form), Toast.LENGTH_SHORT).show()
    }

    private fun showErrorToast(text: String?) {
        Toast.makeText(requireContext(), getString(R.string.error_form), Toast.LENGTH_SHORT).show()
    }

    private fun onQuizLoaded(response: QuizIdResponse) {
        setHeader(response)
    }

    /**
     * Returns early when the binding or the row is missing, e.g. after the view is gone, so late
     * validator callbacks are harmless.
     */
    private fun updateUI() {
        val row = binding?.spinnerRow ?: return

        // Only all four slots true choose the valid colour, e.g. [true, true, false, true] gives
        // the invalid colour.
        val color = if (validations.all { it == true }) {
            validButtonColor
        } else {
            invalidButtonColor
        }
        val backgroundColor = ContextCompat.getColor(row.context, color)
        // From API 29 the tint goes through ViewHelpers.setBlendColorFilter; older releases use
        // the PorterDuff SRC_ATOP filter below, and both tint the row's existing background
        // drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ViewHelpers.setBlendColorFilter(row.background, backgroundColor)
            return
        }
        row.background.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP)
    }

    private fun setHeader(response: QuizIdResponse) {
        binding?.itemState?.title?.text = response.data.title
        binding?.itemState?.description?.let {
            val description = response.data.description
            // The description is parsed as HTML in legacy mode, and a null description clears any
            // earlier text instead of leaving it.
            if (description != null) {
                it.text = Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY)
            } else {
                it.text = null
            }
        }
        binding?.itemState?.adText?.text = response.data.getAdWithoutTags()
        // The ad container is shown only when hasAds is true and hidden otherwise, while the ad
        // text is set in both cases.
        binding?.itemState?.adsContainer?.let {
            if (response.data.hasAds()) {
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }

        ImageLoader.loadImage(binding?.itemState?.coverImage, response.data.images?.cover)
    }

    companion object {
        /** The register row sends the form once every field is valid. */
        @JvmStatic
        fun onRegisterClicked(fragment: QuizFormFragment?, view: android.view.View) {
            // A null fragment throws NullPointerException; otherwise the call goes through the
            // same validity gate as a tap on the row.
            fragment!!.onRegisterClicked(view)
        }
    }
}
