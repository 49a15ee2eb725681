package com.taltanix.bw.ui.fragment.detail.match

import com.taltanix.bw.data.models.user.graphql.comments.UserGetReplyComments
import com.taltanix.bw.data.models.user.graphql.comments.UserLikeComment

/**
 * What a reply comment row asks of the comments screen: open a reply's action, like a reply.
 */
interface UserChatChildInterface {

    fun actionComment(comment: UserGetReplyComments.Node, parentId: String?)

    fun likeComment(comment: UserLikeComment)
}
