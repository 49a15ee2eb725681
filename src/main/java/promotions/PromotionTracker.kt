package promotions

import app.notification.AppPreferences
import com.taltanix.bw.data.models.config.PromotionConfig

/**
 * Marks a bottom-menu promotion as seen: its title is stored under its own title, which
 * PromotionHelper.shouldShowNewBadge reads to hide the "new" badge (unless forceShowNewBadge).
 */
class PromotionTracker(private val config: PromotionConfig) {

    fun trackView() {
        AppPreferences.putString(config.title, config.title)
    }
}
