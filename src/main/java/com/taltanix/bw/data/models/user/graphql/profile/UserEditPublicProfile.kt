/*
 * Holds the request and response shapes for the GraphQL EditMyProfile mutation, parsed with Gson.
 * Callers set `variables` and send them with `operationName` and `query`, then read `Response` to
 * learn the outcome.
 */
package com.taltanix.bw.data.models.user.graphql.profile

class UserEditPublicProfile {
    data class Data(
        val profileEditMyProfile: ProfileEditMyProfile?
    )

    data class ProfileEditMyProfile(
        val result: Result?
    )

    data class Result(
        val profile: MyProfile?,
        val error: String?
    )

    data class MyProfile(
        val profileId: String?,
        val data: ProfileData?
    )

    data class ProfileData(
        val avatarPath: String?,
        val name: String?,
        val handle: String?
    )


    class Variables {
        /**
         * The query declares `name` as `String!`, so it must be non-null; `imageBase64` may stay
         * null.
         */
        var name: String? = null
        var imageBase64: String? = null
    }

    data class Response(
        val data: Data?
    ) {
        /**
         * Success is judged only by the absence of `error`, so a reply with `data` but a null
         * `profileEditMyProfile` or `result` still counts as successful.
         */
        val isSuccessful: Boolean
            get() = data != null && data.profileEditMyProfile?.result?.error == null
    }

    val operationName = "EditMyProfile"
    val query = "mutation EditMyProfile(\$name:String!,\$imageBase64:String){profileEditMyProfile(input:{name:\$name,imageBase64:\$imageBase64}){result{__typename...on ProfileEditSuccess{profile{profileId data{avatarPath name handle}}}...on ProfileEditFailure{error}}}}"
    val variables = Variables()
}
