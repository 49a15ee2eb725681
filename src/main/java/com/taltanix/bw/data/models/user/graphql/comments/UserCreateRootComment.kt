/*
 * Bundles a GraphQL mutation that creates a root comment on a topic, the variables sent with it,
 * and nullable data classes matching the shape of its JSON reply. A caller sets the topic id and
 * adds parts to variables before sending query and variables together, then reads the reply into
 * Response.
 */
package com.taltanix.bw.data.models.user.graphql.comments

import java.util.UUID

class UserCreateRootComment {
    /**
     * Each ${'$'} and \$ yields a literal dollar sign, which keeps GraphQL variable names out of
     * Kotlin string templates.
     */
    var query =
        "mutation CreateRootComment(${'$'}topicType:CommentsTopicType!,${'$'}topicId:String!,${'$'}parts:[CommentsPartInput!]!,${'$'}clientMutationId:String!){commentsCreateRootComment(input:{topic:{type:${'$'}topicType,id:${'$'}topicId},parts:\$parts,clientMutationId:${'$'}clientMutationId}){clientMutationId payload{cursor node{...CommentNode}}}}fragment CommentNode on CommentsComment{id createdAt content{__typename...on CommentsRemovedContent{type{__typename...on CommentsRootType{replyCount}...on CommentsReplyType{parentId}}reason isUserOwned}...on CommentsVisibleContent{type{__typename...on CommentsRootType{replyCount}...on CommentsReplyType{parentId}}parts{original{...Part}translated{...Part}}isEdited countryCode author{profileId profile{profileId name avatarUrl}}reactions{hasPerformed count type}actions}}}fragment Part on CommentsPart{__typename...on CommentsText{partType content}...on CommentsUserReference{partType profileId author{profile{name}}type}...on CommentsEntityReference{partType entityId}}"

    var variables = Variables()

    /**
     * Every field is nullable, so a reply missing any level still maps, with that field left null.
     */
    data class Response(val data: Data?)
    data class Data(val commentsCreateRootComment: CommentsCreateRootComment?)
    data class CommentsCreateRootComment(val clientMutationId: String?, val payload: Payload?)
    data class Payload(val cursor: String?, val node: Node?)
    data class Node(
        val id: String?, val createdAt: String?, val content: Content?, val isEdited: Boolean?,
        val countryCode: String?, val author: Author?, val reactions: List<Any>?, val actions: List<String>?
    )
    data class Content(val type: Type?, val parts: Parts?)
    data class Type(val replyCount: Int?)
    data class Parts(val original: List<Original>?, val translated: List<Any>?)
    data class Original(val partType: String?, val content: String?)
    data class Author(val profileId: String?, val profile: Profile?)
    data class Profile(val profileId: String?, val name: String?, val avatarUrl: String?)

    class Variables {
        val topicType = "EVENT"
        // Stays null until the caller assigns it, though the query declares topicId as a non-null
        // String!.
        var topicId: String? = null
        // Generated once per Variables instance, so reusing one instance resends the same id.
        val clientMutationId = UUID.randomUUID().toString()
        val parts = ArrayList<Part>()
    }

    data class Part(val text: String, val referencePart: ReferencePart? = null)
    data class ReferencePart(val referenceType: String, val targetId: String)
}
