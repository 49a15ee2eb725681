/*
 * Puts loaded replies into one root comment row and shows them in its nested list through a
 * ChildCommentAdapter.
 */
package app.clicks

import com.taltanix.bw.data.models.user.graphql.comments.UserGetReplyComments
import com.taltanix.bw.data.models.user.graphql.comments.UserGetRootComments

import app.ui.binding2.ScreenListBinding

class ChildCommentsLoadedCallback(
    val node: UserGetRootComments.Node,
    val binding: ScreenListBinding,
    val holder: RootCommentViewHolder
) :
    (UserGetReplyComments.NodesWithCommentId) -> Unit {
    override fun invoke(data: UserGetReplyComments.NodesWithCommentId) {
        // The result stream is shared, so batches for other comments are skipped.
        if (data.id == node.id) {
            val b = binding

            b.recyclerView.adapter =
                ChildCommentAdapter(
                    data.nodes,
                    node.id,
                    holder.userChatChildInterface
                )

            b.recyclerView.visible()
            // The count becomes the loaded size, so 4 nodes shows "4", replacing the value set at
            // bind time.
            b.text3.text = data.nodes.size.toString()
        }
    }

}
