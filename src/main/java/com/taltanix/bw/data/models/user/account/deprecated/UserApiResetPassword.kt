package com.taltanix.bw.data.models.user.account.deprecated

import annotations.ApiStatusMarker

/**
 * Request body for resetting a password, deserialized with Gson.
 */

@ApiStatusMarker
class UserApiResetPassword {

    /**
     * isSuccessful matches "Success" exactly and case-sensitively, so a null or differently cased
     * status counts as failure.
     */
    data class Response(
        var message: String?, var status: String?
    ) {
        /**
         * True when the status is "Success".
         */
        fun isSuccessful() = status == "Success"

    }

    /**
     * All fields start null and stay null unless set.
     */
    var userName: String? = null;
    var token: String? = null;
    var password: String? = null;
    var confirmPassword: String? = null;
}
