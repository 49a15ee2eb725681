/*
 * Builds the request body of a GraphQL mutation that reports a comment by reacting to it with type
 * REPORT and value true, and models the reply. Serializing one instance gives the request:
 * operation name, query and variables. The nested data classes mirror the payload from
 * commentsReact down to the comment, its parts, author and reactions. The caller must set
 * variables.id before sending.
 */
package com.taltanix.bw.data.models.user.graphql.comments

import java.util.UUID

class UserReportComment {

    val operationName: String = "PerformReaction"

    /**
     * The mutation selects the reacted comment through the CommentNode and Part fragments, so the
     * reply returns the updated comment, not just an acknowledgement.
     */
    var query: String = "mutation PerformReaction(\$id:ID!,\$type:CommentsReactionType!,\$value:Boolean!,\$clientMutationId:String!){commentsReact(id:\$id input:{clientMutationId:\$clientMutationId,react:\$value,type:\$type}){clientMutationId payload{cursor node{...CommentNode}}}}fragment CommentNode on CommentsComment{id createdAt content{__typename ... on CommentsRemovedContent{type{__typename ... on CommentsRootType{replyCount}... on CommentsReplyType{parentId}}reason isUserOwned}... on CommentsVisibleContent{type{__typename ... on CommentsRootType{replyCount}... on CommentsReplyType{parentId}}parts{original{...Part}translated{...Part}}isEdited countryCode author{profileId profile{profileId name avatarUrl}}reactions{hasPerformed count type}actions}}}fragment Part on CommentsPart{__typename ... on CommentsText{partType content}... on CommentsUserReference{partType profileId author{profile{name}}type}... on CommentsEntityReference{partType entityId}}"

    var variables: Variables = Variables()

    data class Response(
        val data: Data?,
    ){
        // Only the presence of data counts, so a reply whose commentsReact or payload is null
        // still counts as successful.
        fun isSuccessful(): Boolean {
            return data != null
        }
    }

    data class Data(
        val commentsReact: CommentsReactData?,
    )

    data class CommentsReactData(
        val clientMutationId: String?,
        val payload: Payload?,
    )

    data class Payload(
        val cursor: String?,
        val node: Node?,
    )

    data class Node(
        val id: String?,
        val createdAt: String?,
        val content: Content?,
        val isEdited: Boolean?,
        val countryCode: String?,
        val author: Author?,
        val reactions: List<Reaction>?,
        val actions: List<Any>?,
    )

    data class Content(
        val type: Type?,
        val parts: Parts?,
    )

    data class Type(
        val replyCount: Int?,
    )

    data class Parts(
        val original: List<Original>?,
        val translated: List<Any>?,
    )

    data class Original(
        val partType: String?,
        val content: String?,
    )

    data class Author(
        val profileId: String?,
        val profile: Profile?,
    )

    data class Profile(
        val profileId: String?,
        val name: String?,
        val avatarUrl: String?,
    )

    data class Reaction(
        val hasPerformed: Boolean?,
        val count: Int?,
        val type: String?,
    )

    class Variables(){
        /**
         * This is the comment's ID and starts null, while the query declares $id as ID!, so it
         * must be set before the request is sent.
         */
        var id: String? = null
        val type: String = "REPORT"
        val value: Boolean = true
        /**
         * The UUID is drawn once per Variables instance, so reusing an instance repeats the
         * clientMutationId that the reply echoes back.
         */
        val clientMutationId: String = UUID.randomUUID().toString()
    }

}
