/*
 * Pairs a GraphQL query for the caller's own profile with nullable data classes that mirror the
 * response nesting: data, profile, myProfile, data.
 */
package com.taltanix.bw.data.models.user.graphql.profile

class UserLoadPublicProfile {
    val query = "{profile{myProfile{profileId data{avatarPath name handle acceptedTerms{documentVersion acceptedAt documentId}}}}}"

    data class Response (
        val data: Data?
    ) {
        fun isSuccessful() : Boolean {
            // This is true only when every level down to ProfileData is present, while profileId
            // and the name fields may still be null.
            return data?.profile?.myProfile?.data != null
        }
    }

    data class Data (
        val profile: Profile?
    )

    data class Profile (
        val myProfile: MyProfile?
    )

    data class MyProfile (
        val profileId: String?,
        val data: ProfileData?
    )

    data class ProfileData (
        val avatarPath: String?,
        val name: String?,
        val handle: String?,
    )
}
