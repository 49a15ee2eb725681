/*
 * Builds the request for a GraphQL mutation that edits a comment, and models the JSON reply to it.
 * A caller sets variables.id and adds to variables.parts; operationName, query and variables
 * together mirror a GraphQL request body. The reply maps onto Response, whose helpers follow the
 * nullable chain data, commentsEdit, payload, node. Each helper returns null as soon as any level
 * in that chain is missing.
 */
package com.taltanix.bw.data.models.user.graphql.comments

import java.util.UUID

class UserEditComment {
    val operationName: String = "EditComment"

    /**
     * Each dollar sign is escaped so that Kotlin keeps the GraphQL variable names literal instead
     * of treating them as string templates.
     */
    var query: String = "mutation EditComment(\$id:ID!,\$parts:[CommentsPartInput!]!,\$clientMutationId:String!){commentsEdit(id:\$id,input:{parts:\$parts,clientMutationId:\$clientMutationId}){clientMutationId payload{cursor node{...CommentNode}}}}fragment CommentNode on CommentsComment{id createdAt content{__typename...on CommentsRemovedContent{type{__typename...on CommentsRootType{replyCount}...on CommentsReplyType{parentId}}reason isUserOwned}...on CommentsVisibleContent{type{__typename...on CommentsRootType{replyCount}...on CommentsReplyType{parentId}}parts{original{...Part}translated{...Part}}isEdited countryCode author{profileId profile{profileId name avatarUrl}}reactions{hasPerformed count type}actions}}}fragment Part on CommentsPart{__typename...on CommentsText{partType content}...on CommentsUserReference{partType profileId author{profile{name}}type}...on CommentsEntityReference{partType entityId}}"

    var variables: Variables = Variables()

    class Variables {
        var id: String? = null
        // A fresh random UUID is made per Variables instance, so a new UserEditComment gets a new
        // clientMutationId, while reusing the same object resends the same one.
        val clientMutationId: String = UUID.randomUUID().toString()
        // Starts empty; the query declares parts as a non-null list, so the caller supplies the
        // edited content here.
        val parts: ArrayList<Part> = ArrayList()
    }

    data class Response(
        val data: CommentData?
    ) {
        /**
         * Success only means data is present; a null commentsEdit or payload still returns true.
         */
        fun isSuccessful(): Boolean {
            return this.data != null
        }

        fun getId(): String? {
            return this.data?.commentsEdit?.payload?.node?.id
        }

        fun getParentId(): String? {
            // Only reply comments carry parentId; for a root comment this yields null.
            return this.data?.commentsEdit?.payload?.node?.content?.type?.parentId
        }

        // Text of the first original part of the edited comment
        fun getComment(): String? {
            // getOrNull returns null for an empty original list instead of throwing.
            return this.data?.commentsEdit?.payload?.node?.content?.parts?.original?.getOrNull(0)?.content
        }
    }

    data class CommentData(
        val commentsEdit: CommentsEdit?
    )

    data class CommentsEdit(
        val clientMutationId: String?,
        val payload: Payload?
    )

    data class Payload(
        val cursor: String?,
        val node: Node?
    )

    data class Node(
        val id: String?,
        val createdAt: String?,
        val content: Content?,
        val isEdited: Boolean?,
        val countryCode: String?,
        val author: Author?,
        val reactions: List<Any>?,
        val actions: List<String>?
    )

    data class Content(
        val type: ContentType?,
        val parts: Parts?,
        val isEdited: Boolean?
    )

    data class ContentType(
        val typename: String?,
        var parentId: String?,
        val replyCount: Int?
    )

    data class Parts(
        val original: List<CommentsText>?,
        val translated: List<Any>?
    )

    data class CommentsText(
        val typename: String?,
        val partType: String?,
        val content: String?
    )

    data class Author(
        val profileId: String?,
        val profile: Profile?
    )

    data class Profile(
        val profileId: String?,
        val name: String?,
        val avatarUrl: String?
    )

    /**
     * Outgoing edit part: text, plus an optional ReferencePart pointing at a target by id.
     */
    data class Part(
        val text: String,
        val referencePart: ReferencePart? = null
    )

    data class ReferencePart(
        val referenceType: String,
        val targetId: String
    )
}
