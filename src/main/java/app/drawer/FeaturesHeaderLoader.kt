/*
 * Decides whether the drawer's features header is shown by running checkAvailability on the IO
 * dispatcher, then applies the result on the main thread through FeaturesHeaderVisibility.
 */
package app.drawer

import app.feature.checkAvailability
import app.ui3.DrawerComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FeaturesHeaderLoader(
    private val owner: DrawerComponent
) {

    suspend fun load() {
        val visible = withContext(Dispatchers.IO) {
            checkAvailability()
        }

        withContext(Dispatchers.Main) {
            FeaturesHeaderVisibility(
                owner = owner,
                visible = visible
            ).update()
        }
    }
}
