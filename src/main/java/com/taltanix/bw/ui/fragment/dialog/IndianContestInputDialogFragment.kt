/*
 * Collects a first name, a surname and a ten-digit Indian phone number for a contest entry, then
 * registers them through ApiCalls. Three text watchers keep one validity flag per field, and each
 * change recolours the submit button through checkIfContinue. Submit builds a UserRegisterPost.
 * The outcome comes back through the activity-scoped RegisterViewModel's registerSuccess LiveData
 * to onViewModelResult. A success sets startNextDialog and dismisses, so onDestroy navigates to
 * the next contest screen; a failure allows submitting again.
 */
package com.taltanix.bw.ui.fragment.dialog

import androidx.core.content.ContextCompat
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.lifecycle.ViewModelProvider

import app.api.ApiCalls
import bindings.IndianContestInputBinding
import app.core.MarketingListener
import app.core.MatchNavigator
import app.net.TaggedHolder
import app.notification.AnalyticsWrapper
import app.notification.AppPreferences
import app.ui2.ViewHelpers
import app.viewmodel.RegisterCallback
import app.viewmodel.RegisterViewModel

import com.taltanix.bw.R
import com.taltanix.bw.data.models.predictor.UserRegisterPost
import com.taltanix.bw.ui.fragment.base.BaseDialogFragment
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.mivenix.favourites.data.enums.Screen

class IndianContestInputDialogFragment : BaseDialogFragment() {

    private var binding: IndianContestInputBinding? = null
    private var viewModel: RegisterViewModel? = null
    /**
     * Names must be longer than this, so at least three characters: "Al" fails and "Ali" passes.
     */
    private val minLength = 2
    private var isFirstNameOk = false
    private var isSurnameOk = false
    private var isPhoneNumberOk = false
    /**
     * Cleared on submit and set again only by a failed result, so repeated taps send at most one
     * request at a time.
     */
    private var isNetworkCallAllowed = true
    /**
     * Set only by a successful registration and read in onDestroy to decide whether to open the
     * next contest screen.
     */
    private var startNextDialog = false

    /**
     * Kept in a field so formatPhoneNumber can detach and reattach this exact instance around its
     * own setText.
     */
    private var phoneNumberChangeListener = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            formatPhoneNumber()
        }
    }

    override fun getScreen(): Screen
        = Screen.CONTEST_INDIA_DIALOG

    override fun isFullScreenDialog(): Boolean
        = false

    override fun isCancelable(): Boolean {
        return true
    }

    override fun isFullWidthDialog(): Boolean
        = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsWrapper.trackValueEvent("india_contest", "screen_1_input")
        // Scoped to the activity rather than the fragment, so the view model passed to
        // RegisterCallback on submit is the same instance observed in subscribeViewModels.
        viewModel = ViewModelProvider(requireActivity())[RegisterViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.indian_contest_input, container, false)
        binding = IndianContestInputBinding.bind(view)
        return view
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
        // Navigation runs after the dialog has been torn down, so the next screen opens only once
        // this one is gone.
        if (startNextDialog) {
            MatchNavigator.navigate(R.id.action_global_contestIndiaFragment, null, null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCancelable(false)
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun initViews() {

        val IC_texxxt =
            "Enter your details below and WhatsApp number for a chance to win ₹1 Lakh in Amazon vouchers in the draw "
        val tAndc = "(T&C's apply)"
        val sb = SpannableStringBuilder().append(IC_texxxt)
        val color = ContextCompat.getColor(requireContext(), R.color.yellow2)
        val foregroundColor = ForegroundColorSpan(color)
        // Marks where the intro text ends, so the span from here to the new end colours only
        // "(T&C's apply)" in yellow2.
        var spanRange = sb.length
        sb.append(tAndc)
        sb.setSpan(foregroundColor, spanRange, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding?.indianContestText?.text = sb

        binding?.userFirstnameInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Reads the field's current text rather than s; the flag is recomputed on every
                // edit before checkIfContinue recolours the button.
                isFirstNameOk = if (binding!!.userFirstnameInput.text.length > minLength) {
                    binding?.userFirstnameOk?.visibility = View.VISIBLE
                    true
                } else {
                    binding?.userFirstnameOk?.visibility = View.GONE
                    false
                }
                checkIfContinue()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding?.userSurnameInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                isSurnameOk = if (binding!!.userSurnameInput.text.length > minLength) {
                    binding?.userSurnameOk?.visibility = View.VISIBLE

                    true
                } else {
                    binding?.userSurnameOk?.visibility = View.GONE

                    false
                }
                checkIfContinue()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Registered before the validation watcher, so formatting runs first on each change.
        binding?.userPhoneInput?.addTextChangedListener(phoneNumberChangeListener)

        binding?.userPhoneInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                // Example: typing "9876543210" is formatted to "9876 543210", which has length 11
                // and no prefix, so it passes; text starting with "+91" or "0091", or containing
                // "+", fails.
                val text = binding!!.userPhoneInput.text
                // Ten digits plus the inserted space, entered without a country prefix
                isPhoneNumberOk = if (text.length == 11 && !text.startsWith("+91") && !text.startsWith(
                        "0091"
                    ) && !text.contains("+")
                ) {
                    binding?.notEnoughDigits?.visibility = View.VISIBLE
                    true
                } else {
                    binding?.notEnoughDigits?.visibility = View.GONE
                    false
                }
                checkIfContinue()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Both buttons share one listener class, and the integer picks whether it routes to the
        // cancel or the submit companion function.
        binding?.indianContestClose?.setOnClickListener(IndianContestInputClickListener(this, 0))

        binding?.indianContestSubmit?.setOnClickListener(IndianContestInputClickListener(this, 1))
    }

    override fun subscribeViewModels() {
        // Observed with viewLifecycleOwner so results stop arriving once the dialog's view is
        // destroyed.
        viewModel?.registerSuccess?.observe(
            viewLifecycleOwner
        ) { onViewModelResult(it) }
    }

    /**
     * Spaces are stripped and the country code is prepended, so "9876 543210" is sent as
     * "+919876543210".
     */
    private fun getRegisterContestPost(): UserRegisterPost {
        return UserRegisterPost(
            binding?.userFirstnameInput?.text.toString(),
            binding?.userSurnameInput?.text.toString(),
            "+91" + binding?.userPhoneInput?.text.toString()
                .replace(" ", "", false),
            UserRegisterPost.language,
            UserRegisterPost.deviceId,
            "1",
            "IC"
        )
    }

    /**
     * Tints the submit button background green when all three flags hold and grey otherwise;
     * onSubmitClick still checks isValid itself.
     */
    private fun checkIfContinue() {
        if (isValid()) {
            if (binding != null) {
                val greenColour = ContextCompat.getColor(binding!!.indianContestSubmit.context, R.color.green3)

                // On API 29 and above the tint goes through ViewHelpers.setBlendColorFilter; older
                // versions use the PorterDuff SRC_ATOP overload.
                if (Build.VERSION.SDK_INT >= 29) {
                    ViewHelpers.setBlendColorFilter(
                        binding!!.indianContestSubmit.background,
                        greenColour
                    )
                } else {
                    binding!!.indianContestSubmit
                        .background.setColorFilter(greenColour, PorterDuff.Mode.SRC_ATOP)
                }
            }
        } else {
            if (binding != null) {
                val greyColour = ContextCompat.getColor(binding!!.indianContestSubmit.context, R.color.grey4)
                if (Build.VERSION.SDK_INT >= 29) {
                    ViewHelpers.setBlendColorFilter(
                        binding!!.indianContestSubmit.background,
                        greyColour
                    )
                } else {
                    binding!!.indianContestSubmit
                        .background.setColorFilter(greyColour, PorterDuff.Mode.SRC_ATOP)
                }
            }
        }
    }

    // Inserts a space after the fourth character unless the number already contains one
    private fun formatPhoneNumber() {

        // Detached first because setText below would otherwise call back into this method and
        // recurse.
        binding?.userPhoneInput?.removeTextChangedListener(phoneNumberChangeListener)

        val phoneNr = binding?.userPhoneInput?.text
        val result = java.lang.StringBuilder()
        if (phoneNr != null) {
            for (i in phoneNr.indices) {
                // Example: "98765" becomes "9876 5"; once a space exists no further one is added,
                // so later calls leave the text unchanged.
                if (i == 4 && !phoneNr.contains(" ")) {
                    result.append(" ")
                }
                result.append(phoneNr[i])
            }
            binding?.userPhoneInput?.setText(result.toString())
            // After the text is replaced, the cursor is moved to the end so typing continues after
            // the last digit.
            binding?.userPhoneInput?.setSelection(binding!!.userPhoneInput.length())
        }
        binding?.userPhoneInput?.addTextChangedListener(phoneNumberChangeListener)
    }

    private fun isValid(): Boolean {
        return isFirstNameOk && isSurnameOk && isPhoneNumberOk
    }

    private fun onCancelClick(v: View?) {
        AnalyticsWrapper.trackValueEvent("india_contest", "screen_1_cancel")
        // Stores the cancellation under CONTEST_INDIA_CANCEL before closing the dialog.
        AppPreferences.putBoolean("CONTEST_INDIA_CANCEL", true)
        dismiss()
    }

    private fun onSubmitClick(v: View?) {
        if (isValid() && isNetworkCallAllowed) {
            isNetworkCallAllowed = false
            AnalyticsWrapper.trackValueEvent("india_contest", "screen_1_submit")
            val phoneNumber = binding!!.userPhoneInput.text.toString()
            // The marketing SDK receives the phone number only the first time, guarded by this
            // stored flag; it gets the field text as typed, with its space and without "+91".
            if (!AppPreferences.getBoolean("IS_SALES_FORCE_DEFAULT_PHONE_NUMBER_SET")) {
                SFMCSdk.requestSdk(
                    MarketingListener(phoneNumber)
                )
                AppPreferences.putBoolean(
                    "IS_SALES_FORCE_DEFAULT_PHONE_NUMBER_SET",
                    true
                )
            }
            if (viewModel != null) {
                val postRegister = getRegisterContestPost()
                // The request result reaches the view model through RegisterCallback and comes
                // back here via registerSuccess.
                ApiCalls.registerUser(
                    RegisterCallback(viewModel!!), TaggedHolder(
                        17,
                        viewModel!!
                    ), "1", postRegister
                )
            }
        }
    }

    private fun onViewModelResult(resultOk: Boolean) {
        // Success shows the correct-input background, then sets startNextDialog before dismissing
        // so onDestroy navigates onward.
        if (resultOk) {
            AnalyticsWrapper.trackValueEvent("india_contest", "screen_1_valid")
            if (binding != null) binding!!.indianContestPhoneBackground.background =
                ContextCompat.getDrawable(binding!!.indianContestPhoneBackground.context, R.drawable.text_input_correct_email_bg)
            startNextDialog = true
            dismiss()
        } else {
            if (binding != null) binding!!.indianContestPhoneBackground.background =
                ContextCompat.getDrawable(binding!!.indianContestPhoneBackground.context, R.drawable.text_input_incorrect_email_bg)
            AnalyticsWrapper.trackValueEvent("india_contest", "screen_1_invalid")
            // Failure shows the incorrect-input background and allows submitting again, so the
            // user can correct the number and retry.
            isNetworkCallAllowed = true
        }
    }

    companion object {
        /** The clicks IndianContestInputClickListener forwards (0 cancel, otherwise submit). */
        @JvmStatic
        fun onCancelClick(fragment: IndianContestInputDialogFragment, v: View?) = fragment.onCancelClick(v)

        @JvmStatic
        fun onSubmitClick(fragment: IndianContestInputDialogFragment, v: View?) = fragment.onSubmitClick(v)

        /** The registration result as MainFragmentCallback (kind 15) hands it on. */
        @JvmStatic
        fun onViewModelResult(fragment: IndianContestInputDialogFragment, resultOk: Boolean): Any {
            fragment.onViewModelResult(resultOk)
            // Returns Unit typed as Any to suit callers that expect a value.
            return Unit
        }
    }
}
