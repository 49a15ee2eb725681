package compat

import android.os.Build
import android.view.View
import android.view.autofill.AutofillId
import androidx.annotation.RequiresApi

/** Autofill calls that exist only from Android 8 (API 26). */
object AutofillHelper {
    @RequiresApi(Build.VERSION_CODES.O)
    fun getAutofillId(view: View): AutofillId? = view.autofillId
}
