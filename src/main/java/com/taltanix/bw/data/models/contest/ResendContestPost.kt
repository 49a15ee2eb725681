/*
 * Same phone-and-PIN body as opt-out, also protected from shrinking.
 */
package com.taltanix.bw.data.models.contest

import androidx.annotation.Keep

@Keep
class ResendContestPost(
    val phone: String?,
    val pinCode: Int?,
)
