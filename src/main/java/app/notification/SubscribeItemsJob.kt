/*
 * Stores each given item as a non-enabled, non-favourite subscription row, then drops the cached
 * lists for that sport and type, asks the sports adapter to redraw, and for match items posts a
 * favourite-change event on the default EventBus.
 */
package app.notification

import com.mivenix.favourites.data.enums.Sport
import com.mivenix.favourites.data.enums.Type
import com.mivenix.favourites.data.models.bus.OnFavouriteMatchChanged
import org.greenrobot.eventbus.EventBus

class SubscribeItemsJob(val itemIds: ArrayList<String>, val sport: Sport, val type: Type) {
    fun run() {
        itemIds.forEach { itemId ->
            val subscription = SubscriptionRepository.createSubscription(sport, type, itemId, false, false)
            SubscriptionRepository.database.subscriptionDao().insertSubscriptions(subscription)
        }

        // Runs after all inserts, so later reads reload the new rows from the database.
        SubscriptionRepository.invalidateCache(sport, type)
        SportsAdapter.notifyDataChanged()
        if (type == Type.MATCH) {
            EventBus.getDefault().post(OnFavouriteMatchChanged(FavouritesWrapper::class.java))
        }
    }
}
