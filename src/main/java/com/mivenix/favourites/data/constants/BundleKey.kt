/*
 * Bundle key strings for sport, stage and match ids; each equals its constant name.
 */
package com.mivenix.favourites.data.constants

object BundleKey {
    const val SPORT_ID_KEY = "SPORT_ID_KEY"
    const val STAGE_ID_KEY = "STAGE_ID_KEY"
    const val MATCH_ID_KEY = "MATCH_ID_KEY"

}
