/*
 * Request body for registering a user with name, phone, language, device and quiz fields; hash is
 * assigned after construction.
 */
package com.taltanix.bw.data.models.predictor

import java.util.Locale
import java.util.UUID

class UserRegisterPost(
    val firstName: String?,
    val lastName: String?,
    val phone: String?,
    val language: String?,
    val deviceId: String?,
    val quizId: String?,
    val quizName: String?
) {
    var hash: String? = null

    companion object {
        /**
         * Each read makes a new random UUID, so store one value to reuse it.
         */
        val deviceId: String
            get() = UUID.randomUUID().toString()

        /**
         * Read on every access, so it follows the current default locale.
         */
        val language: String
            get() = Locale.getDefault().language
    }
}
