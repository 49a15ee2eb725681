/*
 * Flag strings for quizzes; Quiz.isOther compares PRIZE against flags ignoring case.
 */
package com.taltanix.bw.data.models.quiz

object QuizFlags {

    const val ALL = "Global"
    const val PRIZE = "Prize"
    const val OTHER = "Other"

}
