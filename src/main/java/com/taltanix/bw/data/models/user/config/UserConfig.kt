package com.taltanix.bw.data.models.user.config

import annotations.ApiStatusMarker
import com.google.gson.Gson

class UserConfig {

    /**
     * Country supported in the system
     */

    private var country: Country? = null
    fun getCountry(): Country? {
        return country
    }

    /**
     * Languages supported in the system
     */
    private var languages: ArrayList<Language>? = null
    fun getLanguages(): ArrayList<Language>? {
        return languages
    }

    /**
     * Urls used by the system
     */
    var url: Url? = null
        private set


    /**
     * Current default password configuration
     */
    val password = Password()

    /**
     * Only a literal "+$" is replaced. "^[0-9]+$" with 10 gives "^[0-9]{0,10}$". A pattern without
     * "+$" is returned unchanged.
     */
    private fun getRegexWithLength(regex: String, length: Int): String {
        /**
         * Replaces the trailing "+$" quantifier with an upper length bound.
         */

        return regex.replace("+$", "{0,${length}}$")
    }

    /**
     * Password regex with the maximum length applied
     */
    val passwordRegex get() = getRegexWithLength(password.androidRegex, password.maxLength)


    /**
     * Current default phoneNumber configuration
     */
    val phoneNumber = PhoneNumber();

    /**
     * Phone number regex with the maximum length applied
     */
    val phoneNumberRegex
        get() = getRegexWithLength(
            phoneNumber.androidRegex,
            phoneNumber.maxLength
        )

    /**
     * The config is valid if it has a valid country and valid mandatory URL fields
     */
    public fun isValid(): Boolean {
        // A missing country or url block makes the whole config invalid.
        return country.let { it != null && it.isValid() } && url.let { it != null && it.isValid() }
    }

    class Country {
        /**
         * E.g. IN
         */
        var code: String? = null
            /**
             * Only set from parsed JSON; callers can read but not change it.
             */
            private set

        /**
         * E.g. 91 for India
         */
        var phoneNumberPrefix: String? = null
            private set


        fun isValid(): Boolean {
            // Blank strings fail as well as nulls.
            return code.let { !it.isNullOrBlank() } && phoneNumberPrefix.let { !it.isNullOrBlank() }
        }
    }

    class Language {
        /**
         * E.g. en-US
         */
        val code: String = "en-US"

        /**
         * E.g. English
         */
        val name: String = "English"
    }

    class Password {

        /**
         * Minimum and maximum password length limit
         */
        val minLength = 4;
        /**
         * The derived pattern allows 0 to 20 characters, so minLength must be checked separately.
         */
        val maxLength = 20;


        /**
         * Android regular expression notation
         */
        val androidRegex = "^[a-zA-Z0-9@#\\$%.!&+\\\\-]+$"
    }

    class PhoneNumber {

        /**
         * Maximum phone number length
         */
        val maxLength = 10;


        /**
         * Android regular expression notation
         */
        val androidRegex = "^[0-9]+$"
    }

    class Url {
        /**
         * Base graphql url
         */
        var baseGraphQlUrl: String? = null;

        /**
         * Base account urls for the system
         */
        @ApiStatusMarker
        var baseAccountUrl: String? = null;
        /**
         * sign up url for the system
         */
        var signUpUrl: String? = null;

        /**
         * forget password url for the system
         */
        var forgetPasswordUrl: String? = null;

        /**
         * privacy policy url for the system
         */
        var profilePrivacyPolicy: String? = null
            private set

        var profileTermsAndConditions: String? = null
            private set

        /**
         * Valid when baseGraphQlUrl, signUpUrl and forgetPasswordUrl are all present and not blank.
         */
        fun isValid(): Boolean {
            // baseAccountUrl and the profile links are optional and not checked here.
            return baseGraphQlUrl.let { !it.isNullOrBlank() } &&
                    signUpUrl.let { !it.isNullOrBlank() } &&
                    forgetPasswordUrl.let { !it.isNullOrBlank() }

        }
    }

    companion object {

        /**
         * Gson returns null for null or empty input and throws JsonSyntaxException on malformed
         * JSON. Fields missing from the JSON keep their declared defaults.
         */
        fun convertFromJson(jsonString: String?): UserConfig? {
            return Gson().fromJson(
                jsonString,
                UserConfig::class.java
            )
        }
    }


}
