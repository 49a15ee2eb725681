package com.taltanix.bw.data.models.user.graphql.comments

import java.util.UUID

/**
 * GraphQL request for removing a user comment.
 */
class UserDeleteComment {
    /**
     * op name for query
     */
    val operationName = "RemoveComment"
    /**
     * ${'$'} emits a literal $ so Kotlin does not treat $id as a string template.
     */
    var query: String =
        "mutation RemoveComment(${'$'}id:ID!,${'$'}clientMutationId:String!){commentsRemove(id:${'$'}id input:{clientMutationId:${'$'}clientMutationId}){payload{cursor}}}"

    /**
     * Each Variables instance creates its clientMutationId once, so repeated mutations need a new
     * instance.
     */
    class Variables {
        var id: String? = null

        /**
         *  Unique client id sent with the mutation
         */
        val clientMutationId = UUID.randomUUID().toString()


    }

    var variables: Variables = Variables()

    data class Payload(val cursor: String?) {}

    data class CommentsRemove(val payload: Payload?) {}

    data class Data(val commentsRemove: CommentsRemove?) {}

    /**
     * Success only means data is present; payload and cursor may still be null.
     */
    data class Response(val data: Data?) {
        fun isSuccessful(): Boolean {
            return data != null
        }
    }
}
