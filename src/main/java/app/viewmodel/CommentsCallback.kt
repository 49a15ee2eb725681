/*
 * Serves three callback roles, picked by the constructor used: a favourite-games response
 * listener, a root-comments failure handler and a view-to-window matrix mapper. The two untyped
 * fields hold whatever that constructor stored, and each role casts them back. An instance
 * therefore works only in the role its constructor matched. The matrix role walks up the parent
 * chain recursively. The failure role either clears a stale session and reloads the comments, or
 * posts a readable error.
 */
package app.viewmodel

import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.core.UserSession
import app.matchstats.MatchItemBuilder
import app.matrix.MatrixMapper
import app.matrix.MatrixOps
import app.network.api.ErrorCode
import app.network.api.FailureListener as FailureCallback
import app.network.api.ResponseListener
import app.notification.AppPreferences
import app.ui2.ViewHelpers
import colorspace.MatrixHelper
import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.data.models.user.graphql.comments.UserGetRootComments
import com.taltanix.bw.root.data.models.bus.BusEventOnUserChanged
import com.mivenix.favourites.data.enums.Sport
import com.taltanix.bw.data.models.api.main.Stage
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shared callback: favourite games response, root comments failure,
 * and view-to-window matrix calculation, depending on the constructor used.
 */
class CommentsCallback : ResponseListener, FailureCallback, MatrixMapper {
    /**
     * These hold a view model and its extra (a Sport or a UserGetRootComments), or a scratch float
     * array and a two-int location buffer. The roles cast them without checks, so a mismatch
     * throws ClassCastException.
     */
    private val primary: Any?
    private val secondary: Any?

    constructor(viewModel: AndroidViewModel, extra: Any?) {
        primary = viewModel
        secondary = extra
    }

    constructor() {
        primary = AtomicLong()
        secondary = AtomicLong()
    }

    constructor(matrix: FloatArray) {
        primary = matrix
        secondary = IntArray(2)
    }

    /**
     * The output matrix is reset first because transformMatrixToWindow only pre-applies steps onto
     * whatever the matrix already holds.
     */
    override fun calculateMatrixToWindow(view: View, matrix: FloatArray) {
        MatrixHelper.reset(matrix)
        transformMatrixToWindow(view, matrix)
    }

    fun transformMatrixToWindow(view: View, matrix: FloatArray) {
        val parent = view.parent
        val tmpMatrix = primary as FloatArray
        // Recursing to the parent first applies the ancestors' steps before this view's. For view
        // → A → R, where R has no View parent, R's scroll and window location come first, then A's
        // scroll and left/top, then the view's.
        if (parent is View) {
            transformMatrixToWindow(parent, matrix)
            val scrollX = -view.scrollX.toFloat()
            val scrollY = -view.scrollY.toFloat()
            MatrixHelper.reset(tmpMatrix)
            MatrixHelper.translate(tmpMatrix, scrollX, scrollY)
            MatrixOps.preTransform(matrix, tmpMatrix)
            val left = view.left.toFloat()
            val top = view.top.toFloat()
            MatrixHelper.reset(tmpMatrix)
            MatrixHelper.translate(tmpMatrix, left, top)
            MatrixOps.preTransform(matrix, tmpMatrix)
        } else {
            // A view with no View parent takes its position from getLocationInWindow, which fills
            // the two-int buffer with x and y.
            val location = secondary as IntArray
            view.getLocationInWindow(location)
            val scrollX = -view.scrollX.toFloat()
            val scrollY = -view.scrollY.toFloat()
            MatrixHelper.reset(tmpMatrix)
            MatrixHelper.translate(tmpMatrix, scrollX, scrollY)
            MatrixOps.preTransform(matrix, tmpMatrix)
            val left = location[0].toFloat()
            val top = location[1].toFloat()
            MatrixHelper.reset(tmpMatrix)
            MatrixHelper.translate(tmpMatrix, left, top)
            MatrixOps.preTransform(matrix, tmpMatrix)
        }
        val viewMatrix = view.matrix
        // The view's own transform is applied last, and only when it is not the identity.
        if (!viewMatrix.isIdentity) {
            MatrixHelper.setFrom(tmpMatrix, viewMatrix)
            MatrixOps.preTransform(matrix, tmpMatrix)
        }
    }

    override fun onSuccess(any: Any?) {
        if (any != null) {
            val viewModel = primary as GamesViewModel
            val sport = secondary as Sport
            // Building runs on Dispatchers.Default, so the result goes out with postValue. A null
            // response posts nothing.
            viewModel.viewModelScope.launch(Dispatchers.Default) {
                val list = MatchItemBuilder.buildFavouriteItems(
                    sport,
                    any as ArrayList<Stage>,
                    ActiveFragmentEnum.FAVOURITES_GAMES
                )
                viewModel.items = list
                viewModel.games.postValue(list)
            }
        }
    }

    override fun onFailure(t: Throwable) {
        val loggedIn = UserSession.userAlias != null && UserSession.accessToken != null
        val viewModel = primary as UserCommentsViewModel
        // A known error code while logged in means the session is no longer valid:
        // log out and load the comments again
        if (loggedIn && ErrorCode.entries.any { it.name == t.message }) {
            ViewHelpers.logMessage("get_root_comments_error_", t.message.toString(), "user_comments_network")
            UserSession.userAlias = null
            UserSession.accessToken = null
            AppPreferences.putString("USER_ALIAS_KEY", null)
            AppPreferences.putString("USER_ACCESS_TOKEN_KEY", null)
            AppPreferences.putString("USER_REFRESH_TOKEN_KEY", null)
            org.greenrobot.eventbus.EventBus.getDefault().post(BusEventOnUserChanged(UserSession::class.java, false, false))
            // The retry runs with the session already cleared. If it fails again, loggedIn is
            // false, so the error is posted instead of looping.
            viewModel.getRootComments(secondary as UserGetRootComments)
            return
        }
        val message = UserCommentsViewModel.extractErrorMessage(viewModel, t)
        ViewHelpers.logMessage("get_root_comments_error_", message, "user_comments_network")
        viewModel.errorMessage.postValue(message)
    }
}
