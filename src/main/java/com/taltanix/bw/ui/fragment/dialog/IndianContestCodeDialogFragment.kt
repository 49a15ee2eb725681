/*
 * Collects a verification code typed into six single-character fields, sends it together with the
 * phone and pin code held in the activity-scoped RegisterViewModel, and can request a new code.
 * Text watchers on the fields move focus forward, drop focus after the last digit and restyle the
 * fields and submit button once all six hold text. Focusing the first field clears a full set and
 * pastes a six-digit clipboard value. The view model's registerSuccess decides the outcome:
 * success records completion and dismisses, and onDestroy then navigates to the next dialog;
 * failure marks the fields as invalid.
 */
package com.taltanix.bw.ui.fragment.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.api.ApiCalls
import callback.ApiCallback
import com.taltanix.bw.R
import com.taltanix.bw.data.models.contest.ResendContestPost
import com.taltanix.bw.data.models.predictor.UserValidatePost
import com.taltanix.bw.ui.fragment.base.BaseDialogFragment
import com.mivenix.favourites.data.enums.Screen
import app.ui.binding2.FragmentIndianContestCodeBinding
import app.core.MatchNavigator
import app.notification.AnalyticsWrapper
import app.notification.AppPreferences
import app.viewmodel.RegisterCallback
import app.viewmodel.RegisterViewModel

class IndianContestCodeDialogFragment : BaseDialogFragment() {
    private var binding: FragmentIndianContestCodeBinding? = null
    /**
     * Set only when the registerSuccess observer sees success. onDestroy reads it to decide
     * whether to open the next dialog, so the navigation starts only after this dialog is gone.
     */
    private var startNextDialog = false
    /**
     * Taken from the activity's ViewModelProvider, so registerResponse and registerSuccess are
     * shared with other screens of the same activity rather than owned by this dialog.
     */
    private var viewModel: RegisterViewModel? = null
    /**
     * Body text used by setCodesAsValid; both messages are applied only when all six fields hold
     * text.
     */
    private val bodyValid = "Please enter the code we've sent you via WhatsApp/SMS to continue"
    private val bodyInvalid = "The code is incorrect. Please type it again or request a new code."
    /**
     * Guards resendCode so only one resend request is in flight; it is reset only by the failure
     * callback.
     */
    private var isNetworkCallAllowed = true

    override fun isFullScreenDialog() = false

    override fun isFullWidthDialog() = false

    override fun isCancelable() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AnalyticsWrapper.trackValueEvent("india_contest", "screen_2_code")

        // Scoped to the activity, not the fragment, so the registration data from earlier steps is
        // visible here.
        viewModel = ViewModelProvider(requireActivity())[RegisterViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentIndianContestCodeBinding.inflate(inflater, container, false /*attachToRoot*/)

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stops back presses and outside taps from closing the dialog, so it leaves only through
        // the cancel button or a successful validation.
        dialog?.setCancelable(false)
        // Stretches the window to the full screen width and sizes its height to the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun getScreen(): Screen
        = Screen.CONTEST_INDIA_DIALOG

    /**
     * Watcher order matters: for code6, the move-to-next watcher runs first, then the
     * focus-clearing watcher, then the continue check, because TextWatchers fire in the order they
     * were added.
     */
    override fun initViews() {
        initButtons()
        initAutomaticallyMoveToNextField()
        initAutomaticallyPasteFromClipboard()
        initAutomaticallyRemoveFocus()
        initAutomaticallyCheckIfContinue()
        initResendCode()
    }

    private fun initButtons() {
        binding?.cancelButton?.setOnClickListener {
            AnalyticsWrapper.trackValueEvent("india_contest", "screen_2_cancel")
            AppPreferences.putBoolean("CONTEST_INDIA_CANCEL", true)
            dismiss()
        }

        // Does nothing until every field holds text. The response goes to the view model, and this
        // dialog reacts only through the registerSuccess observer, not here.
        binding?.submitButton?.setOnClickListener {
            if (isValid()) {
                AnalyticsWrapper.trackValueEvent("india_contest", "screen_2_submit")
                viewModel?.let {
                    val verificationCode = getVerificationCode()
                    // phone and pinCode come from registerResponse and are null if it is null; the
                    // fixed string values are passed through as they are.
                    val post = UserValidatePost(
                        it.registerResponse?.phone,
                        it.registerResponse?.pinCode,
                        "1",
                        "IC",
                        verificationCode,
                    )
                    ApiCalls.validateUser({ response -> it.onUserValidated(response) }, RegisterCallback(it), "1", post)
                }
            }
        }
    }

    private fun initResendCode() {
        binding?.resendButton?.setOnClickListener {
            resendCode()
        }
    }

    override fun subscribeViewModels() {
        viewModel?.let {
            // Bound to viewLifecycleOwner, so updates stop once the view is destroyed. If
            // registerSuccess is null, no observer is attached.
            it.registerSuccess?.observe(viewLifecycleOwner) { success ->
                if (success) {
                    AnalyticsWrapper.trackValueEvent("india_contest", "screen_2_valid")
                    AppPreferences.putBoolean("CONTEST_INDIA_FINISHED", true)
                    // Must be set before dismiss() so that onDestroy sees it.
                    startNextDialog = true
                    dismiss()
                } else {
                    AnalyticsWrapper.trackValueEvent("india_contest", "screen_2_invalid")
                    setCodesAsInvalid()
                }
            }
        }
    }

    override fun onDestroy() {
        // The binding is dropped before navigation, so no view code runs after this point.
        binding = null

        super.onDestroy()

        if (startNextDialog) {
            MatchNavigator.navigate(R.id.action_IndianContestDialogFragment_to_IndianContestInfoDialogFragment, null, null)
        }
    }

    /**
     * Joins the six field texts in order; for example, fields holding 4, 8, 2, 9, 1, 5 give
     * "482915". It is only called after isValid, so none of the parts is empty.
     */
    private fun getVerificationCode(): String {
        val code1 = binding?.code1?.text
        val code2 = binding?.code2?.text
        val code3 = binding?.code3?.text
        val code4 = binding?.code4?.text
        val code5 = binding?.code5?.text
        val code6 = binding?.code6?.text

        return "$code1$code2$code3$code4$code5$code6"
    }

    private fun resendCode() {
        // Only the first tap sends a request; the flag is set back to true only if the call fails.
        if (isNetworkCallAllowed) {
            // Cleared before the call is queued, so repeated taps while a request is pending are
            // ignored.
            isNetworkCallAllowed = false

            viewModel?.let {
                val post = ResendContestPost(it.registerResponse?.phone, it.registerResponse?.pinCode)
                ApiCalls.primaryService.resendContestCode(post).enqueue(
                    ApiCallback({ response -> it.onCodeResent(response) }, { isNetworkCallAllowed = true })
                )
            }

            // The fields are emptied at once, whatever the response, and even when viewModel is
            // null. Clearing leaves each text empty, so neither the focus watcher nor the continue
            // check reacts.
            clearCodes()
        }
    }

    /**
     * Partially filled fields keep their previous look, because both styling methods act only when
     * every field holds text.
     */
    private fun setCodesAsValid() {
        if (isFilled()) {
            binding?.bodyText?.text = bodyValid

            binding!!.codeLayout1.background = ContextCompat.getDrawable(binding!!.codeLayout1.context, R.drawable.list_view_selector_1)
            binding!!.codeLayout2.background = ContextCompat.getDrawable(binding!!.codeLayout2.context, R.drawable.list_view_selector_1)
            binding!!.codeLayout3.background = ContextCompat.getDrawable(binding!!.codeLayout3.context, R.drawable.list_view_selector_1)
            binding!!.codeLayout4.background = ContextCompat.getDrawable(binding!!.codeLayout4.context, R.drawable.list_view_selector_1)
            binding!!.codeLayout5.background = ContextCompat.getDrawable(binding!!.codeLayout5.context, R.drawable.list_view_selector_1)
            binding!!.codeLayout6.background = ContextCompat.getDrawable(binding!!.codeLayout6.context, R.drawable.list_view_selector_1)
        }
    }

    /**
     * When called from checkIfContinue's else branch, isFilled is false, so nothing changes there.
     * Here it takes effect only through the failed-validation path in the observer.
     */
    private fun setCodesAsInvalid() {
        if (isFilled()) {
            binding?.bodyText?.text = bodyInvalid

            binding!!.codeLayout1.background = ContextCompat.getDrawable(binding!!.codeLayout1.context, R.drawable.list_view_selector_3)
            binding!!.codeLayout2.background = ContextCompat.getDrawable(binding!!.codeLayout2.context, R.drawable.list_view_selector_3)
            binding!!.codeLayout3.background = ContextCompat.getDrawable(binding!!.codeLayout3.context, R.drawable.list_view_selector_3)
            binding!!.codeLayout4.background = ContextCompat.getDrawable(binding!!.codeLayout4.context, R.drawable.list_view_selector_3)
            binding!!.codeLayout5.background = ContextCompat.getDrawable(binding!!.codeLayout5.context, R.drawable.list_view_selector_3)
            binding!!.codeLayout6.background = ContextCompat.getDrawable(binding!!.codeLayout6.context, R.drawable.list_view_selector_3)
        }
    }

    /**
     * Each watcher captures its own field. nextTextView finds that field by identity and returns
     * the one after it: code3 sits at index 2 and returns code4, and code6 ends the loop at index
     * 5 and returns itself.
     */
    private fun initAutomaticallyMoveToNextField() {
        binding!!.let { binding ->
            val codes = listOf(
                binding.code1,
                binding.code2,
                binding.code3,
                binding.code4,
                binding.code5,
                binding.code6,
            )

            for (i in codes.indices) {
                val code = codes[i]
                code.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        // Deleting a character leaves the text empty, so focus never moves
                        // backward.
                        if (s.isNotEmpty()) {
                            nextTextView().requestFocus()
                        }
                    }

                    override fun afterTextChanged(s: Editable) {
                    }

                    // The field after the current one; the last field stays on itself
                    fun nextTextView(): TextView {
                        var index = 0
                        // Stopping at size - 1 keeps index + 1 in range and makes the last field
                        // the fallback.
                        while (index < codes.size - 1) {
                            if (codes[index] === code) {
                                return codes[index + 1]
                            }
                            index++
                        }

                        return codes[index]
                    }
                })
            }
        }
    }

    /**
     * The listener fires on both gaining and losing focus, so a full set is cleared either way,
     * while pasting happens only on gaining focus.
     */
    private fun initAutomaticallyPasteFromClipboard() {
        binding!!.let { binding ->
            binding.code1.setOnFocusChangeListener { _, hasFocus ->
                if (isFilled()) {
                    clearCodes()
                }

                if (hasFocus) {
                    pasteTextFromClipboard()
                }
            }
        }
    }

    private fun clearCodes() {
        binding?.code1?.text = null
        binding?.code2?.text = null
        binding?.code3?.text = null
        binding?.code4?.text = null
        binding?.code5?.text = null
        binding?.code6?.text = null
    }

    /**
     * Accepts only clipboard text of exactly six digits and writes one digit per field. Each
     * setText fires the watchers, so focus moves along, and the sixth digit clears focus and runs
     * the continue check. Any exception is logged and swallowed.
     */
    private fun pasteTextFromClipboard() {
        try {
            binding!!.let { binding ->
                val codes = listOf(
                    binding.code1,
                    binding.code2,
                    binding.code3,
                    binding.code4,
                    binding.code5,
                    binding.code6,
                )

                // May return null, which skips pasting.
                val clipboard = ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)

                if (null != clipboard && clipboard.hasPrimaryClip()) {
                    // Only the first clip item is read.
                    val item = clipboard.primaryClip?.getItemAt(0)

                    if (item?.text != null) {
                        val text = item.text.toString()
                        if (text.matches("\\d+".toRegex()) && text.length == 6) {
                            for (i in text.indices) {
                                if (i < 6) {
                                    codes[i].setText(text[i].toString())
                                }
                            }

                            // Replaces the clip with empty text so the same code is not pasted
                            // again the next time code1 gains focus.
                            clipboard.setPrimaryClip(ClipData.newPlainText("", ""))
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("exception", e.message.toString(), e)
        }
    }

    /**
     * Once the last field receives a character, it gives up focus; together with the move-to-next
     * watcher, this ends the typing chain.
     */
    private fun initAutomaticallyRemoveFocus() {
        binding!!.code6.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                if (p0 != null) {
                    if (p0.isNotEmpty()) {
                        binding!!.code6.clearFocus()
                    }
                }
            }
        })
    }

    /**
     * Re-evaluates the form after every change that leaves a field non-empty. Clearing a field
     * does not trigger it.
     */
    private fun initAutomaticallyCheckIfContinue() {
        binding!!.let { binding ->
            val codes = listOf(
                binding.code1,
                binding.code2,
                binding.code3,
                binding.code4,
                binding.code5,
                binding.code6,
            )

            for (i in codes.indices) {
                codes[i].addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(p0: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    override fun afterTextChanged(p0: Editable?) {
                        if (p0 != null && p0.isNotEmpty()) {
                            checkIfContinue()
                        }
                    }
                })
            }
        }
    }

    /**
     * Tints the submit button's background with the primary colour when all six fields hold text,
     * and with the transparent colour otherwise. The submit click checks isValid again on its own.
     */
    private fun checkIfContinue() {
        if (isValid()) {
            setCodesAsValid()

            binding?.let { binding ->
                binding.submitButton.run {
                    val color = ContextCompat.getColor(context, R.color.colorPrimary)
                    // On API 29 and above, BlendModeColorFilter is used; older versions fall back
                    // to the PorterDuff form of setColorFilter.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        background.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
                    } else {
                        background.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                    }
                }
            }
        } else {
            setCodesAsInvalid()

            binding?.let { binding ->
                binding.submitButton.run {
                    val color = ContextCompat.getColor(context, R.color.color_transparent)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        background.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
                    } else {
                        background.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                    }
                }
            }
        }
    }

    /**
     * Validity here means only that every field holds text; the code itself is checked by the
     * server call.
     */
    private fun isValid(): Boolean {
        return isFilled()
    }

    /**
     * Checks every field without stopping early, so one empty field (for example code4) is enough
     * to return false. It dereferences binding with !!, so it may only be called while the view
     * exists.
     */
    private fun isFilled(): Boolean {
        var filled = true

        binding!!.let {
            val codes = arrayListOf(
                it.code1,
                it.code2,
                it.code3,
                it.code4,
                it.code5,
                it.code6,
            )

            for (i in codes.indices) {
                if (codes[i].text.isEmpty()) {
                    filled = false
                }
            }
        }

        return filled
    }
}
