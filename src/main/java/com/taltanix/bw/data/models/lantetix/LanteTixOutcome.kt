/*
 * Holds a priceDec string and a nullable list of LanteTixLinks.
 */
package com.taltanix.bw.data.models.lantetix

data class LanteTixOutcome(
    val priceDec: String?,
    val links: List<LanteTixLinks>?
)
