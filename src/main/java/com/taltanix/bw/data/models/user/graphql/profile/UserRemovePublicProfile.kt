/*
 * Builds a GraphQL profile-removal mutation from query, operationName and variables, and mirrors
 * its returned data, profileRemoveMyProfile, profile, profileId nesting.
 */
package com.taltanix.bw.data.models.user.graphql.profile

class UserRemovePublicProfile {
    val query = "mutation RemoveMyProfile(\$clientMutationId:String){profileRemoveMyProfile(clientMutationId:\$clientMutationId){profile{profileId}}}"
    val operationName = "RemoveMyProfile"
    val variables = Variables()

    data class Response (
        val data: Data?
    ) {
        fun isSuccessful() : Boolean {
            // Only data is checked, so a null profileRemoveMyProfile or profileId still counts as
            // success.
            return data != null
        }
    }

    data class Data (
        val profileRemoveMyProfile: ProfileRemoveMyProfile?
    )

    data class ProfileRemoveMyProfile (
        val profile: Profile?,
    )

    data class Profile (
        val profileId: String?,
    )

    class Variables {
        /**
         * This fills the query's optional clientMutationId variable and stays null unless set.
         */
        var clientMutationId: String? = null
    }
}
