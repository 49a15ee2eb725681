package app.clicks

import android.view.View

/*
 * Visibility and enabled state of the comment rows' controls (RootCommentAdapter,
 * ChildCommentAdapter, CommentActionListener, ChildCommentsLoadedCallback).
 */
internal fun View.gone() {
    visibility = View.GONE
}

internal fun View.visible() {
    visibility = View.VISIBLE
}

internal fun View.inVisible() {
    visibility = View.INVISIBLE
}

/** A deleted comment's like, reply and menu controls are switched off. */
internal fun View.isEnable(enabled: Boolean) {
    isEnabled = enabled
}
