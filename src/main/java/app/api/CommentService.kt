/*
 * Declares the Retrofit calls for comments and public profiles. Each method posts its request
 * model as the body and returns an unstarted Call typed by that model's nested Response. The
 * caller runs it with execute or enqueue. Because every method shares one path, the body alone
 * tells the server which operation is meant.
 */
package app.api

import com.taltanix.bw.data.models.user.graphql.comments.UserCreateReplyComment
import com.taltanix.bw.data.models.user.graphql.comments.UserCreateRootComment
import com.taltanix.bw.data.models.user.graphql.comments.UserDeleteComment
import com.taltanix.bw.data.models.user.graphql.comments.UserEditComment
import com.taltanix.bw.data.models.user.graphql.comments.UserGetRootComments
import com.taltanix.bw.data.models.user.graphql.comments.UserLikeComment
import com.taltanix.bw.data.models.user.graphql.comments.UserReportComment
import com.taltanix.bw.data.models.user.graphql.profile.UserCreatePublicProfile
import com.taltanix.bw.data.models.user.graphql.profile.UserEditPublicProfile
import com.taltanix.bw.data.models.user.graphql.profile.UserLoadPublicProfile
import com.taltanix.bw.data.models.user.graphql.profile.UserRemovePublicProfile
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Comments and public profiles over GraphQL: every operation is a POST of its query and variables
 * to the GraphQL base URL itself.
 */
interface CommentService {

    /**
     * Retrofit resolves the path "." against the base URL, so a base ending in /graphql/ posts to
     * /graphql/ itself. Retrofit rejects a base URL that does not end in a slash.
     */
    @POST(".")
    fun createPublicProfile(@Body item: UserCreatePublicProfile): Call<UserCreatePublicProfile.Response>

    @POST(".")
    fun editPublicProfile(@Body item: UserEditPublicProfile): Call<UserEditPublicProfile.Response>

    @POST(".")
    fun loadPublicProfile(@Body item: UserLoadPublicProfile): Call<UserLoadPublicProfile.Response>

    @POST(".")
    fun removePublicProfile(@Body item: UserRemovePublicProfile): Call<UserRemovePublicProfile.Response>

    /**
     * This starts a new top-level thread. createReplyComment below attaches to an existing root
     * comment instead.
     */
    @POST(".")
    fun createRootComment(@Body item: UserCreateRootComment): Call<UserCreateRootComment.Response>

    @POST(".")
    fun createReplyComment(@Body item: UserCreateReplyComment): Call<UserCreateReplyComment.Response>

    /**
     * Loads the top-level comments. Replies are fetched separately per root comment through
     * getReplyComments.
     */
    @POST(".")
    fun getRootComments(@Body item: UserGetRootComments): Call<UserGetRootComments.Response>

    @POST(".")
    fun editComment(@Body item: UserEditComment): Call<UserEditComment.Response>

    @POST(".")
    fun deleteComment(@Body item: UserDeleteComment): Call<UserDeleteComment.Response>

    /**
     * The response's result is what a row's like action reports through
     * RootCommentActionListener.likeComment.
     */
    @POST(".")
    fun likeComment(@Body item: UserLikeComment): Call<UserLikeComment.Response>

    @POST(".")
    fun reportComment(@Body item: UserReportComment): Call<UserReportComment.Response>

    /** The replies of one root comment (UserCommentsViewModel.getReplyComments). */
    @POST(".")
    fun getReplyComments(@Body item: com.taltanix.bw.data.models.user.graphql.comments.UserGetReplyComments): Call<com.taltanix.bw.data.models.user.graphql.comments.UserGetReplyComments.Response>
}
