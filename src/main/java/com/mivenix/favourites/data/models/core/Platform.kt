/*
 * Exposes BuildConfig.PLATFORM as a static Int; the !! throws on first access if it is null.
 */
package com.mivenix.favourites.data.models.core

object Platform {
    @JvmField
    val ANDROID: Int = BuildConfig.PLATFORM!!
}
