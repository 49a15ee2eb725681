package com.mivenix.favourites.data.models.base.child

import com.google.gson.annotations.SerializedName as b

/**
 * Every field must be passed to the constructor, though any may be null.
 */
data class Weather(
    @b("wind_speed") val windSpeed: String?,
    @b("wind_direction") val windDirection: String?,
    @b("temperature") val temperature: String?,
    @b("cloud_cover") val cloudCover: String?,
    @b("condition") val condition: String?
)
