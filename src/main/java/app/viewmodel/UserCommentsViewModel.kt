package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.network.CommentRepository
import app.ui3.MultiHolder as StyleEval
import com.taltanix.bw.data.models.user.graphql.comments.UserDeleteComment
import com.taltanix.bw.data.models.user.graphql.comments.UserGetRootComments
import com.taltanix.bw.data.models.user.graphql.comments.UserLikeComment
import com.taltanix.bw.data.models.user.graphql.comments.UserReportComment
import com.taltanix.bw.data.models.user.graphql.profile.UserCreatePublicProfile
import com.taltanix.bw.data.models.user.graphql.profile.UserEditPublicProfile
import com.taltanix.bw.data.models.user.graphql.profile.UserLoadPublicProfile
import com.taltanix.bw.data.models.user.graphql.profile.UserRemovePublicProfile
import com.taltanix.bw.root.data.SingleLiveEvent
import http.enqueue
import org.json.JSONObject

/**
 * Each operation posts its parsed response to its own SingleLiveEvent. Responses are cast to
 * nullable types, so null passes through, but a response of another type throws.
 */
class UserCommentsViewModel(application: Application) : AndroidViewModel(application) {

    var userAlias: String? = null
    var comments: ArrayList<String> = ArrayList()

    val deleteCommentResult: SingleLiveEvent<UserDeleteComment.Response?> = SingleLiveEvent()
    val editProfileResult: SingleLiveEvent<UserEditPublicProfile.Response?> = SingleLiveEvent()
    /** A created public profile (CreatePublicProfileCallback posts it). */
    val createProfileResult: SingleLiveEvent<UserCreatePublicProfile.Response?> = SingleLiveEvent()
    /** The first page of root comments (GetRootCommentsCallback posts its nodes). */
    val rootComments: SingleLiveEvent<ArrayList<UserGetRootComments.Node>> = SingleLiveEvent()
    val loadProfileResult: SingleLiveEvent<UserLoadPublicProfile.Response?> = SingleLiveEvent()
    /** A removed public profile (RemovePublicProfileCallback posts it). */
    @JvmField
    val removeProfileResult: SingleLiveEvent<UserRemovePublicProfile.Response?> = SingleLiveEvent()
    val reportCommentResult: SingleLiveEvent<UserReportComment.Response?> = SingleLiveEvent()
    val likeCommentResult: SingleLiveEvent<UserLikeComment.Response?> = SingleLiveEvent()

    val commentsEvent: SingleLiveEvent<Any?> = SingleLiveEvent()
    val repliesEvent: SingleLiveEvent<Any?> = SingleLiveEvent()
    val profileEvent: SingleLiveEvent<Any?> = SingleLiveEvent()
    val actionEvent: SingleLiveEvent<Any?> = SingleLiveEvent()
    val statusEvent: SingleLiveEvent<Any?> = SingleLiveEvent()

    /**
     * Delete and like failures arrive here through CommentFailureCallback, as do comment-load
     * failures through CommentsCallback.
     */
    @JvmField val errorMessage: SingleLiveEvent<String?> = SingleLiveEvent()

    /**
     * Helpers that turn a failure into a readable message.
     */
    companion object {
        // Expects a failure message such as {"errors":[{"message":"m"}]} and returns the first
        // message, "m". Anything else, including a null message (which becomes the text "null"),
        // gives "Unknown error."
        fun extractErrorMessage(vm: UserCommentsViewModel, error: Throwable): String {
            return try {
                val json = JSONObject(error.message.toString())
                val errorsArray = json.getJSONArray("errors")
                if (errorsArray.length() > 0) {
                    errorsArray.getJSONObject(0).getString("message")
                } else {
                    "Unknown error."
                }
            } catch (_: Exception) {
                "Unknown error."
            }
        }

        // Expects {"errorCode":42,"errorMessage":"x"} and returns "[42] x". A missing field or a
        // non-JSON message gives "Unknown error."
        fun formatErrorCode(vm: UserCommentsViewModel, error: Throwable): String {
            return try {
                val json = JSONObject(error.message.toString())
                val errorCode = json.getInt("errorCode")
                val errorMessage = json.getString("errorMessage")
                "[$errorCode] $errorMessage"
            } catch (_: Exception) {
                "Unknown error."
            }
        }
    }

    /**
     * Delete a comment
     */
    fun deleteComment(item: UserDeleteComment) {
        CommentRepository.service.deleteComment(item).enqueue(
            StyleEval(15, DeleteCommentCallback(this), CommentFailureCallback(this, 0))
        )
    }

    /**
     * Update user profile
     */
    fun editPublicProfile(item: UserEditPublicProfile) {
        CommentRepository.service.editPublicProfile(item).enqueue(
            StyleEval(15, EditPublicProfileCallback(this), ProfileFailureHandler(this, 1))
        )
    }

    /**
     * Get root (top-level) comments for a specific source object
     */
    fun getRootComments(item: UserGetRootComments) {
        // Cleared before every request, so a reload, including the retry after logout, starts from
        // an empty list.
        comments = ArrayList()
        // CommentsCallback keeps the request item so it can repeat the request after clearing an
        // expired session.
        CommentRepository.fetchRootComments(
            GetRootCommentsCallback(this), CommentsCallback(
                this, item
            ), item
        )
    }

    /**
     * Load a public profile
     */
    fun loadPublicProfile(item: UserLoadPublicProfile) {
        CommentRepository.service.loadPublicProfile(item).enqueue(
            StyleEval(15, LoadPublicProfileCallback(this), ProfileFailureCallback(this, 2))
        )
    }

    /**
     * Report a comment
     */
    fun reportComment(item: UserReportComment) {
        CommentRepository.service.reportComment(item).enqueue(
            StyleEval(15, ReportCommentCallback(this), CommentFailureHandler(this, 2))
        )
    }

    /**
     * Like or unlike a comment.
     */
    fun likeComment(item: UserLikeComment, commentId: String, isLike: Boolean) {
        // Failure type 2 only picks the like log tag; isLike and commentId go to
        // LikeCommentCallback for the success path.
        CommentRepository.service.likeComment(item).enqueue(
            StyleEval(
                15,
                LikeCommentCallback(isLike, this, commentId),
                CommentFailureCallback(this, 2)
            )
        )
    }

    /*
     * The match detail users' comments tab (MatchDetailChildCommentUsersFragment, RootCommentAdapter)
     * and the callbacks of its requests (GetRootCommentsListCallback, GetReplyCommentsCallback,
     * ReplyCommentCallback, EditCommentCallback).
     */

    /** Cursor of the next page of root comments. */
    @JvmField
    var endCursor: String? = null

    /** A next page of root comments, appended to the list. */
    @JvmField
    val nextRootComments: SingleLiveEvent<ArrayList<UserGetRootComments.Node>> = SingleLiveEvent()

    /** The replies of one root comment, with that comment's id. */
    @JvmField
    val replyComments: SingleLiveEvent<com.taltanix.bw.data.models.user.graphql.comments.UserGetReplyComments.NodesWithCommentId> = SingleLiveEvent()

    /** A created reply, its parent comment's id set (UserCreateReplyComment.Response). */
    @JvmField
    val createReplyCommentResult: SingleLiveEvent<Any?> = SingleLiveEvent()

    /** An edited comment (UserEditComment.Response). */
    @JvmField
    val editCommentResult: SingleLiveEvent<Any?> = SingleLiveEvent()

    /** Loads the replies of a root comment into replyComments. */
    fun getReplyComments(item: com.taltanix.bw.data.models.user.graphql.comments.UserGetReplyComments) {
        app.network.CommentRepository.fetchReplyComments(GetReplyCommentsCallback(this, item), CommentFailureHandler(this, 1), item)
    }
}
