/*
 * Builds a GraphQL request that sets a LIKE reaction on one comment, plus data classes for parsing
 * the reply. Callers set variables.id to the comment's ID before sending; the other variables are
 * fixed or generated. The reply classes nest from data through commentsReact and payload down to
 * the comment node, with every field nullable.
 */
package com.taltanix.bw.data.models.user.graphql.comments

import java.util.UUID

class UserLikeComment {
    /**
     * The CommentNode and Part fragments choose which comment fields the reply carries back for
     * the nested classes to read.
     */
    var query: String =
        "mutation PerformReaction(\$id:ID!,\$type:CommentsReactionType!,\$value:Boolean!,\$clientMutationId:String!){commentsReact(id:\$id input:{clientMutationId:\$clientMutationId,react:\$value,type:\$type}){clientMutationId payload{cursor node{...CommentNode}}}}fragment CommentNode on CommentsComment{id createdAt content{__typename ... on CommentsRemovedContent{type{__typename ... on CommentsRootType{replyCount}... on CommentsReplyType{parentId}}reason isUserOwned}... on CommentsVisibleContent{type{__typename ... on CommentsRootType{replyCount}... on CommentsReplyType{parentId}}parts{original{...Part}translated{...Part}}isEdited countryCode author{profileId profile{profileId name avatarUrl}}reactions{hasPerformed count type}actions}}}fragment Part on CommentsPart{__typename ... on CommentsText{partType content}... on CommentsUserReference{partType profileId author{profile{name}}type}... on CommentsEntityReference{partType entityId}}"

    val operationName: String = "PerformReaction"
    var variables: Variables = Variables()

    class Variables {
        var id: String? = null
        // Because type and value are fixed, this request can only add a LIKE, never remove one.
        val type: String = "LIKE"
        val value = true
        // Generated once when Variables is created, so each new Variables instance gets its own
        // mutation ID, while reusing one instance resends the same ID.
        val clientMutationId: String = UUID.randomUUID().toString()
    }

    data class Response(val data: Data?) {
        /**
         * Checks only that data is present, so a reply whose commentsReact or payload is null
         * still counts as successful.
         */
        fun isSuccessful(): Boolean {
            return data != null
        }
    }

    data class Data(val commentsReact: CommentsReact?)

    data class CommentsReact(val clientMutationId: String?, val payload: Payload?)

    data class Payload(val cursor: String?, val node: Node?)

    data class Node(
        val id: String?,
        val createdAt: String?,
        val content: Content?,
        val isEdited: Boolean?,
        val countryCode: String?,
        val author: Author?,
        val actions: List<String>?
    )

    data class Content(
        val type: Type?,
        val parts: Parts?,
        val reactions: List<Reaction>?,
        val translated: List<Any>?
    )

    data class Type(
        val replyCount: Int?
    )

    data class Author(
        val profileId: String?,
        val profile: Profile?
    )

    data class Profile(val profileId: String?, val name: String?, val avatarUrl: String?)

    data class Parts(
        val original: List<Original>?, val translated: List<Any>?
    )

    data class Original(
        val partType: String?,
        val content: String?
    )

    data class Reaction(val hasPerformed: Boolean?, val count: Int?, val type: String?)

}
