package com.taltanix.bw.data.models.contest

import androidx.annotation.Keep as a_2

/**
 * Both fields are nullable, so either may be null when this is built.
 */
@a_2
class OptOutContestPost(
    val phone: String?,
    val pinCode: Int?,
)
