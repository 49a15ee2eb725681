/*
 * Passes results for the match comments fragment to its static handlers, chosen by the action code
 * fixed when the callback is built. Codes 0 and 1 both take an ArrayList of comments: code 0
 * replaces the list and code 1 appends to it. Code 2 takes a created reply response, and any other
 * code takes an edit response. Each branch returns the handler's result as it is.
 */
package com.taltanix.bw.ui.fragment.detail.match;

import com.taltanix.bw.data.models.user.graphql.comments.UserCreateReplyComment;
import com.taltanix.bw.data.models.user.graphql.comments.UserEditComment;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class MatchDetailChildCommentUsersCallback implements Function1 {
    public final int action;
    public final MatchDetailChildCommentUsersFragment fragment;

    public MatchDetailChildCommentUsersCallback(MatchDetailChildCommentUsersFragment matchDetailChildCommentUsersFragment, int i) {
        this.action = i;
        this.fragment = matchDetailChildCommentUsersFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                // Codes 0 and 1 both cast to ArrayList, so swapping them raises no error. The list
                // would then be replaced where it should grow, or grow where it should be
                // replaced.
                return MatchDetailChildCommentUsersFragment.onCommentsReplaced(this.fragment, (ArrayList) obj);
            case 1:
                return MatchDetailChildCommentUsersFragment.onCommentsAppended(this.fragment, (ArrayList) obj);
            case 2:
                return MatchDetailChildCommentUsersFragment.onReplyCommentCreated(this.fragment, (UserCreateReplyComment.Response) obj);
            default:
                return MatchDetailChildCommentUsersFragment.onCommentEdited(this.fragment, (UserEditComment.Response) obj);
        }
    }
}
