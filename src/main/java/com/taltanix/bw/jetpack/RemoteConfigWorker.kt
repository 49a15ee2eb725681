package com.taltanix.bw.jetpack

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.remoteconfig2.RemoteConfigs

/**
 * Periodic refresh of remote config while the main screen is started (tag #RemoteConfigWorker#):
 * fetches and activates the latest values.
 */
class RemoteConfigWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        RemoteConfigs.fetchAndActivate { }
        return Result.success()
    }
}
