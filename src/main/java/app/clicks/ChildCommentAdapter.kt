/*
 * Fills the rows for one root comment's replies, using the shared comment layout. Each reply node
 * becomes a styled author-and-text line, a relative time, a like count and a round avatar.
 * onCreateViewHolder makes CommentUserViewHolder rows that carry the child callbacks.
 * onBindViewHolder fills each row and attaches click listeners built from the holder and the item,
 * and the menu listener also gets parentId. The reply and view-replies controls are hidden, so
 * replies cannot nest further.
 */
package app.clicks

import app.data.DateUtils
import com.taltanix.bw.ui.fragment.detail.match.UserChatChildInterface as ChildCommentCallbacks
import app.util.CommonUtils
import app.ui.binding2.ScreenListBinding
import app.sport.view.SportViewHolder as BaseRecyclerAdapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.taltanix.bw.R
import com.taltanix.bw.data.models.user.graphql.comments.UserGetReplyComments

import java.util.ArrayList

class ChildCommentAdapter(
    val items: ArrayList<UserGetReplyComments.Node>,
    val parentId: String?,
    val userChatChildInterface: ChildCommentCallbacks
) : BaseRecyclerAdapter() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        // The cast holds because onCreateViewHolder is the only place this adapter makes holders.
        val holder = viewHolder as CommentUserViewHolder
        // Indexes straight into items, so the list must still have the size getItemCount reported
        // when the row is bound.
        val item = items[i]
        val isNotDeleted = item.isNotDeleted()

        val b = holder.binding

        // The author name is shown with an @ in front of it.
        val userId = "@${item.content?.author?.profile?.name}"
        val commentText = item?.content?.parts?.original?.firstOrNull()?.content ?: ""
        // Only the first reaction's count is shown, and a missing count shows as "0".
        val likeCount = item?.content?.reactions?.firstOrNull()?.count ?: "0"
        b.userNameAndUserComment.text = CommonUtils.buildStyledText(
            b.root.context,
            isNotDeleted,
            userId,
            commentText
        )
        b.text1.text = DateUtils.formatTimeAgo(b.root.context, item.createdAt)

        b.text2.text = likeCount

        // Listeners are rebuilt on every bind because a recycled holder would otherwise keep the
        // previous row's item.
        val likeAction = ClickActionListener(0, holder, item)
        b.likeLayout.setOnClickListener(likeAction)

        val actionListener = CommentMenuListener(holder, item, parentId)
        b.dotLayout.setOnClickListener(actionListener)

        // Deleted comments keep their row, but the like and menu controls are disabled.
        b.likeLayout.isEnable(isNotDeleted)
        b.dotLayout.isEnable(isNotDeleted)

        // This row reuses the root comment layout, so the reply controls are switched off here.
        b.replySpacer.inVisible()

        b.replyLayout.gone()

        b.viewRepliesLayout.gone()


        // Green marks a live comment and white a deleted one.
        b.userNameAndUserComment.setTextColor(ContextCompat.getColor(b.userNameAndUserComment.context,
            if (isNotDeleted) R.color.text_regular_green else R.color.text_regular_white))

        // Avatars skip Glide's disk cache, so each bind loads from the URL again, and the person
        // icon shows until the image arrives.
        Glide.with(b.image.context)
            .load(item?.content?.author?.profile?.avatarUrl)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .centerCrop()
            .placeholder(R.drawable.person_icon)
            .transform(CircleCrop())
            .into(b.image)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val binding = ScreenListBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
        return CommentUserViewHolder(
            binding,
            userChatChildInterface
        )
    }
}
