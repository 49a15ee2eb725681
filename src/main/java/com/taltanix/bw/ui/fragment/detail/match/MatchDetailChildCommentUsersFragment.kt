/*
 * Shows the root comments of one topic, taken from the ARG_ID argument, in a swipe-to-refresh
 * list, and lets the user create, edit, reply to, like and delete comments. A
 * UserCommentsViewModel shared with the parent fragment holds loaded pages, cursors and request
 * results. The fragment observes its LiveData, replaces or appends nodes in RootCommentAdapter,
 * and then calls setViewsOnDataChange to switch the empty-state text and stop the refresh spinner.
 * Create and edit requests arrive as EventBus events and are sent through CommentRepository.
 * Deletes are applied to the adapter directly from the event, and further pages load as scrolling
 * nears the end, with each cursor requested only once.
 */
package com.taltanix.bw.ui.fragment.detail.match

import com.taltanix.bw.app.App
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.clicks.RootCommentAdapter
import app.core.MatchNavigator
import app.notification.AnalyticsWrapper
import app.ui.binding2.SwipeListBinding
import app.ui3.MultiHolder
import app.viewmodel.CommentFailureCallback
import app.viewmodel.CommentFailureHandler
import app.viewmodel.EditCommentCallback
import app.viewmodel.EditCommentFailureCallback
import app.viewmodel.GetRootCommentsListCallback
import app.viewmodel.ProfileFailureHandler
import app.viewmodel.ReplyCommentCallback
import app.viewmodel.RootCommentCreateCallback
import app.viewmodel.UserCommentsViewModel

import com.taltanix.bw.data.models.user.graphql.comments.UserCreateReplyComment
import com.taltanix.bw.data.models.user.graphql.comments.UserCreateRootComment
import com.taltanix.bw.data.models.user.graphql.comments.UserEditComment
import com.taltanix.bw.data.models.user.graphql.comments.UserGetReplyComments
import com.taltanix.bw.data.models.user.graphql.comments.UserGetRootComments
import com.taltanix.bw.data.models.user.graphql.comments.UserLikeComment
import com.taltanix.bw.root.data.models.bus.BusOnCommentCreate
import com.taltanix.bw.root.data.models.bus.BusOnCommentDelete
import com.taltanix.bw.root.data.models.bus.BusOnCommentEdit
import com.taltanix.bw.root.data.models.bus.BusOnUserChat
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.favourites.data.enums.Screen

import app.network.CommentRepository
import http.enqueue
import app.callbacks.RootCommentActionListener
import androidx.viewbinding.ViewBindings

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MatchDetailChildCommentUsersFragment : BaseChildFragment<SwipeListBinding>(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Kept across view recreation, because initViews builds a new adapter only when this is null,
     * so loaded nodes survive. callEndpointInMainInterval treats a null adapter as the signal to
     * force a full reload.
     */
    private var adapter: RootCommentAdapter? = null
    /**
     * Scoped to the parent fragment (see initViewModels). It also carries endCursor and, in
     * comments, the cursors already requested for later pages.
     */
    private var graphQlViewModel: UserCommentsViewModel? = null
    /**
     * Topic id read from ARG_ID. It is the topic of root queries and new root comments, and it is
     * passed along with every like.
     */
    private var commentingId: String? = null

    companion object {
        /**
         * Both values go into the arguments bundle so they survive fragment recreation;
         * initArguments reads ARG_ID back into commentingId.
         */
        fun getInstance(sportId: Int, id: String?): MatchDetailChildCommentUsersFragment {
            val fragment = MatchDetailChildCommentUsersFragment()
            val bundle = Bundle().apply {
                putInt("ARG_SPORT_ID", sportId)
                putString("ARG_ID", id)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun callEndpointInMainInterval() {
        super.callEndpointInMainInterval()
        // While adapter is still null, reInitialize is true and the first page is fetched
        // unconditionally. After that, a tick reloads only under the scroll-position rule in
        // getRootCommentsIfAllowed.
        val reInitialize = adapter == null
        getRootCommentsIfAllowed(reInitialize)
    }

    override fun getTabTitle(): String
        = App.instance.getString(2131951947)

    override fun getScreen(): Screen {
        return Screen.DETAIL_MATCH_COMMENTS_CHAT
    }

    override fun initArguments() {
        super.initArguments()
        val bundle = requireArguments()
        commentingId = bundle.getString("ARG_ID")
    }

    override fun initViewModels() {
        super.initViewModels()
        val parent = requireParentFragment()
        // Keying the provider on the parent fragment makes this child share one view model
        // instance with that owner. initViews passes this reference into the adapter, so it must
        // be set before the adapter is built.
        graphQlViewModel = ViewModelProvider(parent)[UserCommentsViewModel::class.java]
    }

    override fun initViews() {
        /* init adapter */
        if (adapter == null) {
            adapter = RootCommentAdapter(
                graphQlViewModel,
                viewLifecycleOwner,
                rootCommentActionListener,
                childCommentCallbacks
            )
        }
        binding?.list?.adapter = adapter
        binding?.list?.setHasFixedSize(true)
        // Pagination trigger, checked on every scroll callback. It only fires with a
        // LinearLayoutManager.
        binding?.list?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val llm = layoutManager
                    val totalItemCount = llm.itemCount
                    val lastVisibleItemPosition = llm.findLastVisibleItemPosition()
                    val threshold = 5
                    // Fires once the last visible position is within five of the item count.
                    // Example: with 20 items, last visible 15 gives 20 <= 20 and triggers, while
                    // last visible 14 gives 20 <= 19 and does not.
                    if (totalItemCount <= lastVisibleItemPosition + threshold) {
                        graphQlViewModel?.let { graphQlViewModel ->
                            val comments = UserGetRootComments.createUserGetRootComments(commentingId)
                            val alias = graphQlViewModel.endCursor
                            if (!alias.isNullOrEmpty()) { // next-page cursor present and not yet requested
                                // The cursor is recorded before the fetch, so the many onScrolled
                                // calls during one fling send at most one request per cursor. If
                                // the cursor is null or empty, no further page is requested.
                                if (!graphQlViewModel.comments.contains(alias)) {
                                    graphQlViewModel.comments.add(alias)
                                    comments.variables.after = graphQlViewModel.endCursor
                                    // The page result is handled by GetRootCommentsListCallback;
                                    // failures go to CommentFailureCallback.
                                    CommentRepository.fetchRootComments(
                                        GetRootCommentsListCallback(graphQlViewModel),
                                        CommentFailureCallback(graphQlViewModel, 1),
                                        comments
                                    )
                                }
                            }
                        }
                    }
                }
            }
        })
        binding?.refreshLayout?.setOnRefreshListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View {
        // Views are bound by hand. missingId always holds the id being looked up at that moment,
        // so the exception names the first view that is absent.
        val view = inflater.inflate(2131558672, container, false)
        var missingId = 2131362171
        val emptyView = ViewBindings.findChildViewById<View>(view, 2131362171)
        if (emptyView != null) {
            val emptyText = emptyView as TextView
            // The empty-state TextView is passed in both view slots. setViewsOnDataChange reads it
            // through header.target for visibility and through header.extra for its text.
            val header = MultiHolder(25, emptyText, emptyText)
            missingId = 2131363157
            val list = ViewBindings.findChildViewById(view, 2131363157) as RecyclerView?
            if (list != null) {
                missingId = 2131363161
                val refreshLayout = ViewBindings.findChildViewById(view, 2131363161) as SwipeRefreshLayout?
                if (refreshLayout != null) {
                    // The layout root is cast to RelativeLayout; any other root type throws
                    // ClassCastException here.
                    val root = view as RelativeLayout
                    binding = SwipeListBinding(root, header, list, refreshLayout)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onRefresh() {
        // The spinner stays on until setViewsOnDataChange or the errorMessage observer turns it
        // off.
        binding?.refreshLayout?.setRefreshing(true)
        binding?.list?.scrollToPosition(0)
        // Passing true forces the fetch whatever the scroll position or the pages already
        // requested.
        getRootCommentsIfAllowed(true)
    }

    override fun onTabSelected() {
        super.onTabSelected()
        AnalyticsWrapper.setUserProperty("feature_dm_comments_chat", "visited")
    }

    override fun setViewsOnDataChange() {
        val nodes = adapter?.nodes
        // A null nodes list counts as not empty, so the list stays visible. Only a loaded list of
        // zero nodes hides the refresh layout and shows the empty-state text.
        val shouldShowInfo = nodes != null && nodes.size == 0
        binding?.refreshLayout?.setVisibility(if(shouldShowInfo) View.GONE else View.VISIBLE)
        (binding?.header?.target as TextView?)?.setVisibility(if(shouldShowInfo) View.VISIBLE else View.GONE)
        if (shouldShowInfo) {
            (binding?.header?.extra as TextView?)?.setText(getString(2131953135))
        }
        // This runs after every data change, so it also ends a pull-to-refresh started in
        // onRefresh.
        binding?.refreshLayout?.setRefreshing(false)
    }

    override fun subscribeViewModels() {
        /* register observers */
        graphQlViewModel?.let { graphQlViewModel ->
            graphQlViewModel.rootComments?.observe(viewLifecycleOwner) { replaceComments(it) }
            // rootComments replaces the whole list (first page or refresh), while nextRootComments
            // appends a later page.
            graphQlViewModel.nextRootComments?.observe(viewLifecycleOwner) { appendComments(it) }
            // These casts assume the LiveData carry these Response types; any other value throws
            // ClassCastException.
            graphQlViewModel.createReplyCommentResult?.observe(viewLifecycleOwner) { applyReplyCreated(it as UserCreateReplyComment.Response) }
            graphQlViewModel.editCommentResult?.observe(viewLifecycleOwner) { applyCommentEdited(it as UserEditComment.Response) }
            // A failed load, create or reply is shown to the user.
            graphQlViewModel.errorMessage.observe(viewLifecycleOwner) { message ->
                binding?.refreshLayout?.setRefreshing(false)
                // The spinner stops even for a null message, but a red toast appears only when
                // there is text.
                if (message != null) app.util2.AppUtils.showToast(requireContext(), app.toast.ToastColor.RED, message)
            }
        }
    }

    private fun getRootCommentsIfAllowed(reInitialize: Boolean) {
        // Set only when no later page has been requested yet and the first item sits flush at the
        // top edge. A first position of -1 means nothing is visible, so an empty list is not
        // reloaded this way.
        var emptyCurrentViews = false
        graphQlViewModel?.let {
            if (it.comments.isEmpty()) {
                val layoutManager = binding?.list?.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val first = layoutManager.findFirstVisibleItemPosition()
                    if (first != -1) {
                        val topView = layoutManager.findViewByPosition(first)
                        // Example: first visible 0 with top 0 reloads, but first visible 0
                        // scrolled a few pixels up (negative top) does not.
                        if (first == 0 && topView != null && topView.top == 0) {
                            emptyCurrentViews = true
                        }
                    }
                }
            }
        }
        // A reload rebuilds the query from commentingId without an after cursor, so it asks for
        // the first page.
        if (emptyCurrentViews || reInitialize) { // getComments
            graphQlViewModel?.getRootComments(UserGetRootComments.createUserGetRootComments(commentingId))
        }
    }

    private val rootCommentActionListener = object :
        RootCommentActionListener {

        // Posts BusOnUserChat with false before navigating. Inside this object expression,
        // javaClass is the listener's own anonymous class, not the fragment's.
        override fun replyComment(comment: UserGetRootComments.Node) {
            EventBus.getDefault().post(
                BusOnUserChat(
                    javaClass,
                    false
                )
            )
            MatchNavigator.showIdList(comment.id, null)
        }

        override fun actionComment(comment: UserGetRootComments.Node) {
            EventBus.getDefault().post(
                BusOnUserChat(
                    javaClass,
                    false
                )
            )
            MatchNavigator.showArticleList(comment.id, null, UserGetRootComments.getCommentText(comment), comment.content?.actions)
        }

        override fun likeComment(comment: UserLikeComment) {
            // True marks a root comment; the reply callbacks below pass false for the same call.
            graphQlViewModel?.likeComment(comment, commentingId!!, true)
        }
    }

    /**
     * Handed to the adapter for reply rows. Reply actions carry the parent id, so the navigator
     * receives both ids.
     */
    private val childCommentCallbacks: UserChatChildInterface =
        object : UserChatChildInterface {

            override fun actionComment(comment: UserGetReplyComments.Node, parentId: String?) {
                EventBus.getDefault().post(
                    BusOnUserChat(
                        javaClass,
                        false
                    )
                )
                MatchNavigator.showArticleList(comment.id, parentId, UserGetReplyComments.getCommentText(comment), comment.content?.actions)
            }

            override fun likeComment(comment: UserLikeComment) {
                graphQlViewModel?.likeComment(comment, commentingId!!, false)
            }
        }


    /**
     * The list is swapped wholesale and every row redrawn, since old positions do not map onto the
     * new nodes.
     */
    private fun replaceComments(comments: ArrayList<UserGetRootComments.Node>) {
        adapter?.run {
            nodes = comments
            notifyDataSetChanged()
        }
        setViewsOnDataChange()
    }

    private fun appendComments(comments: ArrayList<UserGetRootComments.Node>) {
        adapter?.run {
            // Example: with 20 existing nodes and a page of 10, the inserted range is 20..29, so
            // existing rows are not rebound.
            val start = nodes.size
            val size = comments.size
            nodes.addAll(comments)
            notifyItemRangeInserted(start, size)
        }
        setViewsOnDataChange()
    }

    private fun createReplyComment(commentCreateEvent: BusOnCommentCreate) {
        // The text is sent as Base64 of the string's UTF-8 bytes. Base64.DEFAULT also wraps output
        // lines at 76 characters and ends with a newline.
        val replyComment = UserCreateReplyComment()
        val textPart = UserCreateReplyComment.Part(
            Base64.encodeToString(
                commentCreateEvent.comment.toByteArray(),
                Base64.DEFAULT
            )
        )
        // parentCommentId is non-null here, because busEvent routes only events that have a parent
        // to this method.
        replyComment.variables.parentId = commentCreateEvent.parentCommentId
        replyComment.variables.parts.add(textPart)
        graphQlViewModel?.let {
            CommentRepository.service.createReplyComment(replyComment).enqueue(MultiHolder(15, ReplyCommentCallback(replyComment, it), ProfileFailureHandler(it, 0)))
        }
    }

    /**
     * Only the parent root row is redrawn, flagged so its reply list reloads. If parentCommentId
     * is null or no loaded root matches, no row changes; the loop stops at the first match.
     */
    private fun applyReplyCreated(replyResponse: UserCreateReplyComment.Response) {
        adapter?.run {
            replyResponse.data?.parentCommentId?.let { parentId ->
                val itemCount = nodes.size
                for (i in 0 until itemCount) {
                    if (nodes[i].id == parentId) {
                        (nodes[i]).enforceUpdateChildList = true
                        notifyItemChanged(i)
                        break
                    }
                }
            }
        }
        setViewsOnDataChange()
    }

    private fun createRootComment(commentCreateEvent: BusOnCommentCreate) {
        val rootComment = UserCreateRootComment()
        val textPart = UserCreateRootComment.Part(
            Base64.encodeToString(
                commentCreateEvent.comment.toByteArray(),
                Base64.DEFAULT
            )
        )
        // New root comments are attached to the commentingId topic.
        rootComment.variables.topicId = commentingId
        rootComment.variables.parts.add(textPart)
        graphQlViewModel?.let {
            CommentRepository.service.createRootComment(rootComment).enqueue(MultiHolder(15, RootCommentCreateCallback(it, commentingId), CommentFailureHandler(it, 0)))
        }
    }

    private fun editComment(commentCreateEvent: BusOnCommentEdit) {
        val commentEditReq = UserEditComment()
        // The edited text is passed as given, without the Base64 step that both create paths
        // apply.
        val textPart = UserEditComment.Part(commentCreateEvent.comment)
        commentEditReq.variables.id = commentCreateEvent.commentId
        commentEditReq.variables.parts.add(textPart)
        graphQlViewModel?.let {
            CommentRepository.service.editComment(commentEditReq).enqueue(MultiHolder(15, EditCommentCallback(it), EditCommentFailureCallback(it, 1)))
        }
    }

    /**
     * Walks the nodes in order and acts on the first match. If it is the edited comment, its text
     * is replaced; if it is the parent of an edited reply, its replies are reloaded. A null id
     * leaves everything unchanged.
     */
    private fun applyCommentEdited(editComment: UserEditComment.Response) {
        adapter?.run {
            val commentId = editComment.getId()
            val parentCommentId = editComment.getParentId()
            val text = editComment.getComment()
            if (commentId != null) {
                val itemCount = nodes.size
                for (i in 0 until itemCount) {
                    val node = nodes[i]
                    if (node.id == commentId) {
                        node.updateCommentAfterEdit(text)
                        notifyItemChanged(i)
                        return
                    } else if ((node).id == parentCommentId) {
                        node.enforceUpdateChildList = true
                        notifyItemChanged(i)
                        return
                    }
                }
            }
        }
    }

    /**
     * Handlers run on the main thread because they touch the adapter and views. A null
     * parentCommentId marks a new top-level comment; anything else is a reply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun busEvent(commentCreateEvent: BusOnCommentCreate) {
        if (commentCreateEvent.parentCommentId == null) {
            createRootComment(commentCreateEvent)
        } else {
            createReplyComment(commentCreateEvent)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun busEvent(commentEditEvent: BusOnCommentEdit) {
        editComment(commentEditEvent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun busEvent(commentDeleteEvent: BusOnCommentDelete) {
        // The same first-match walk as applyCommentEdited. A deleted root stays in the list and is
        // only flagged isDeleted, so positions stay stable; a deleted reply makes its parent row
        // reload its replies. A null commentId is ignored.
        adapter?.run {
            val commentId = commentDeleteEvent.commentId
            val parentCommentId = commentDeleteEvent.parentCommentId
            commentId?.let { id ->
                val itemCount = nodes.size
                for (i in 0 until itemCount) {
                    val node = nodes[i]
                    if (node.id == id) {
                        node.isDeleted = true
                        notifyItemChanged(i)
                        return
                    } else if ((node).id == parentCommentId) {
                        node.enforceUpdateChildList = true
                        notifyItemChanged(i)
                        return
                    }
                }
            }
        }
    }
}
