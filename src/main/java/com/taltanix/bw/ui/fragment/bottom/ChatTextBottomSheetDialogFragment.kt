/*
 * Shows a single text field that either edits or creates a comment, depending on whether
 * "ARG_STRING" arrived non-empty. The send control calls sendComment, which routes to editComment
 * or createComment. Each reads the field and, if it is not empty, posts BusOnCommentEdit or
 * BusOnCommentCreate on EventBus with the text and commentId, then dismisses. Nothing here saves
 * the comment; it is left to whoever receives those events. While the view exists the active
 * fragment is MENU_CHAT, and onDestroyView restores it and posts BusOnUserChat with true.
 */
package com.taltanix.bw.ui.fragment.bottom

import org.greenrobot.eventbus.EventBus
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.root.data.models.bus.BusOnCommentCreate
import com.taltanix.bw.root.data.models.bus.BusOnCommentEdit
import com.taltanix.bw.root.data.models.bus.BusOnUserChat
import com.taltanix.bw.ui.fragment.base.BaseBottomSheetDialogFragment
import com.mivenix.favourites.data.enums.Screen
import app.core.MatchNavigator
import app.ui.binding2.SimpleRowBinding

class ChatTextBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

  override fun getScreen() = Screen.CHAT

  private var commentId: String? = null
  private var commentText: String? = null
  private var binding: SimpleRowBinding? = null

  /**
   * Set in initViews before the switch to MENU_CHAT and restored in onDestroyView.
   */
  private var restoreActiveFragmentEnum: ActiveFragmentEnum? = null

  private fun initViewModels() {

  }

  private fun initViews() {
    restoreActiveFragmentEnum = MatchNavigator.activeFragment
    initActiveFragment(ActiveFragmentEnum.MENU_CHAT)
    binding?.root?.setOnClickListener { dismiss() }

    binding?.includedRow?.editText?.filters = arrayOf(InputFilter.LengthFilter(250))
    // Prefills the text being edited; a null value leaves the field empty.
    binding?.includedRow?.editText?.setText(commentText)
    binding?.includedRow?.sendLayout?.setOnClickListener { sendComment() }
  }

  private fun restoreFloatButtonVisibility() {
    // post the event on the shared event bus
    EventBus.getDefault().post(BusOnUserChat(
      ChatTextBottomSheetDialogFragment::class.java,
      true
    ))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    commentId = requireArguments().getString("ARG_ID")
    commentText = requireArguments().getString("ARG_STRING")
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    binding = SimpleRowBinding.inflate(inflater, container, false)
    return binding!!.root
  }

  override fun onDestroyView() {
    initActiveFragment(restoreActiveFragmentEnum)
    restoreFloatButtonVisibility()
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setTransparentBackground(view)
    setFullScreenBellowToolbar(view)
    initViews()
    initViewModels()
  }

  private fun editComment() {
    // Only an empty field is refused; text made only of spaces is still posted.
    val message = binding?.includedRow?.editText?.text.toString()
    if (message.isNotEmpty()) {
      EventBus.getDefault().post(BusOnCommentEdit(
        ChatTextBottomSheetDialogFragment::class.java,
        message,
        commentId,
      ))
      // The sheet closes only after an event is posted, so an empty field keeps it open.
      dialog?.dismiss()
    }
  }

  private fun createComment() {
    val message = binding?.includedRow?.editText?.text.toString()
    if (message.isNotEmpty()) {
      // The "ARG_ID" value is sent with the new text and may be null.
      EventBus.getDefault().post(BusOnCommentCreate(
        ChatTextBottomSheetDialogFragment::class.java,
        message,
        commentId,
      ))
      dialog?.dismiss()
    }
  }

  fun sendComment() {
    // With "ARG_STRING" set to "hi" the send edits; with null or an empty string it creates.
    val notNull = commentText?.isNotEmpty() ?: false
    if (notNull) {
      editComment()
    } else {
      createComment()
    }
  }
}
