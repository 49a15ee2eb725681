package com.taltanix.bw.data.models.predictor

import com.google.gson.annotations.SerializedName as b

/**
 * No defaults, so every field must be passed, even as null. Unlike the h2h models, this is not
 * Serializable.
 */
data class PredictorConfig (
    @b("contest_id")                 val contestId        : String?,
    @b("country_code")               val countryCode      : String?,
    @b("language")                   val language         : String?,
    @b("privacy_policy_url")         val privacyPolicyUrl : String?,
    @b("quiz_id")                    val quizId           : String?,
    @b("quiz_name")                  val quizName         : String?,
    @b("sign_up_url")                val signUpUrl        : String?,
    @b("terms_and_conditions_url")   val termsAndConditionsUrl : String?
)
