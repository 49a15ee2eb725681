/*
 * Shows the top-level comments of a thread as rows that can expand to show their replies. Each row
 * gets its text, time, like and reply counts and avatar, plus four CommentActionListener instances
 * for like, reply, menu and toggle. Holders carry the view model and lifecycle owner so that a row
 * can fetch its own replies. The nested list is hidden on every bind and is filled later by
 * ChildCommentsLoadedCallback.
 */
package app.clicks

import app.data.DateUtils
import app.util.CommonUtils
import app.ui.binding2.ScreenListBinding
import com.taltanix.bw.ui.fragment.detail.match.UserChatChildInterface as ChildCommentCallbacks
import app.callbacks.RootCommentActionListener
import app.viewmodel.UserCommentsViewModel as GraphQlCommentViewModel
import app.sport.view.SportViewHolder as BaseRecyclerAdapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.taltanix.bw.R
import com.taltanix.bw.data.models.user.graphql.comments.UserGetRootComments

import java.util.ArrayList

class RootCommentAdapter(
    val viewModel: GraphQlCommentViewModel?,
    val viewLifecycleOwner: LifecycleOwner,
    val userChatRootInterface: RootCommentActionListener,
    val userChatChildInterface: ChildCommentCallbacks
) : BaseRecyclerAdapter() {

    /**
     * Binding reads this list directly, so RecyclerView must be notified after the list changes.
     */
    var nodes = ArrayList<UserGetRootComments.Node>()
    /**
     * Ids whose toggle label should read hide replies when the row is bound.
     */
    val expandedIds = ArrayList<String>()

    override fun getItemCount(): Int {
        return nodes.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val holder = viewHolder as RootCommentViewHolder
        val n = nodes[i]
        val isNotDeleted = n.isNotDeleted()

        val b = holder.binding

        val userId = "@${n.content?.author?.profile?.name}"
        val commentText = n.content?.parts?.original?.firstOrNull()?.content ?: ""
        val likeCount = n.content?.reactions?.firstOrNull()?.count ?: "0"
        // The reply count is kept as text, and a null count shows as "0".
        val replyCount = n.content?.type?.replyCount ?: "0"
        b.userNameAndUserComment.text = CommonUtils.buildStyledText(
            b.root.context,
            isNotDeleted,
            userId,
            commentText
        )
        b.text1.text = DateUtils.formatTimeAgo(b.root.context, n.createdAt)

        b.text2.text = likeCount
        b.text3.text = replyCount

        // Codes 0 to 3 select like, reply, menu and toggle in CommentActionListener.
        val likeAction = CommentActionListener(holder, n, 0)
        b.likeLayout.setOnClickListener(likeAction)

        val replyAction = CommentActionListener(holder, n, 1)
        b.replyLayout.setOnClickListener(replyAction)

        val menuAction = CommentActionListener(holder, n, 2)
        b.dotLayout.setOnClickListener(menuAction)

        val toggleAction = CommentActionListener(holder, n, 3)
        b.viewRepliesLayout.setOnClickListener(toggleAction)

        b.likeLayout.isEnable(isNotDeleted)
        b.replyLayout.isEnable(isNotDeleted)
        b.dotLayout.isEnable(isNotDeleted)
        // View-replies is enabled unless the count reads exactly "0", so "3" enables it and a
        // missing count disables it.
        b.viewRepliesLayout.isEnable(replyCount != "0")

        // Recycled rows start collapsed; otherwise a visible nested list could show another
        // comment's replies.
        b.recyclerView.gone()
        holder.updateToggleText(b.root.context, expandedIds.contains(n.id))


        b.userNameAndUserComment.setTextColor(ContextCompat.getColor(b.userNameAndUserComment.context,
            if (isNotDeleted) R.color.text_regular_green else R.color.text_regular_white))

        Glide.with(b.image.context)
            .load(n.content?.author?.profile?.avatarUrl)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .centerCrop()
            .placeholder(R.drawable.person_icon)
            .transform(CircleCrop())
            .into(b.image)

        // A flagged node reloads its replies once, and clearing the flag stops later binds of the
        // same node from fetching again.
        if (n.enforceUpdateChildList == true) {
            holder.loadChildComments(b, n)
            n.enforceUpdateChildList = false
        }


    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val binding = ScreenListBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
        return RootCommentViewHolder(
            binding,
            viewModel,
            viewLifecycleOwner,
            userChatRootInterface,
            userChatChildInterface
        )
    }
}
