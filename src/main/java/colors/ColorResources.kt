package colors

import android.content.Context
import androidx.core.content.ContextCompat

/** Colour resources as the hex text Color.parseColor reads back ("#aarrggbb"). */
object ColorResources {
    fun toHex(context: Context, colorRes: Int): String =
        "#" + "%08x".format(ContextCompat.getColor(context, colorRes))
}
