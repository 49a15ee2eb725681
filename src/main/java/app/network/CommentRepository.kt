package app.network

import app.api.CommentService
import app.network.api.ApiCallback
import app.network.api.ApiClients
import app.network.api.FailureListener
import app.network.api.ResponseListener
import com.taltanix.bw.data.models.user.graphql.comments.UserGetRootComments
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The comment and profile service, and the root-comment requests the comment screens make. A
 * reply other than 200 reaches the failure listener with the error body as its message.
 */
object CommentRepository {

    val service: CommentService
        get() = ApiClients.graphQlApi

    /** Root comments for the view model, delivered to [listener]. */
    fun loadRootComments(listener: ResponseListener, failure: FailureListener, item: UserGetRootComments) {
        service.getRootComments(item).enqueue(answer({ listener.onSuccess(it) }, failure))
    }

    /** The next page of root comments for the list, delivered to [callback]. */
    fun fetchRootComments(callback: ApiCallback<Any?>, failure: FailureListener, item: UserGetRootComments) {
        service.getRootComments(item).enqueue(answer({ callback.onResult(it) }, failure))
    }

    /** The replies of one root comment, delivered to [callback]. */
    fun fetchReplyComments(callback: ApiCallback<Any?>, failure: FailureListener, item: com.taltanix.bw.data.models.user.graphql.comments.UserGetReplyComments) {
        service.getReplyComments(item).enqueue(answer({ callback.onResult(it) }, failure))
    }

    private fun <T> answer(success: (T?) -> Unit, failure: FailureListener): Callback<T> = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            if (response.code() == 200) {
                success(response.body())
            } else {
                failure.onFailure(Throwable(response.errorBody()?.string()))
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            failure.onFailure(t)
        }
    }
}
