/*
 * Collects a first name, last name, phone number and an age-checkbox confirmation, and submits
 * them as a registration request through ApiCalls. Each field's validator reports through a
 * ValidityListener into a shared four-slot validations array. The listener then calls updateUI to
 * recolour the submit button. A submit click only calls register when every slot is true. register
 * shows progress, stores the post and lets the API callbacks post into the view model's LiveData.
 * The observers in subscribeViewModels then either save the result and navigate on, or restore the
 * button and show a toast.
 */
package com.taltanix.bw.ui.fragment.predictor

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.api.ApiCalls
import app.checkbox.CheckBoxAgeComponent
import app.core.MatchNavigator
import app.features.saveRegisterPost
import app.features.saveRegisterResponse
import app.views.ItemBetCardBinding as TextInputFieldBinding
import app.input.PhoneFieldValidator
import app.input.TextFieldValidator
import app.input.ValidityListener
import app.ui.util.ViewUtils.openUrl
import app.logging.recordException
import app.notification.AnalyticsWrapper
import app.notification.AnalyticsWrapper as FeatureTracker
import app.settings.config
import app.ui.binding2.PlayerControlsBinding
import app.ui.binding2.PredictorFormBinding
import app.viewmodel.FourLiveDataViewModel
import com.github.ybq.android.spinkit.SpinKitView
import app.views.ItemBetCardBinding
import com.taltanix.bw.R
import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.data.enums.MenuStateEnum
import com.taltanix.bw.data.models.predictor.UserRegisterPost
import com.taltanix.bw.data.models.predictor.UserRegisterResponse
import com.taltanix.bw.ui.fragment.base.ExtendedCoreFragment as BaseComponentFragment
import com.mivenix.favourites.data.enums.Event
import com.mivenix.favourites.data.enums.Screen
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The binding is built by hand in onCreateView, and the validators, spans and click listeners are
 * wired to it in initViews.
 */
class PredictorFormFragment : BaseComponentFragment<PredictorFormBinding>() {

    /**
     * Read once from config when the fragment is constructed; passed to the phone validator so it
     * can judge numbers for that country.
     */
    private val countryCode = config().countryCode
    private val contestId = config().contestId

    /**
     * Guards register against overlapping requests; set when a request starts and cleared by
     * either the success or the error observer.
     */
    private var isWorking = false

    private var userViewModel: FourLiveDataViewModel? = null

    /**
     * Kept so the success observer can attach the returned hash to the same post that was sent and
     * then persist it.
     */
    private var userRegisterPost: UserRegisterPost? = null

    private var fieldFirstNameComponent: TextFieldValidator? = null
    private var fieldLastNameComponent: TextFieldValidator? = null
    private var fieldPhoneNumberOneComponent: PhoneFieldValidator? = null
    private var checkBoxComponent: CheckBoxAgeComponent? = null

    /**
     * Slots in order: first name, last name, phone number, checkbox. Each listener writes only its
     * own slot, and all four must be true before the form can be submitted.
     */
    private val validations = booleanArrayOf(false, false, false, false)

    /**
     * Screen
     */
    override fun getScreen(): Screen = Screen.PREDICTOR_FORM

    /**
     * Init view models
     */
    override fun initViewModels() {
        super.initViewModels()
        // Scoped to this fragment, so the LiveData observed in subscribeViewModels is the same
        // instance that register's API callbacks post to.
        userViewModel = ViewModelProvider(this)[FourLiveDataViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val countryCode = config().countryCode
        // A null country code is sent as the literal string "null", so the property is always set.
        FeatureTracker.setUserProperty("DRAWER_BETWAY_PREDICTOR", countryCode ?: "null")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without attaching; the root must be a LinearLayout, because of
        // the cast before the binding is built.
        val view = inflater.inflate(2131558708, container, false)

        // bind the form views, keeping the id of the first one missing
        var id = 2131362064
        // Each lookup nests inside the previous success, and id is updated before each lookup.
        // When any view is missing, id still holds the id of the lookup that failed, and control
        // drops to the throw below.
        val signUpButton = ViewBindings.findChildViewById<LinearLayout>(view, id)
        if (signUpButton != null) {
            id = 2131362066
            val submitText = ViewBindings.findChildViewById<TextView>(view, id)
            if (submitText != null) {
                id = 2131362067
                val submitButton = ViewBindings.findChildViewById<LinearLayout>(view, id)
                if (submitButton != null) {
                    id = 2131362072
                    val progress = ViewBindings.findChildViewById<SpinKitView>(view, id)
                    if (progress != null) {
                        id = 2131362114
                        val checkBox = ViewBindings.findChildViewById<CheckBox>(view, id)
                        if (checkBox != null) {
                            id = 2131362200
                            val toolbarView = ViewBindings.findChildViewById<View>(view, id)
                            if (toolbarView != null) {
                                val toolbar = PlayerControlsBinding.bind(toolbarView)
                                id = 2131362208
                                val firstNameView = ViewBindings.findChildViewById<View>(view, id)
                                if (firstNameView != null) {
                                    val firstName = TextInputFieldBinding.bind(firstNameView)
                                    id = 2131362210
                                    val lastNameView = ViewBindings.findChildViewById<View>(view, id)
                                    if (lastNameView != null) {
                                        val lastName = TextInputFieldBinding.bind(lastNameView)
                                        id = 2131362216
                                        val phoneNumberView = ViewBindings.findChildViewById<View>(view, id)
                                        if (phoneNumberView != null) {
                                            val phoneNumber = ItemBetCardBinding.bind(phoneNumberView)
                                            id = 2131363136
                                            val highlightText = ViewBindings.findChildViewById<TextView>(view, id)
                                            if (highlightText != null) {
                                                id = 2131363144
                                                val checkBoxText = ViewBindings.findChildViewById<TextView>(view, id)
                                                if (checkBoxText != null) {
                                                    // Every required child was found, so the binding can
                                                    // be built from all twelve views and the root
                                                    // returned.
                                                    val root = view as LinearLayout
                                                    binding = PredictorFormBinding(
                                                        root,
                                                        signUpButton,
                                                        submitText,
                                                        submitButton,
                                                        progress,
                                                        checkBox,
                                                        toolbar,
                                                        firstName,
                                                        lastName,
                                                        phoneNumber,
                                                        highlightText,
                                                        checkBoxText
                                                    )
                                                    return root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the id of the first missing view into its resource name, so the crash message says
        // which view the layout lacks.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Called after the binding exists. Validators are built here, before the closing updateUI
     * call, so the submit button's first colour reflects the starting all-false validations.
     */
    override fun initViews() {

        // init active fragment as predictor
        initActiveFragment(ActiveFragmentEnum.PREDICTOR)

        // init toolbar with back button
        initToolbar(binding?.i, MenuStateEnum.BACK)

        // hide ads
        showAdsBanner(false)

        // set hints
        binding?.j?.inner?.hint = getString(2131952645)
        binding?.k?.inner?.hint = getString(2131952651)

        // init components
        fieldFirstNameComponent = TextFieldValidator(
            requireContext(),
            binding?.j,
            object : ValidityListener {
                override fun setValid(valid: Boolean) {
                    // Record this field's validity, then recolour the submit button from the whole
                    // array.
                    validations[0] = valid
                    updateUI()
                }
            }
        )

        fieldLastNameComponent = TextFieldValidator(
            requireContext(),
            binding?.k,
            object : ValidityListener {
                override fun setValid(valid: Boolean) {
                    validations[1] = valid
                    updateUI()
                }
            }
        )

        fieldPhoneNumberOneComponent = PhoneFieldValidator(
            requireContext(),
            binding?.l,
            countryCode,
            object : ValidityListener {
                override fun setValid(valid: Boolean) {
                    // An invalid phone number clears the checkbox, so the checkbox has to be
                    // confirmed again once the number is valid.
                    if (!valid) {
                        checkBoxComponent?.checkBox?.isChecked = false
                    }
                    validations[2] = valid
                    updateUI()
                }
            }
        )

        checkBoxComponent = CheckBoxAgeComponent(
            requireContext(),
            binding?.h,
            object : ValidityListener {
                override fun setValid(valid: Boolean) {
                    validations[3] = valid
                    // The phone validator is told it lost focus each time the checkbox validity
                    // changes, before the button is recoloured.
                    fieldPhoneNumberOneComponent?.onFocusChanged(false)
                    updateUI()
                }
            }
        )

        // sign up
        binding?.d?.setOnClickListener {
            // The sign-up URL is read from config at click time, not cached.
            openUrl(requireContext(), config().signUpUrl)
        }

        // form submit
        binding?.f?.setOnClickListener {
            // Clicks with any slot false do nothing; for example [true, true, false, true] is
            // ignored until the phone number becomes valid.
            if (validations.all { it }) {
                register()
            }
        }

        // init highlight
        initHighLight()

        // init checkbox
        initCheckBox()

        // update ui
        updateUI()
    }

    /**
     * Init checkbox
     */
    private fun initCheckBox() {

        // get link color
        val selectedColor = ContextCompat.getColor(requireContext(), 2131100655)

        // terms
        val terms = getString(2131952639)
        // The clickable spans below are attached to this one SpannableString, which is then set on
        // the text view in one step.
        val span: Spannable = SpannableString(terms)

        // click
        val termsClickableSpan = object : ClickableSpan() {
            // Opens the terms screen in-app, passing the configured URL under ARG_URL.
            override fun onClick(widget: View) {
                val url = config().termsAndConditionsUrl
                val bundle = Bundle()
                bundle.putString("ARG_URL", url)
                MatchNavigator.navigate(R.id.termsAndConditionFragment, bundle, null)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Colours the link text with the resolved link colour instead of the default link
                // colour.
                ds.color = selectedColor
            }
        }

        val privacyClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val url = config().privacyPolicyUrl
                val bundle = Bundle()
                bundle.putString("ARG_URL", url)
                MatchNavigator.navigate(R.id.privacyPolicyFragment, bundle, null)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = selectedColor
            }
        }

        // set click to string
        try {
            // The span covers the first occurrence of the terms phrase inside the full sentence.
            // If a translation lacks that phrase, indexOf gives -1 and setSpan throws, which the
            // catch records.
            val start = terms.indexOf(getString(R.string.predictor_checkbox_term_and_conditions))
            val end = start + getString(R.string.predictor_checkbox_term_and_conditions).length
            span.setSpan(termsClickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: java.lang.Exception) {
            val exception =
                java.lang.Exception(
                    "Wrong string for predictor_checkbox_term_and_conditions " + Locale.getDefault().language
                )
            // The recorded message carries the device language, so a failure points to the
            // translation whose strings do not match. The text is still shown, just without this
            // link.
            recordException(exception)
        }

        // set click to string
        try {
            // Handled in its own try, so a missing privacy phrase does not stop the terms link,
            // and the reverse.
            val start = terms.indexOf(getString(R.string.predictor_checkbox_privacy_policy))
            val end = start + getString(R.string.predictor_checkbox_privacy_policy).length
            span.setSpan(privacyClickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: java.lang.Exception) {
            val exception =
                java.lang.Exception(
                    "Wrong string for predictor_checkbox_privacy_policy " + Locale.getDefault().language
                )
            recordException(exception)
        }

        // set text
        binding?.n?.text = span
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        binding?.n?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Init highLight
     */
    private fun initHighLight() {
        try {
            // Bolds the first occurrence of a sub-phrase within the highlight sentence.
            val text = getString(R.string.predictor_form_body_2_highlight)
            val spannable: Spannable = SpannableString(text)
            // If the sub-phrase is absent, the start index is -1, setSpan throws, and the text
            // view is left unchanged.
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                text.indexOf(getString(2131952648)),
                text.indexOf(getString(2131952648)) + getString(
                    2131952648
                ).length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // set spannable to text view
            binding?.m?.text = spannable
        } catch (e: java.lang.Exception) {
            val exception =
                java.lang.Exception(
                    "Wrong string for predictor_form_body_2_highlight " + Locale.getDefault().language
                )
            // Records the mismatch with the device language instead of crashing the screen.
            recordException(exception)
        }
    }

    /**
     * Register
     */
    fun register() {
        // A second submit while a request is in flight is ignored until an observer resets
        // isWorking.
        if (!isWorking) {
            isWorking = true

            // get post data
            val firstName = fieldFirstNameComponent?.readInput()
            // Values come from the validators' current input; the phone number comes from the
            // phone validator's own phoneNumber property.
            val lastName = fieldLastNameComponent?.readInput()
            val phoneNumber = fieldPhoneNumberOneComponent?.phoneNumber
            // Language and device id are read from UserRegisterPost's companion, not from this
            // form.
            val language = UserRegisterPost.language
            val deviceId = UserRegisterPost.deviceId
            val quizId = config().quizId
            val quizName = config().quizName

            // show progress while registering
            binding?.e?.visibility = View.GONE
            // Hides e and shows g until one of the observers swaps them back or navigates away.
            binding?.g?.visibility = View.VISIBLE
            val post =
                UserRegisterPost(
                    firstName,
                    lastName,
                    phoneNumber,
                    language,
                    deviceId,
                    quizId,
                    quizName
                )
            // Stored before the call so the success observer can find it when the response
            // arrives.
            userRegisterPost = post
            // The callbacks use postValue, so they may run on any thread; the observers then
            // handle the result on the main thread.
            userViewModel?.let { viewModel ->
                ApiCalls.registerUser(
                    { viewModel.loadingState?.postValue(it as UserRegisterResponse) },
                    { viewModel.errorState?.postValue(it.message) },
                    contestId,
                    post
                )
            }
        }
    }

    /**
     * Subscribe to viewModels
     */
    override fun subscribeViewModels() {
        // sign up result
        userViewModel?.loadingState?.observe(viewLifecycleOwner) { response ->
            isWorking = false
            // Copies the server hash into the stored post before it is saved, so the persisted
            // post carries it.
            userRegisterPost?.hash = response.hash
            val post = userRegisterPost

            // save user register post to preferences
            GlobalScope.launch(Dispatchers.IO) {
                // The post and the response are saved in separate background coroutines, so
                // neither save waits for the other, and navigation does not wait for either.
                saveRegisterPost(post)
            }

            // save user to preferences
            GlobalScope.launch(Dispatchers.IO) {
                saveRegisterResponse(response)
            }
            AnalyticsWrapper.trackEventWithValue(Event.BUTTON, "drawer_features_score_predict")
            // Navigates on to the predictor screen with the default nav options once the success
            // event is tracked.
            MatchNavigator.navigate(R.id.predictorFragment, null, MatchNavigator.defaultNavOptions)
        }

        // sign up error
        userViewModel?.errorState?.observe(viewLifecycleOwner) {
            // Clearing the flag and restoring the visibility that register swapped lets the user
            // submit again.
            isWorking = false
            binding?.e?.visibility = View.VISIBLE
            binding?.g?.visibility = View.GONE
            // Shows a fixed message; the error text posted by the API callback is not displayed.
            Toast.makeText(requireContext(), getString(2131952085), Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Update ui
     */
    private fun updateUI() {
        // Called after each validity change and once at the end of initViews; it only changes the
        // button's tint, while the click handler checks validity on its own.
        binding?.f?.let { button ->
            val valid = validations.all { it }
            // The button uses one colour when all four slots are true and another otherwise.
            val color = if (valid) validButtonColor else invalidButtonColor

            // set color to button
            val resolvedColor = ContextCompat.getColor(button.context, color)
            // API 29 and newer take a BlendModeColorFilter; older versions use the PorterDuff
            // overload. Both apply SRC_ATOP, tinting the background's drawn pixels.
            if (Build.VERSION.SDK_INT >= 29) {
                button.background.colorFilter = BlendModeColorFilter(resolvedColor, BlendMode.SRC_ATOP)
            } else {
                button.background.setColorFilter(
                    resolvedColor,
                    PorterDuff.Mode.SRC_ATOP
                )
            }
        }
    }
}
