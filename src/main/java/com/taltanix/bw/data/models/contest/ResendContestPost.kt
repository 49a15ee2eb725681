package com.taltanix.bw.data.models.contest

import androidx.annotation.Keep as a_2

/**
 * pinCode is an Int, so a PIN with leading zeros loses them.
 */
@a_2
class ResendContestPost(
    val phone: String?,
    val pinCode: Int?,
)
