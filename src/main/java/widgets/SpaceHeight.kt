package widgets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The space the search lists keep below their last item (16dp, as the All tab writes it). */
@Composable
fun spaceHeight_() {
    Spacer(modifier = Modifier.height(16.dp))
}
