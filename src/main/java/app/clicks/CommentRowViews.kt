package app.clicks

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ScreenListBinding

/*
 * A comment row's views under the names the comment adapters read. ScreenListBinding binds them
 * in view-id order: the menu dots (row2), like (row3), replies list (recycler), reply (row4) and
 * its spacer (divider), the user name with the comment (text4) and the view-replies toggle (row5).
 */
internal val ScreenListBinding.dotLayout: LinearLayout get() = row2
internal val ScreenListBinding.likeLayout: LinearLayout get() = row3
internal val ScreenListBinding.recyclerView: RecyclerView get() = recycler
internal val ScreenListBinding.replyLayout: LinearLayout get() = row4
internal val ScreenListBinding.replySpacer: View get() = divider
internal val ScreenListBinding.userNameAndUserComment: TextView get() = text4
internal val ScreenListBinding.viewRepliesLayout: LinearLayout get() = row5
