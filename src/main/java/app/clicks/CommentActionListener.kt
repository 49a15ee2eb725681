/*
 * Sends a click on a root comment row to one of four actions, chosen by the action code. Like,
 * reply and menu need a session with both an access token and an alias; without one,
 * MatchNavigator.showHome runs instead. The toggle hides the nested reply list or asks the holder
 * to load it.
 */
package app.clicks

import android.view.View

import androidx.core.view.isVisible

import com.taltanix.bw.data.models.user.graphql.comments.UserGetRootComments
import com.taltanix.bw.data.models.user.graphql.comments.UserLikeComment

import app.core.MatchNavigator
import app.core.UserSession

class CommentActionListener(
    private val holder: RootCommentViewHolder,
    private val node: UserGetRootComments.Node,
    private val action: Int // 0=Like, 1=Reply, 2=Menu, 3=Toggle
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any code other than 0, 1 or 2 goes to the toggle branch.
        when (action) {
            0 -> holder.run {
                if (UserSession.accessToken == null || UserSession.userAlias == null) {
                    MatchNavigator.showHome()
                } else {
                    // The like request carries only the comment id.
                    userChatInterface.likeComment(UserLikeComment().apply { variables.id = node.id })
                }
            }

            1 -> holder.run {
                if (UserSession.accessToken == null || UserSession.userAlias == null) {
                    MatchNavigator.showHome()
                } else {
                    userChatInterface.replyComment(node)
                }
            }

            2 -> holder.run {
                if (UserSession.accessToken == null || UserSession.userAlias == null) {
                    MatchNavigator.showHome()
                } else {
                    userChatInterface.actionComment(node)
                }
            }

            else -> holder.run {
                val visible = binding.recyclerView.isVisible
                if (visible) {
                    binding.recyclerView.gone()
                } else if (node.id != null) {
                    // Loading does not show the list; ChildCommentsLoadedCallback shows it when
                    // matching replies arrive.
                    loadChildComments(binding, node)
                }
                // The label flips from the state read before the click, so a visible list changes
                // the label to view replies.
                binding.root.context.let { updateToggleText(it, visible.not()) }
            }
        }
    }
}
