/*
 * Runs at app start through AndroidX Startup with no dependencies, storing the application context
 * in AppConfig and returning Logger.
 */
package com.mivenix.favourites

import android.content.Context
import androidx.startup.Initializer
import app.config.AppConfig
import app.logging.Logger

class FavouritesLibraryInitializer : Initializer<Logger> {
    override fun create(context: Context): Logger {
        AppConfig.context = context
        return Logger
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
