package com.taltanix.bw.data.models.contest

import X9.a_2

/**
 * pinCode is an Int, so a PIN with leading zeros loses them.
 */
@a_2
class ResendContestPost(
    val phone: String?,
    val pinCode: Int?,
)
