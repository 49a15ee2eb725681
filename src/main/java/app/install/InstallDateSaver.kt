/*
 * Reads the saved install timestamp stored under INSTALL_DATE, running the lookup on the shared
 * preferences dispatcher.
 */
package app.install

import app.notification.AppPreferences
import app.notification.LongPrefLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class InstallDateSaver {

    suspend fun load(): Long = withContext(
        AppPreferences.dispatcher,
        LongPrefLoader("INSTALL_DATE", null) as suspend CoroutineScope.() -> Long
    )
}
