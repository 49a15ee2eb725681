/*
 * Holds the request and response shapes for the GraphQL CreateProfile mutation, read and written
 * through Gson. A caller fills `variables` and sends them with `operationName` and `query`. The
 * reply is parsed into `Response`, whose nullable chain Data → ProfileCreateProfile → Result
 * carries either a profile or a failure reason. `__typename` tells the two apart.
 */
package com.taltanix.bw.data.models.user.graphql.profile

import com.google.gson.annotations.SerializedName

class UserCreatePublicProfile {
    data class Data(
        val profileCreateProfile: ProfileCreateProfile?
    )

    data class ProfileCreateProfile(
        val result: Result?
    )

    data class Result(
        @field:SerializedName("__typename")
        val typename: String?,
        val profile: Profile?,
        val reason: String?
    )

    data class Profile(
        val profileId: String?,
        val data: ProfileData?
    )

    data class ProfileData(
        val name: String?,
        val handle: String?,
        val avatarPath: String?,
        val acceptedTerms: List<Any>?
    )


    class Variables {
        var name: String? = null
        var handle: String? = null
        var avatar: String? = null
    }

    data class Response(
        val data: Data?
    ) {
        /**
         * Nullable parts concatenate as the text "null": a failure gives "ProfileCreateFailure
         * taken", and a missing `data` gives "null null".
         */
        val error: String
            get() = data?.profileCreateProfile?.result?.typename + " " + data?.profileCreateProfile?.result?.reason

        val isSuccessful: Boolean
            get() = data?.profileCreateProfile?.result?.typename == "ProfileCreateSuccess"
    }

    val operationName = "CreateProfile"
    /**
     * `handle` and `name` are declared `String!` and must be set; `avatar` may be null and is sent
     * as the `imageBase64` input.
     */
    val query = "mutation CreateProfile(\$handle:String!\$name:String!\$avatar:String){profileCreateProfile(input:{handle:\$handle,name:\$name,imageBase64:\$avatar}){result{__typename...on ProfileCreateSuccess{profile{profileId data{name handle avatarPath acceptedTerms{documentVersion acceptedAt documentId}}}}...on ProfileCreateFailure{reason}}}}"
    val variables = Variables()
}
