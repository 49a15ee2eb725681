/*
 * Holds one root comment row, fetches that comment's replies through the view model and keeps the
 * row's toggle label in step.
 */
package app.clicks

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.taltanix.bw.R
import com.taltanix.bw.data.models.user.graphql.comments.UserGetReplyComments
import com.taltanix.bw.data.models.user.graphql.comments.UserGetRootComments

import com.taltanix.bw.ui.fragment.detail.match.UserChatChildInterface as ChildCommentCallbacks
import app.callbacks.RootCommentActionListener
import app.ui.binding2.ScreenListBinding
import app.viewmodel.UserCommentsViewModel as GraphQlCommentViewModel
import app.matches.adapter.PlaceholderHolder

class RootCommentViewHolder(
    val binding: ScreenListBinding,
    val viewModel: GraphQlCommentViewModel?,
    val viewLifecycleOwner: LifecycleOwner,
    val userChatInterface: RootCommentActionListener,
    val userChatChildInterface: ChildCommentCallbacks
) : PlaceholderHolder(binding.root) {

    fun loadChildComments(binding: ScreenListBinding, node: UserGetRootComments.Node) {
        val get = UserGetReplyComments()
        get.variables.id = node.id

        viewModel?.apply {
            getReplyComments(get)

            // removeObservers drops every observer this owner has on replyComments, so only the
            // row that asked last reacts to results.
            replyComments.removeObservers(viewLifecycleOwner)
            // LiveData gives a new observer its current value at once, and the id check in the
            // callback drops a stale batch for another comment.
            replyComments.observe(viewLifecycleOwner, ChildCommentsLoadedCallback(node, binding, this@RootCommentViewHolder))
        }

        // The label switches to hide replies as soon as loading starts, before any result arrives.
        updateToggleText(binding.root.context, true)
    }

    fun updateToggleText(context: Context, visible: Boolean) {

        if (visible) {
            binding.text5.text = context.getString(R.string.hide_replies)
        } else {
            binding.text5.text = context.getString(R.string.view_replies)
        }
    }
}
