package app.data

import com.mivenix.favourites.data.models.core.DataModel

/**
 * Receives what a fetch from NetworkFetcher gives: first IN_PROGRESS, then the result or the
 * reason there is none.
 */
fun interface DataInterface {
    fun deliver(dataModel: DataModel)
}
