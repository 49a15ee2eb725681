/*
 * Carries the next-page cursor and the page size, read from snake_case JSON keys.
 */
package com.taltanix.bw.data.models.quiz

import com.google.gson.annotations.SerializedName

data class Pagination(
    @SerializedName("next_page_starts_after")
    val nextPageStartsAfter: String,
    @SerializedName("items_per_page")
    val itemsPerPage: Int
)
