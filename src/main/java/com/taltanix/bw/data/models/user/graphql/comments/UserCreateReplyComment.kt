/*
 * Holds one GraphQL request for posting a reply under an existing comment: the operation name, the
 * mutation text and a mutable Variables object, which are meant to be serialized together. The
 * nested data classes give a typed shape for reading the mutation's response. Variables must be
 * filled before the request is sent.
 */
package com.taltanix.bw.data.models.user.graphql.comments

import java.util.UUID

class UserCreateReplyComment {

    /**
     * Private and read-only, so callers reach it through getOperationName; it matches the
     * operation name declared inside the query text.
     */
    private val operationName: String = "CreateReplyComment"
    /**
     * Declares three required variables, $parts, $clientMutationId and $parentId. The CommentNode
     * and Part fragments select the returned comment's fields.
     */
    var query: String = "mutation CreateReplyComment(\$parts:[CommentsPartInput!]!,\$clientMutationId:String!,\$parentId:ID!){commentsCreateReplyComment(parentId:\$parentId,input:{parts:\$parts,clientMutationId:\$clientMutationId}){clientMutationId payload{cursor node{...CommentNode}}}}fragment CommentNode on CommentsComment{id createdAt content{__typename...on CommentsRemovedContent{type{__typename...on CommentsRootType{replyCount}...on CommentsReplyType{parentId}}reason isUserOwned}...on CommentsVisibleContent{type{__typename...on CommentsRootType{replyCount}...on CommentsReplyType{parentId}}parts{original{...Part}translated{...Part}}isEdited countryCode author{profileId profile{profileId name avatarUrl}}reactions{hasPerformed count type}actions}}}fragment Part on CommentsPart{__typename...on CommentsText{partType content}...on CommentsUserReference{partType profileId author{profile{name}}type}...on CommentsEntityReference{partType entityId}}"
    var variables = Variables()

    fun getOperationName(): String {
        return operationName
    }

    data class Response(
        val data: Data?
    )

    data class Data(
        val commentsCreateReplyComment: CommentsCreateRootComment?, var parentCommentId: String?
    )

    data class CommentsCreateRootComment(
        val clientMutationId: String?, val payload: Payload?
    )

    data class Payload(
        val cursor: String?, val node: Node?
    )

    data class Node(
        val id: String?,
        val createdAt: String,
        val content: Content?,
        val isEdited: Boolean?,
        val countryCode: String?,
        val author: Author?,
        val reactions: List<Any?>?,
        val actions: List<String?>?
    )

    data class Content(
        val type: Type?, val parts: Parts?
    )

    data class Type(
        val replyCount: Int?
    )

    data class Parts(
        val original: List<Original?>?, val translated: List<Any?>
    )

    data class Original(
        val partType: String?, val content: String?
    )

    data class Author(
        val profileId: String?, val profile: Profile?
    )

    data class Profile(
        val profileId: String?, val name: String?, val avatarUrl: String?
    )

    class Variables() {
        /**
         * Starts null, but the query declares $parentId as a non-null ID!, so it must be set
         * before sending.
         */
        var parentId: String? = null
        /**
         * Generated once per Variables instance, so reusing one instance resends the same id,
         * while a new instance gets a fresh UUID.
         */
        val clientMutationId: String = UUID.randomUUID().toString()
        /**
         * Starts empty; entries are added to this list instead of replacing it, since the property
         * is a val.
         */
        val parts = ArrayList<Part>()
    }

    /**
     * With referencePart left at its null default, a part carries only text.
     */
    data class Part(
        val text: String, val referencePart: ReferencePart? = null
    )

    data class ReferencePart(val referenceType: String, val targetId: String)

}
