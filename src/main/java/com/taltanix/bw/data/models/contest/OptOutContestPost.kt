/*
 * Request body with phone and PIN; @Keep stops shrinking from renaming it.
 */
package com.taltanix.bw.data.models.contest

import androidx.annotation.Keep

@Keep
class OptOutContestPost(
    val phone: String?,
    val pinCode: Int?,
)
