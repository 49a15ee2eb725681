/*
 * Maps a display density scale factor to a named bucket, using an exact float match only.
 */
package com.mivenix.favourites.data.enums.system

enum class DisplayDensityEnum(var density: Float) {
    UNKNOWN(0f),
    LDPI(0.75f),
    MDPI(1f),
    HDPI(1.5f),
    XHDPI(2f),
    XXHDPI(3f),
    XXXHDPI(4f);

    companion object {
        fun fromDensity(density: Float?): DisplayDensityEnum {
            density?.let {
                // For example, 1.5f gives HDPI, but 1.3f or any other value not listed here gives
                // UNKNOWN.
                return entries.find { it.density == density }
                    ?: UNKNOWN
            }

            return UNKNOWN
        }
    }
}
