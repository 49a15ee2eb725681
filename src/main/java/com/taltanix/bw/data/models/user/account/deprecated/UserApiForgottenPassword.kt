/*
 * Password reset request by user name and country code; the Response holds a text status and
 * message.
 */
package com.taltanix.bw.data.models.user.account.deprecated

import annotations.ApiStatusMarker

@ApiStatusMarker
class UserApiForgottenPassword {

    data class Response(
        var message: String?,
        var status: String?) {
        fun isSuccessful(): Boolean {
            // Kotlin's nullable equals gives false for a null status, and the match is
            // case-sensitive, so "success" also fails.
            return status.equals("Success")
        }
    }
    var userName: String? = null
    var countryCode: String? = null
}
