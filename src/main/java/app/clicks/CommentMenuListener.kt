package app.clicks

import android.view.View
import app.core.MatchNavigator
import app.core.UserSession
import com.taltanix.bw.data.models.user.graphql.comments.UserGetReplyComments

/**
 * The menu dots of a reply row (ChildCommentAdapter): like the root comment's menu
 * (CommentActionListener action 2), a signed-in user gets the comment's actions, with the parent
 * comment's id; anyone else is sent to the home screen.
 */
class CommentMenuListener(
    private val holder: CommentUserViewHolder,
    private val node: UserGetReplyComments.Node,
    private val parentId: String?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (UserSession.accessToken == null || UserSession.userAlias == null) {
            MatchNavigator.showHome()
        } else {
            holder.userChatChildInterface.actionComment(node, parentId)
        }
    }
}
