/*
 * Drives the India contest sign-up dialogs in order. It fills and submits the input dialog, then
 * waits for the code dialog and reads the issued pin from the activity's RegisterViewModel. It
 * types a code that differs from the pin and expects a refusal, with the dialog still added. It
 * then types the pin and expects the confirmation dialog. Each dialog is shown on the nav host's
 * child fragment manager, which shown() reads afresh on every call.
 */
package com.taltanix.bw.ui.fragment.dialog

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.viewmodel.RegisterViewModel
import com.taltanix.bw.R
import com.taltanix.bw.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn

/**
 * The India contest sign-up against the backend stand-in: name and phone, then a wrong code is
 * refused and the right one leads to the confirmation.
 */
@RunWith(RobolectricTestRunner::class)
class IndianContestTest {

    /**
     * Polls done for up to 15 seconds. Each round sleeps 50 ms and then drains the main looper, so
     * answers posted back from the backend get handled. On timeout it returns silently, so an
     * assertion after each wait is what fails.
     */
    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < until) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun phoneThenAWrongCodeIsRefusedAndTheRightCodeConfirms() {
        BackendStandIn.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        fun shown(): List<Fragment> = host.childFragmentManager.fragments

        val input = IndianContestInputDialogFragment()
        input.show(host.childFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        val form = input.requireView()
        form.requireViewById<EditText>(R.id.userFirstnameInput).setText("Asha")
        form.requireViewById<EditText>(R.id.userSurnameInput).setText("Rao")
        form.requireViewById<EditText>(R.id.userPhoneInput).setText("9876543210")
        shadowOf(Looper.getMainLooper()).idle()
        form.requireViewById<View>(R.id.indianContestSubmit).performClick()
        idleUntil { shown().any { it is IndianContestCodeDialogFragment } }
        val codeDialog = shown().filterIsInstance<IndianContestCodeDialogFragment>().single()
        // The registration answer produced by the submit sits in the activity-scoped
        // RegisterViewModel, and its pinCode must have six digits to fill the six code fields.
        val pin = ViewModelProvider(activity)[RegisterViewModel::class.java].registerResponse!!.pinCode.toString()
        assertEquals(6, pin.length)

        val view = codeDialog.requireView()
        val fields = listOf(R.id.code1, R.id.code2, R.id.code3, R.id.code4, R.id.code5, R.id.code6)
            .map { view.requireViewById<EditText>(it) }
        // A tap on the first field clears a full code. Robolectric's window is not in touch mode,
        // so the last field's clearFocus hands focus back to the first: the first digit goes in
        // last, with focus kept off the first field.
        fun enter(code: String) {
            fields[0].requestFocus()
            (1..5).forEach { fields[it].setText(code[it].toString()) }
            // Focus moves to the third field before the first digit is set.
            fields[2].requestFocus()
            fields[0].setText(code[0].toString())
            // The main looper is drained so work posted by the text changes runs before the submit
            // reads the fields.
            shadowOf(Looper.getMainLooper()).idle()
            view.requireViewById<View>(R.id.submitButton).performClick()
        }

        // The wrong code is built to differ from the pin: a pin of 123456 gets 000000, and only a
        // pin of 000000 gets 111111.
        enter(if (pin == "000000") "111111" else "000000")
        val refused = view.requireViewById<android.widget.TextView>(R.id.bodyText)
        // The refusal shows in the code dialog's own bodyText, and isAdded confirms the dialog was
        // not dismissed.
        idleUntil { refused.text.toString().contains("incorrect") }
        assertTrue(refused.text.toString().contains("incorrect"))
        assertTrue(codeDialog.isAdded)

        // The same fields are refilled with the pin, through the same focus steps.
        enter(pin)
        idleUntil { shown().any { it is IndianContestConfirmationDialogFragment } }
        assertTrue(shown().any { it is IndianContestConfirmationDialogFragment })
    }
}
