/*
 * Builds the request body for a GraphQL query that fetches the replies to one comment, and models
 * the reply list that comes back. A caller gets an instance from createUserGetReplyComments, which
 * puts the parent comment id into variables before the object is sent. The operationName,
 * variables and query fields together form the request. The answer is parsed into Response, whose
 * getCommentNodes turns the nested data into a reversed list of Node values.
 */
package com.taltanix.bw.data.models.user.graphql.comments

class UserGetReplyComments {

    val operationName = "GetReplies"
    var variables = Variables()
    /**
     * Each ${"$"} yields a literal dollar sign, since a bare $ would start a Kotlin string
     * template; the query pages through replies by first and after.
     */
    var query = "query GetReplies(${"$"}id:ID!,${"$"}first:Int,${"$"}after:String){comments{replies(parentId:${"$"}id,first:${"$"}first,after:${"$"}after){pageInfo{hasNextPage endCursor}nodes{id createdAt content{__typename...on CommentsRemovedContent{type{__typename...on CommentsRootType{replyCount}...on CommentsReplyType{parentId}}reason isUserOwned}...on CommentsVisibleContent{type{__typename...on CommentsRootType{replyCount}...on CommentsReplyType{parentId}}parts{original{__typename...on CommentsText{partType content}...on CommentsUserReference{partType profileId author{profile{name}}type}...on CommentsEntityReference{partType entityId}}translated{__typename...on CommentsText{partType content}...on CommentsUserReference{partType profileId author{profile{name}}type}...on CommentsEntityReference{partType entityId}}}isEdited countryCode author{profileId profile{profileId name avatarUrl}}reactions{hasPerformed count type}actions}}}}}}"

    class NodesWithCommentId(val id: String?, val nodes: ArrayList<Node>)
    data class Response(val data: Data?) {
        /**
         * Returns a new list of the reply nodes in reverse order, so [A, B, C] becomes [C, B, A];
         * a null data, comments or replies level, or an empty node list, gives an empty list.
         */
        fun getCommentNodes(): ArrayList<Node> {
            if (data != null) {
                if (data.comments != null) {
                    if (data.comments.replies != null && !data.comments.replies.nodes.isNullOrEmpty()) {
                        return ArrayList(data.comments.replies.nodes.reversed())
                    }
                }
            }
            return arrayListOf()
        }
    }

    data class Data(val comments: Comments?)
    data class Comments(val replies: Replies)
    data class Replies(val pageInfo: PageInfo, val nodes: ArrayList<Node>)
    data class PageInfo(val hasNextPage: Boolean, val endCursor: String)
    data class Node(
        val id: String?,
        val createdAt: String?,
        val content: Content?,
        val countryCode: String?,
        val author: Author?,
        val actions: List<String>?
    ) {
        /**
         * Only a reason of exactly "REMOVED" counts as deleted; a node with null content compares
         * null to "REMOVED" and so counts as not deleted.
         */
        fun isNotDeleted(): Boolean {
            return content?.reason != "REMOVED"
        }
    }

    data class Content(
        val actions: ArrayList<String>?,
        val author: Author?,
        val reactions: List<Reaction>,
        val reason: String?,
        val type: Type,
        val parts: Parts,
        val isEdited: Boolean,
    )

    data class Author(val profileId: String, val profile: Profile)
    data class Profile(val profileId: String, val name: String, val avatarUrl: String)
    data class Reaction(val hasPerformed: Boolean?, val count: String?, val type: String?)

    data class Type(val parentId: String)

    data class Parts(val original: List<Original>, val translated: List<Any>)

    data class Original(val partType: String, val content: String)

    class Variables {
        var id: String? = null
        /**
         * Matches PAGE, so one request asks for up to 100 replies.
         */
        val first = 100
        val after: String? = null
    }

    companion object {
        const val PAGE = 100

        /**
         * Returns the content of the first original part, or null when content, parts or original
         * is null.
         */
        fun getCommentText(node: Node):String? {
            if(node.content != null && node.content.parts != null && node.content.parts.original != null) {
                val origin = node.content.parts.original[0]
                if(origin != null) {
                    return origin.content
                }
            }
            return null
        }

        fun createUserGetReplyComments(commentId: String): UserGetReplyComments {
            val q = UserGetReplyComments()
            q.variables.id = commentId
            return q
        }
    }
}
