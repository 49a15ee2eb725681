package bottomsheet

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the app's bottom sheets: the sheet's container is made transparent so the layout's own
 * background shows, and the sheet takes either its content's height or the screen below the
 * toolbar.
 */
abstract class ScreenHelper : BottomSheetDialogFragment() {

    private fun sheet(view: View): View? = view.parent as? View

    fun setTransparentBackground(view: View) {
        sheet(view)?.setBackgroundColor(Color.TRANSPARENT)
    }

    /** The content's own height; [expanded] opens the sheet fully instead of at its peek height. */
    fun setDefaultScreen(view: View?, expanded: Boolean = false) {
        view ?: return
        val sheet = sheet(view) ?: return
        sheet.layoutParams = sheet.layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
        if (expanded) {
            BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /** The whole screen but the toolbar's height at the top, opened fully. */
    fun setFullScreenBellowToolbar(view: View?) {
        view ?: return
        val sheet = sheet(view) ?: return
        val toolbar = TypedValue()
        val toolbarHeight = if (view.context.theme.resolveAttribute(android.R.attr.actionBarSize, toolbar, true)) {
            TypedValue.complexToDimensionPixelSize(toolbar.data, view.resources.displayMetrics)
        } else 0
        sheet.layoutParams = sheet.layoutParams.apply {
            height = view.resources.displayMetrics.heightPixels - toolbarHeight
        }
        BottomSheetBehavior.from(sheet).apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
