/*
 * Holds three optional image strings for one quiz item; any may be null.
 */
package com.taltanix.bw.data.models.quiz

data class Images(
    val main: String?,
    val cover: String?,
    val mobile: String?
)
