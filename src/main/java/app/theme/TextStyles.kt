package app.theme

import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The Compose text styles of the lists: one text size and weight, a colour each. */
object TextStyles {

    @Composable
    fun titleTextStyle(): TextStyle = textStyle(2131100684)

    @Composable
    fun bodyTextStyle(): TextStyle = textStyle(2131100671)

    @Composable
    private fun textStyle(@ColorRes color: Int) =
        TextStyle(color = colorResource(color), fontSize = dimensionResource(2131165306).value.sp, fontWeight = FontWeight.Medium)
}
