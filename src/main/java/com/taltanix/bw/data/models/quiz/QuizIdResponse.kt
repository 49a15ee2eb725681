/*
 * Response wrapper whose data field holds one Quiz, declared non-null.
 */
package com.taltanix.bw.data.models.quiz

data class QuizIdResponse(
    val data: Quiz
)
