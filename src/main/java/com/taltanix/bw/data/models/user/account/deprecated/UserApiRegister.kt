/*
 * Registration request whose fields serialize under PascalCase keys such as Username and
 * ConfirmPassword; the Response holds a text message and status.
 */
package com.taltanix.bw.data.models.user.account.deprecated

import com.google.gson.annotations.SerializedName
import annotations.ApiStatusMarker

@ApiStatusMarker
class UserApiRegister {

    data class Response(
        var message: String?,
        var status: String?) {
        fun isSuccessful(): Boolean {
            // A null status gives false, and only the exact string "Success" counts, so "SUCCESS"
            // fails.
            return status.equals("Success")
        }
    }

    /**
     * These keys differ from the camelCase used elsewhere; renaming a property is safe while its
     * SerializedName stays the same.
     */
    @SerializedName("Username") var userName: String? = null
    @SerializedName("DateOfBirth") var dateOfBirth: String? = null
    @SerializedName("Password") var password: String? = null
    @SerializedName("ConfirmPassword") var confirmPassword: String? = null
    @SerializedName("CountryCode") var countryCode: String? = null
    @SerializedName("Language") var language: String? = null
}
