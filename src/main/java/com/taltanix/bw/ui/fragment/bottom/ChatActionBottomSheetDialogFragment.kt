/*
 * Shows a bottom sheet of edit, delete and report actions for one comment, set up from the
 * arguments read in onCreate: the allowed actions, the comment id, the parent id and the text.
 * Delete and report requests go through UserCommentsViewModel. A result from either dismisses the
 * sheet, and a delete result also posts BusOnCommentDelete on EventBus. Edit only sets a flag and
 * dismisses; once the fragment is destroyed, onDestroy posts BusOnUserChat with false and opens
 * MatchNavigator.showIdList with the id and text. While the view exists the active fragment is
 * MENU_CHAT, and onDestroyView puts back the previous value and posts BusOnUserChat with true.
 */
package com.taltanix.bw.ui.fragment.bottom

import org.greenrobot.eventbus.EventBus
import app.notification.AnalyticsWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.data.models.user.graphql.comments.UserDeleteComment
import com.taltanix.bw.data.models.user.graphql.comments.UserReportComment
import com.taltanix.bw.root.data.models.bus.BusOnCommentDelete
import com.taltanix.bw.root.data.models.bus.BusOnUserChat
import com.taltanix.bw.ui.fragment.base.BaseBottomSheetDialogFragment
import com.mivenix.favourites.data.enums.Screen
import app.core.MatchNavigator
import databinding.ChatActionBottomSheetBinding
import app.viewmodel.UserCommentsViewModel

class ChatActionBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

  private var commentText: String? = null
  var commentId: String? = null
  var parentCommentId: String? = null
  private var actions: ArrayList<String>? = null
  private var binding: ChatActionBottomSheetBinding? = null
  private var viewModel: UserCommentsViewModel? = null

  /**
   * Only editComment sets this to EDIT; onDestroy reads it to decide whether to open the follow-up
   * screen after the sheet is gone.
   */
  private var nextDialog = NextDialog.NONE

  /**
   * Captured from MatchNavigator in initViews before it is switched, so onDestroyView can put the
   * previous value back.
   */
  private var restoreActiveFragmentEnum: ActiveFragmentEnum? = null


  override fun getScreen(): Screen? = null


  @Synchronized
  fun deleteComment() {
    val deleteComment = UserDeleteComment()
    // The id comes straight from "ARG_ID" and is sent as is, null included.
    deleteComment.variables.id = commentId
    viewModel?.deleteComment(deleteComment)
  }

  @Synchronized
  fun editComment() {
    // Dismissing does not open the editor by itself; the EDIT flag defers that until onDestroy.
    nextDialog = NextDialog.EDIT
    dismiss()
  }

  private fun initViewModels() {
    // All three observers are tied to viewLifecycleOwner, so results that arrive after the view is
    // destroyed are not delivered here.
    viewModel?.deleteCommentResult?.observe(viewLifecycleOwner) {
      // post the event on the shared event bus
      EventBus.getDefault().post(BusOnCommentDelete(
        this::class.java,
        commentId,
        parentCommentId
      ))
      // Subscribers get both ids from the arguments, and either may be null.
      dismiss()
    }

    viewModel?.reportCommentResult?.observe(viewLifecycleOwner) {
      dismiss()
    }

    viewModel?.errorMessage?.observe(viewLifecycleOwner) {
      // The message is appended to the event value, so an error "Timeout" is tracked as
      // "action_error_Timeout". The sheet stays open after an error.
      AnalyticsWrapper.trackValueEvent("user_comments_network", "action_error_$it")
      Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
    }
  }


  private fun initViews() {
    restoreActiveFragmentEnum = MatchNavigator.activeFragment
    initActiveFragment(ActiveFragmentEnum.MENU_CHAT)
    binding?.root?.setOnClickListener { dismiss() }
    binding?.editButton?.setOnClickListener { editComment() }
    binding?.deleteButton?.setOnClickListener { deleteComment() }
    binding?.reportButton?.setOnClickListener { reportComment() }

    // Action names are matched exactly, and "REMOVE" controls the delete button. A null list hides
    // all three buttons.
    val edit = actions?.contains("EDIT") ?: false
    val delete = actions?.contains("REMOVE") ?: false
    val report = actions?.contains("REPORT") ?: false

    binding?.editButton?.isVisible = edit
    binding?.deleteButton?.isVisible = delete
    binding?.reportButton?.isVisible = report
    binding?.editDivider?.root?.isVisible = edit
    // The edit divider follows the edit button, while the report divider is hidden in every case.
    binding?.reportDivider?.root?.isVisible = false
  }

  @Synchronized
  fun reportComment() {
    val reportComment = UserReportComment()
    reportComment.variables.id = commentId
    viewModel?.reportComment(reportComment)
  }

  enum class NextDialog {
    NONE,
    EDIT
  }


  private fun restoreFloatButtonVisibility() {
    EventBus.getDefault().post(BusOnUserChat(
      ChatActionBottomSheetDialogFragment::class.java,
      true
    ))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    actions = requireArguments().getStringArrayList("ARG_ARRAY_LIST")
    commentId = requireArguments().getString("ARG_ID")
    parentCommentId = requireArguments().getString("ARG_ID_PARENT")
    commentText = requireArguments().getString("ARG_STRING")
    viewModel = ViewModelProvider(this)[UserCommentsViewModel::class.java]
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    binding = ChatActionBottomSheetBinding.inflate(inflater, container, false)
    return binding!!.root
  }

  override fun onDestroy() {
    binding = null
    super.onDestroy()
    // onDestroyView runs before this, so after tapping Edit the bus first gets BusOnUserChat true
    // and then false, and the id list opens last.
    when (nextDialog) {
      NextDialog.EDIT -> {
        EventBus.getDefault().post(BusOnUserChat(
          ChatActionBottomSheetDialogFragment::class.java,
          false
        ))
        MatchNavigator.showIdList(commentId, commentText)
      }

      NextDialog.NONE -> {

      }
    }
  }

  override fun onDestroyView() {
    // Undoes the MENU_CHAT switch made in initViews, whichever way the sheet was closed.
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
}
