/*
 * Venue weather block as Gson reads it; every field is a nullable string, so a missing JSON key
 * arrives as null.
 */
package com.mivenix.favourites.data.models.base.child

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Weather(
    @SerializedName("wind_speed") val windSpeed: String?,
    @SerializedName("wind_direction") val windDirection: String?,
    @SerializedName("temperature") val temperature: String?,
    @SerializedName("cloud_cover") val cloudCover: String?,
    @SerializedName("condition") val condition: String?
) : Serializable
