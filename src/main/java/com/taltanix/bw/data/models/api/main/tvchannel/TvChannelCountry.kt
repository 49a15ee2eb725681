/*
 * Gson model of the country a TV listing belongs to, given as short, official and alpha-2 names.
 */
package com.taltanix.bw.data.models.api.main.tvchannel

import com.google.gson.annotations.SerializedName

data class TvChannelCountry(
    @SerializedName("short_name")
    var shortName: String?,
    @SerializedName("official_name")
    var officialName: String?,
    @SerializedName("alpha2_code")
    var alpha2Code: String?
)
