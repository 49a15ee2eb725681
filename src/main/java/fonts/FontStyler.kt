package fonts

import android.widget.TextView
import com.taltanix.bw.root.wrapper.FontWrapper
import kotlin.jvm.internal.Intrinsics

/**
 * The bold/regular font switch of a bound text view as the standings rows call it: the named
 * view is checked for null, then FontWrapper sets the bold or regular font on the target.
 */
object FontStyler {
    fun applyFont(view: TextView?, name: String, bold: Boolean, wrapper: FontWrapper, target: TextView) {
        Intrinsics.checkNotNullExpressionValue(view, name)
        wrapper.setFontCustomBold(target, bold)
    }
}
