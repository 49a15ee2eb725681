package com.taltanix.bw.app

import android.app.Application
import androidx.work.Configuration

import app.config.AppConfig
import app.startup2.initialize
import com.taltanix.bw.BuildConfig
import kotlinx.coroutines.runBlocking

/**
 * The application: holds the instance the code reads as App.instance, hands the build's
 * constants to the favourites library and runs the start-up before any activity starts.
 * WorkManager initialises on demand from the configuration given here.
 */
class App : Application(), Configuration.Provider {

    /** Whether the main screen is started; MainActivity sets it in onStart and clears it in onStop. */
    var isForeground = false

    override fun onCreate() {
        super.onCreate()
        instance = this
        AppConfig.context = this
        // The favourites library reads its build constants from these static fields.
        com.mivenix.favourites.data.models.core.BuildConfig(
            BuildConfig.DEBUG,
            BuildConfig.APPLICATION_ID,
            BuildConfig.BUILD_TYPE,
            BuildConfig.VERSION_CODE,
            BuildConfig.VERSION_NAME,
            "",
            "https://fcm.provider.example/",
            "favourites_database",
            1,
        )
        // The splash reads the install date and the main screen the stored session and the one-shot
        // flags at once, so the start-up has finished before the first activity is created.
        runBlocking { initialize() }
    }

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    companion object {
        lateinit var instance: App
            private set
    }
}
