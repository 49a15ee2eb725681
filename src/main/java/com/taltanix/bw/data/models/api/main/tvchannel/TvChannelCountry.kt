package com.taltanix.bw.data.models.api.main.tvchannel

import com.google.gson.annotations.SerializedName as b

/**
 * Any of the three names may be null, including alpha2Code.
 */
data class TvChannelCountry(
    @b("short_name")
    var shortName: String?,
    @b("official_name")
    var officialName: String?,
    @b("alpha2_code")
    var alpha2Code: String?
)
