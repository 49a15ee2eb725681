/*
 * Computes the promotion's badge state through a suspending preference read, then applies it to
 * the badge view on the main thread.
 */
package app.promotion

import android.view.View
import android.widget.TextView
import com.taltanix.bw.data.models.config.PromotionConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PromotionBadgeUpdater(private val config: PromotionConfig?, private val badgeView: TextView?) {

    suspend fun update() {
        val showBadge = PromotionHelper.shouldShowNewBadge(config)

        withContext(Dispatchers.Main) {
            // INVISIBLE, unlike GONE, keeps the badge's layout space reserved.
            badgeView?.visibility = if (showBadge) View.VISIBLE else View.INVISIBLE
        }
    }
}
