package app.callbacks

import com.taltanix.bw.data.models.user.graphql.comments.UserGetRootComments
import com.taltanix.bw.data.models.user.graphql.comments.UserLikeComment

/**
 * What a top-level comment row asks its screen to do (CommentActionListener's like, reply and menu
 * actions; MatchDetailChildCommentUsersFragment implements it).
 */
interface RootCommentActionListener {
    fun replyComment(comment: UserGetRootComments.Node)

    fun actionComment(comment: UserGetRootComments.Node)

    fun likeComment(comment: UserLikeComment)
}
