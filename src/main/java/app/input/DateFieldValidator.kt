/*
 * Checks a date of birth typed as day/month/year and shows the result in its binding's error text
 * and status icon. The constructor sends focus changes into the shared FieldValidator flow. It
 * also attaches DateInputFormatter before SwitchingTextWatcher, so each edit reaches the formatter
 * first. On focus loss the base class calls isInputValid, which uses parseDate, then markValid or
 * markInvalid, which call back into showValidHint or showInvalidHint. parseDate sorts input into
 * one BirthdateError: bad format, a year more than 100 years back, younger than 18, or valid.
 */
package app.input

import android.content.Context
import android.view.View
import app.ui.binding.DateOfBirthBinding
import com.taltanix.bw.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

public class DateFieldValidator(context: Context, public val views: DateOfBirthBinding?, resultListener: ValidityListener) : FieldValidator(context, views?.layout, views?.editText, resultListener) {

    val maxLength = 10 // dd/MM/yyyy format length
    val dateFormat = "dd/MM/yyyy"
    var pristine = true

    init {
        // A view holds a single focus listener, so this replaces the one the base constructor set;
        // both forward to onFocusChanged.
        views?.editText?.setOnFocusChangeListener { _, hasFocus ->
            onFocusChanged(hasFocus)
        }

        views?.editText?.addTextChangedListener(DateInputFormatter(views.editText))

        views?.editText?.addTextChangedListener(SwitchingTextWatcher(0, this))
    }

    override fun showValidHint() {
        views?.errorText?.visibility = View.GONE
        views?.statusIcon?.visibility = View.VISIBLE
        views?.editText?.clearFocus()
    }

    override fun isInputValid(): Boolean {
        return parseDate(views?.editText?.text.toString()) == BirthdateError.VALID
    }

    override fun showInvalidHint() {
        val input = views?.editText?.text.toString()
        // Only a complete 10-character entry is judged. For lengths 1 to 9 the previous hint stays
        // as it is, and an empty field hides the error without showing the icon.
        if (input.isNotEmpty() && input.length == maxLength) {
            when (parseDate(input)) {
                BirthdateError.VALID -> {
                    views?.errorText?.visibility = View.GONE
                    views?.statusIcon?.visibility = View.VISIBLE
                    views?.editText?.clearFocus()
                }
                BirthdateError.INVALID_FORMAT -> {
                    views?.errorText?.setText(context.getString(R.string.error_invalid_date_format))
                    views?.errorText?.visibility = View.VISIBLE
                    views?.statusIcon?.visibility = View.INVISIBLE
                }
                BirthdateError.INVALID_AGE_MIN -> {
                    views?.errorText?.setText(context.getString(R.string.error_must_be_18_or_older))
                    views?.errorText?.visibility = View.VISIBLE
                    views?.statusIcon?.visibility = View.INVISIBLE
                }
                BirthdateError.INVALID_AGE_MAX -> {
                    views?.errorText?.setText(context.getString(R.string.error_date_too_old))
                    views?.errorText?.visibility = View.VISIBLE
                    views?.statusIcon?.visibility = View.INVISIBLE
                }
            }
        } else if (input.isEmpty()) {
            views?.errorText?.visibility = View.GONE
            views?.statusIcon?.visibility = View.INVISIBLE
        }
    }

    public fun parseDate(input: String): BirthdateError {
        // Non-lenient parsing throws for impossible dates such as 31/02/2000 or month 13, and the
        // catch turns any throw into INVALID_FORMAT.
        val format = SimpleDateFormat(dateFormat, Locale.getDefault()).apply {
            isLenient = false
        }
        return try {
            format.parse(input)
            val date = SimpleDateFormat(dateFormat, Locale.getDefault()).parse(input)
            val currentDate = Date()

            val calendar = Calendar.getInstance()
            calendar.time = date

            // Check if date is too old (more than 100 years ago)
            if (calendar.get(Calendar.YEAR) < Calendar.getInstance().get(Calendar.YEAR) - 100) {
                return BirthdateError.INVALID_AGE_MAX
            }

            // Check if age is at least 18
            val ageInMillis = currentDate.time - date.time
            // Age is counted in fractional years of 365.25 days, which is 31,557,600,000 ms, so 18
            // years means 6574.5 days. A date in the future gives a negative age and therefore
            // INVALID_AGE_MIN.
            val ageInYears = ageInMillis / (1000L * 60 * 60 * 24 * 365.25)
            if (ageInYears >= 18) BirthdateError.VALID else BirthdateError.INVALID_AGE_MIN
        } catch (e: Exception) {
            BirthdateError.INVALID_FORMAT
        }
    }
}
