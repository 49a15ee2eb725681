/*
 * Builds the GraphQL request for a page of comments on an event topic and models the JSON reply. A
 * caller creates the request through the factory with a topic id, sends query and variables, and
 * reads the parsed Response through getCommentNodes. Paging works by copying pageInfo.endCursor
 * into variables.after for the next request, with at most PAGE nodes per page. Node also carries
 * two client-side flags that the query does not request.
 */
package com.taltanix.bw.data.models.user.graphql.comments

class UserGetRootComments {

    // Request params
    var query = "query GetComments(\$topicType:CommentsTopicType!,\$topicId:String!,\$first:Int,\$after:String)" +
            "{comments{comments(topic:{type:\$topicType,id:\$topicId},first:\$first,after:\$after)" +
            "{pageInfo{hasNextPage endCursor}nodes{id createdAt content{__typename...on CommentsRemovedContent" +
            "{type{__typename...on CommentsRootType{replyCount}...on CommentsReplyType{parentId}}reason isUserOwned}" +
            "...on CommentsVisibleContent{type{__typename...on CommentsRootType{replyCount}" +
            "...on CommentsReplyType{parentId}}parts{original{__typename...on CommentsText{partType content}" +
            "...on CommentsUserReference{partType profileId author{profile{name}}type}...on CommentsEntityReference" +
            "{partType entityId}}translated{__typename...on CommentsText{partType content}" +
            "...on CommentsUserReference{partType profileId author{profile{name}}type}" +
            "...on CommentsEntityReference{partType entityId}}}isEdited countryCode author{profileId profile" +
            "{profileId name avatarUrl}}reactions{hasPerformed count type}actions}}}}}}"
    var variables = Variables()

    class Variables {
        val topicType = "EVENT"
        var topicId: String? = null
        val first = PAGE
        // Null asks for the first page; set it to the previous endCursor to continue from there.
        var after: String? = null
    }

    companion object {
        const val PAGE = 100
        fun createUserGetRootComments(topicId: String?): UserGetRootComments {
            return UserGetRootComments().apply {
                variables.topicId = topicId
            }
        }

        /**
         * Returns the content of the first original part, or null when any link in the chain is
         * null.
         */
        fun getCommentText(node: Node) = node.content?.parts?.original?.get(0)?.content
    }

    // Response data
    data class Response(
        val data: Data?
    ) {
        fun getCommentNodes(): ArrayList<Node> {
            // An absent or empty list both yield a fresh empty list, so callers never see null; a
            // non-empty list is the parsed instance itself, so changes to it reach the Response.
            return data?.comments?.comments?.nodes?.takeIf { it.isNotEmpty() } ?: arrayListOf()
        }
    }

    data class Data(
        val comments: Comments?
    )

    data class Comments(
        val comments: CommentDetails?
    )

    data class CommentDetails(
        val pageInfo: PageInfo?,
        val nodes: ArrayList<Node>?
    )

    data class PageInfo(
        val hasNextPage: Boolean?,
        val endCursor: String?
    )

    data class Node(
        val id: String?,
        val createdAt: String?,
        val content: Content?,
        val isEdited: Boolean?,
        val countryCode: String?
    ) {
        /**
         * Not requested in the query; only client code sets it.
         */
        var enforceUpdateChildList: Boolean = false
        var isDeleted: Boolean = false
        fun isNotDeleted(): Boolean {
            // Deleted when the server marked the content "REMOVED" or the local flag was set; a
            // node with null content counts as not deleted unless flagged.
            return content?.reason != "REMOVED" && !isDeleted
        }

        fun updateCommentAfterEdit(updatedText: String?) {
            // Edits the first original part in place, so the change shows wherever this node is
            // held; does nothing when there are no parts.
            content?.parts?.original?.firstOrNull()?.content = updatedText
        }
    }

    data class Content(
        val actions: ArrayList<String>?,
        val author: Author?,
        val parts: Parts?,
        val reactions: List<Reaction>?,
        val reason: String?,
        val type: ContentType?,
        val isEdited: Boolean?,
        val countryCode: String?
    )

    data class ContentType(
        val replyCount: String?
    )

    data class Parts(
        val original: List<Original>?,
        val translated: List<Any>?
    )

    data class Original(
        val partType: String?,
        var content: String?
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

    data class Reaction(
        val hasPerformed: Boolean?,
        val count: String?,
        val type: String?
    )
}
