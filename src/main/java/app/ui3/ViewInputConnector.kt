package app.ui3

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Reaches the input method manager for a view. */
class ViewInputConnector(@JvmField val view: View) {
    val manager: InputMethodManager by lazy(LazyThreadSafetyMode.NONE) {
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }
}
