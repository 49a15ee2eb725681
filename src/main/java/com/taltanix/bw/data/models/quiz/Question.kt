/*
 * One quiz question with its text, images and answer options; every field is nullable.
 */
package com.taltanix.bw.data.models.quiz

import com.google.gson.annotations.SerializedName

data class Question(
    @SerializedName("question_id")
    val questionId: String?,
    val question: String?,
    val images: Images?,
    val options: List<Option>?
)
