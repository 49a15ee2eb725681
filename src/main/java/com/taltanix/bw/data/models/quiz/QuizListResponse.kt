/*
 * Response wrapper pairing optional meta with an optional list of quizzes.
 */
package com.taltanix.bw.data.models.quiz

data class QuizListResponse(
    val meta: Meta?,
    val data: List<Quiz>?
)
