package com.taltanix.bw.jetpack

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.core.SportUtils
import app.ui.FavouriteUtils

/**
 * Hourly clean-up while the main screen is started (tag ClearFavouritesWorker): drops favourite
 * matches that are over, for each sport the app shows.
 */
class ClearFavouritesWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        for (sport in SportUtils.getSortedSports(emptyList())) {
            FavouriteUtils.cleanUpExpiredMatches(sport)
        }
        return Result.success()
    }
}
