/*
 * Holds one nullable url; LanteTixOutcome keeps a list of these.
 */
package com.taltanix.bw.data.models.lantetix

data class LanteTixLinks(
    val url: String?
)
