/*
 * Gson-mapped highlight record whose fields may all be null when absent from the JSON.
 */
package com.taltanix.bw.data.models.api.main.shared

import com.google.gson.annotations.SerializedName

data class Highlights(
    @SerializedName("embeddable")
    val embeddable: Boolean?,
    @SerializedName("externalId")
    val externalId: String?,
    @SerializedName("url")
    val url: String?
) {
    /**
     * Depends on externalId alone, so a valid entry may still have a null url.
     */
    val isValid: Boolean
        get() = externalId != null
}
