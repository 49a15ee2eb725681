/*
 * Request body sending the phone, PIN, quiz fields and verification code.
 */
package com.taltanix.bw.data.models.predictor

class UserValidatePost(
    val phone: String?,
    val pinCode: Int?,
    val quizId: String?,
    val quizName: String?,
    val verificationCode: String?
)
