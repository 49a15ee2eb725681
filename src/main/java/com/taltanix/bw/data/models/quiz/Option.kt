/*
 * One answer choice: optional id, text and images, plus a local selection flag.
 */
package com.taltanix.bw.data.models.quiz

import com.google.gson.annotations.SerializedName

data class Option(
    @SerializedName("option_id")
    val optionId: Int?,
    val option: String?,
    val images: Images?,
    var isSelected: Boolean = false
)
