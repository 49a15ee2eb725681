package com.taltanix.bw.data.models.api.main.shared

import com.google.gson.annotations.SerializedName as b

/**
 * Only externalId decides validity; embeddable and url may stay null.
 */
data class Highlights(
    @b("embeddable")
    val embeddable: Boolean?,
    @b("externalId")
    val externalId: String?,
    @b("url")
    val url: String?
) {
    /**
     * A highlight with a null url still counts as valid.
     */
    val isValid: Boolean
        get() = externalId != null
}
