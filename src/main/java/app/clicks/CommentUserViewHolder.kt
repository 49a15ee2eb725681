/*
 * Pairs a comment row's binding with the chat interface used to send likes; binding.row1 is the
 * row's view.
 */
package app.clicks

import app.matches.adapter.PlaceholderHolder
import app.ui.binding2.ScreenListBinding
import com.taltanix.bw.ui.fragment.detail.match.UserChatChildInterface

class CommentUserViewHolder(@JvmField val binding: ScreenListBinding, @JvmField val userChatChildInterface: UserChatChildInterface) : PlaceholderHolder(binding.row1)
