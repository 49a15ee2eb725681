/*
 * Works out whether one promotion's new badge should show, then sets its TextView visibility on
 * the main thread. The badge check itself runs in the caller's coroutine context.
 */
package app.drawer

import android.widget.TextView
import com.taltanix.bw.data.models.config.PromotionConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PromotionBadgeUpdater(
    private val config: PromotionConfig,
    private val view: TextView
) {

    suspend fun update() {
        val visible = PromotionRepository.shouldShowNewBadge(config)

        withContext(Dispatchers.Main) {
            TextViewVisibility(
                view = view,
                visible = visible
            ).update()
        }
    }
}
