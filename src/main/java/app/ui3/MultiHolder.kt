/*
 * Packs many unrelated helpers into one class. Each constructor records a numeric kind and fills
 * the two untyped slots target and extra, and every method casts those slots to the types its kind
 * put there. The reactive callbacks switch on kind to forward to the listener in target, with
 * kinds 7 and 8 taking their own paths. Other methods expect a matching constructor: the queue
 * methods treat target and extra as head and tail, the bucket methods as a name list and a map of
 * lists, getSafeKey as a cache and a digest pool, and the token methods use extra as a lock around
 * the store in target. A method called on an instance built for another kind fails at its cast.
 */
package app.ui3

import android.content.Context
import android.content.res.Resources
import android.graphics.Matrix
import android.graphics.Rect
import android.util.Log
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.CursorAnchorInfo
import cardshadow.ShadowCard as CardView
import androidx.work.impl.WorkDatabase_Impl
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.network.api.FailureListener as ApiFailureListener
import apilisteners.ApiResponseListener
import app.viewmodel.LanteTixTrendsViewModel
import com.bumptech.glide.load.Key as CacheKey
import cacheutil.HexChars
import cacheutil.LruCacheMap
import cacheutil.DigestPool
import com.google.android.gms.common.internal.Preconditions as Checks
import clientapi.ApiClientKey
import clientoptions.ClientOptions
import measure.EventParamsBuilder
import measure.ParamValue
import sheetinsets.SheetBehaviorInsets as BottomSheetBehavior
import com.google.android.material.internal.ViewUtils
import com.taltanix.bw.data.enums.lantetix.LanteTixDayEnum
import com.taltanix.bw.data.models.lantetix.LanteTixTrends
import common.FatalErrors
import com.google.android.material.internal.ViewUtils.RelativePadding as InitialPadding
import app.crypto.Decryptor
import dbadapters.EntityAdapter
import decoders.DecoderEntry
import deferred.DeferredFactory
import digests.PoolableDigest
import app.rx.disposables.Disposable
import disposal.DisposableSlots as HandleSlots
import erroractions.ErrorAction
import errors.ErrorReporter
import eventparams.EventParams
import factories.IndexedFactory
import app.function.ValueConsumer
import graphicsmatrix.MatrixFactory
import okhttp3.ResponseBody as ErrorBody
import androidx.core.graphics.Insets as InsetValues
import reactive.CompositeException
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import layoutnodes.NodeComparator
import layoutnodes.NodeMapInitializer
import layoutnodes.NodeSet
import layoutnodes.TreeNode
import lazyinit.Lazies
import kotlin.LazyThreadSafetyMode as LazyMode
import linkedqueue.QueueNode
import peekcallbacks.PeekCallbacks
import com.bumptech.glide.util.pool.FactoryPools as PoolFactory
import reactive.CompletableListener
import reactive.MaybeListener
import reactive.SingleListener
import rxobservers.SubscriberSlot
import app.dispatch.DispatchAdapter
import sheetinsets.SheetInsetsState
import stacktrace.StackTraceTrimmer
import stacktrim.DepthTrimmer
import androidx.work.impl.StartStopToken as ClientMessage
import androidx.work.impl.model.WorkGenerationalId as TeamMarketAdapterAlias
import statebuffer.StateBuffer
import statelists.StateList
import storage.StoreClient
import androidx.compose.ui.text.input.ImeOptions as EditDefaults
import androidx.compose.ui.text.input.TextFieldValue as EditState
import textinput.InputSession
import androidx.compose.ui.text.AnnotatedString as AnnotatedText
import androidx.compose.ui.text.TextRange as SelectionRange
import androidx.work.impl.StartStopTokens as TaggedHolder
import transformitems.KeyedItem
import transforms.KeyTransformer as Transformer
import transforms.TransformerHolder
import androidx.core.view.OnApplyWindowInsetsListener as FavouriteSportViewHolderAlias
import androidx.core.view.WindowInsetsCompat as InsetsSnapshot
import androidx.core.view.WindowInsetsCompat as ProfileResponseCallback
import worktokens.ViewBindingAlias

/**
 * kind never changes after construction and is read only by the callbacks, toString and the
 * Int-only constructor. target and extra stay mutable because several constructors and the queue
 * methods reassign them.
 */
class MultiHolder(val kind: Int, var target: Any?, var extra: Any?) : CompletableListener, MaybeListener<Any?>, SingleListener<Any?>,
    StackTraceTrimmer, Callback<Any?>, EventParamsBuilder, FavouriteSportViewHolderAlias, TransformerHolder, ViewBindingAlias, ApiResponseListener {

    constructor(kind: Int, extra: Any?) : this(kind, null, extra)

    /**
     * The flag is ignored, and the arguments are passed in swapped order so that target and extra
     * land in the right slots.
     */
    constructor(kind: Int, extra: Any?, target: Any?, flag: Boolean) : this(kind, target, extra)

    /**
     * Both slots start null and the flag is ignored.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null, null)

    /**
     * Kind 2 is for getDecrypted: target caches decrypted strings, and extra is the adapter whose
     * target holds the Decryptor.
     */
    constructor(context: Context, name: String) : this(2, ConcurrentHashMap<String, String>(), DispatchAdapter(context, name))

    /**
     * Kind 22 is for getString: target is the Resources and extra the owning package name. A null
     * context fails the check before anything is read.
     */
    constructor(context: Context) : this(22, null, null) {
        Checks.checkNotNull(context)
        val resources = context.resources
        this.target = resources
        // Package that owns the string resources looked up by name
        this.extra = resources.getResourcePackageName(2131951956)
    }

    /**
     * The options are not stored. Only the key and a fixed API name are kept.
     */
    constructor(key: ApiClientKey, options: ClientOptions) : this(20, key, "ClientTelemetry.API")

    constructor(database: WorkDatabase_Impl) : this(0, database, EntityAdapter(database, 4))

    /**
     * Kind 12 is for trim: target holds the trimmer array, of which only index 0 is used, and
     * extra is the depth trimmer applied last.
     */
    constructor(trimmers: Array<StackTraceTrimmer>) : this(12, trimmers, DepthTrimmer(3))

    constructor(client: StoreClient) : this(10, client, Collections.synchronizedMap(HashMap<Any?, Any?>()))

    /**
     * Kind 19 is for register: target maps each transformer key to its item.
     */
    constructor(transformer: Transformer) : this(19, ConcurrentHashMap<Any, Any>(), transformer)

    /**
     * Kind 21: target is the token store, and extra is a private lock object that contains, both
     * remove overloads and tokenFor synchronize on.
     */
    constructor(delegate: TaggedHolder) : this(21, delegate, Any())

    /**
     * Kind 4 keeps the view in target and puts in extra a lazy value whose factory receives this
     * instance.
     */
    constructor(view: View, session: InputSession) : this(4, null, null) {
        ViewInputConnector(view)
        Choreographer.getInstance()
        this.target = view
        val range = SelectionRange.Zero
        val text = AnnotatedText("")
        EditState(text, range)
        val action = EditDefaults.Default
        ArrayList<Any?>()
        this.extra = Lazies.create(LazyMode.NONE, DeferredFactory(5, this))
        CursorAnchorInfo.Builder()
        MatrixFactory.create()
        Matrix()
    }

    /**
     * Any kind other than 5, 11, 14 or 28 gets a StateList and a StateBuffer.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            5 -> {
                // Kind 5 backs getSafeKey: target caches hex keys, and extra is a thread-safe pool
                // holding up to 10 digests.
                this.target = LruCacheMap(1000L)
                this.extra = PoolFactory.threadSafe(10, IndexedFactory(7))
            }
            11 -> {
                this.target = Rect()
                this.extra = Rect()
            }
            14 -> {
                // Kind 14 backs getOrAddEntries and getResourceClasses: an ordered list of bucket
                // names plus each bucket's entries.
                this.target = ArrayList<String>()
                this.extra = HashMap<String, MutableList<Any?>>()
            }
            28 -> {
                // Kind 28: target is a lazily built node map, and extra is the ordered node set
                // used by add, remove and toString.
                this.target = Lazies.create(LazyMode.NONE, NodeMapInitializer.INSTANCE)
                val comparator = NodeComparator(1)
                this.extra = NodeSet(comparator)
            }
            else -> {
                this.target = StateList(0)
                this.extra = StateBuffer()
            }
        }
    }

    /**
     * Copies colors and positions pairwise into primitive arrays. positions must be at least as
     * long as colors, or the loop fails at positions[i].
     */
    constructor(colors: ArrayList<Int>, positions: ArrayList<Float>) : this(16, null, null) {
        val size = colors.size
        target = IntArray(size)
        extra = FloatArray(size)
        for (i in 0 until size) {
            (target as IntArray)[i] = colors[i]
            (extra as FloatArray)[i] = positions[i]
        }
    }

    /**
     * Two colors placed at positions 0 and 1.
     */
    constructor(startColor: Int, endColor: Int) : this(16, intArrayOf(startColor, endColor), floatArrayOf(0.0f, 1.0f))

    /**
     * Three colors, with the center one at 0.5.
     */
    constructor(startColor: Int, centerColor: Int, endColor: Int) : this(16, intArrayOf(startColor, centerColor, endColor), floatArrayOf(0.0f, 0.5f, 1.0f))

    /**
     * Kind 7 completes the completable listener. Every other kind treats target as a maybe
     * listener.
     */
    override fun onComplete() {
        when (kind) {
            7 -> (target as CompletableListener).onComplete()
            else -> (target as MaybeListener<Any?>).onComplete()
        }
    }

    /**
     * Kind 8 does not tell target about the subscription. It stores the disposable once in the
     * SubscriberSlot held by extra.
     */
    override fun onSubscribe(disposable: Disposable) {
        when (kind) {
            7 -> (target as CompletableListener).onSubscribe(disposable)
            8 -> HandleSlots.setOnce(extra as SubscriberSlot, disposable)
            else -> (target as SingleListener<Any?>).onSubscribe(disposable)
        }
    }

    /**
     * The key comes from the transformer in extra, so an item whose key is already present
     * replaces the earlier one.
     */
    fun register(item: KeyedItem) {
        (target as ConcurrentHashMap<Any, Any>).put((extra as Transformer).keyOf(item), item)
    }

    /**
     * Unattached nodes are reported through ErrorReporter before the set in extra is touched.
     */
    fun add(node: TreeNode) {
        if (!node.isAttached()) {
            ErrorReporter.throwStateError("DepthSortedSet.add called on an unattached node")
        }
        (extra as NodeSet).add(node)
    }

    /**
     * Reached on network or conversion failure. The error is logged, then only the throwable goes
     * to the failure listener in extra.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        Log.e("#UserRetrofitApi#", "onFailure: ", t)
        (extra as ApiFailureListener).onFailure(t)
    }

    /**
     * Locks the object in extra, so this read cannot interleave with remove or tokenFor on the
     * same store.
     */
    fun contains(id: TeamMarketAdapterAlias): Boolean {
        synchronized(extra!!) {
            val delegate = target as TaggedHolder
            return delegate.contains(id)
        }
    }

    /**
     * Singly linked queue with target as head and extra as tail; both are null or both set.
     * Example: empty, enqueue A gives head=tail=A; enqueue B sets A.next=B and tail=B. notifyAll
     * then wakes any thread waiting on this monitor.
     */
    @Synchronized
    fun enqueue(node: QueueNode) {
        val tail = extra as QueueNode?
        if (tail != null) {
            tail.next = node
            extra = node
        } else {
            // A null tail with a set head breaks the invariant, so the call fails rather than
            // overwrite the head.
            if (target as QueueNode? != null) {
                throw IllegalStateException("Head present, but no tail")
            }
            extra = node
            target = node
        }
        (this as Object).notifyAll()
    }

    /**
     * Results that are not LanteTixTrends are ignored. Otherwise the trends are stored on the view
     * model before loading for the day held in extra.
     */
    override fun onResult(result: Any?) {
        if (result is LanteTixTrends) {
            val viewModel = target as LanteTixTrendsViewModel
            viewModel.trends = result
            viewModel.loadTrends(extra as LanteTixDayEnum)
        }
    }

    /**
     * Puts value under the key in extra and marks that key true in flags. The edits go to the
     * object returned by copy(), not directly to target.
     */
    override fun i(value: ParamValue): EventParams {
        val params = (target as EventParams).copy()
        val key = extra as String
        params.put(key, value)
        params.flags.put(key, true)
        return params
    }

    /**
     * Bucket names are appended once, in first-request order. The first request for a bucket
     * creates and stores an empty list, so callers always get a live, mutable list.
     */
    @Synchronized
    fun getOrAddEntries(bucket: String): MutableList<Any?> {
        val buckets = target as ArrayList<String>
        if (!buckets.contains(bucket)) {
            buckets.add(bucket)
        }
        val entries = extra as HashMap<String, MutableList<Any?>>
        var list = entries[bucket]
        if (list == null) {
            list = ArrayList()
            entries[bucket] = list
        }
        return list
    }

    /**
     * Only HTTP 200 counts as success; any other code, including other 2xx codes, takes the
     * failure path.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        if (response.raw().code == 200) {
            (target as ApiResponseListener).onResult(response.body())
        } else {
            val errorBody: ErrorBody? = response.errorBody()
            // The error body text becomes the Throwable message; with no error body the message is
            // null.
            val error = Throwable(errorBody?.string())
            (extra as ApiFailureListener).onFailure(error)
        }
    }

    // Traces over 1024 frames go through the first trimmer, then the depth trimmer
    override fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // Traces of 1024 frames or fewer come back unchanged.
        if (elements.size <= 1024) {
            return elements
        }
        val trimmers = target as Array<StackTraceTrimmer>
        var trimmed = elements
        // The loop covers only index 0, so target needs at least one trimmer.
        for (i in 0 until 1) {
            val trimmer = trimmers[i]
            if (trimmed.size <= 1024) {
                break
            }
            trimmed = trimmer.trim(elements)
        }
        // Example: a 2000-frame trace the first trimmer cuts to 1500 then goes through the depth
        // trimmer; cut to 900, it is returned as is.
        return if (trimmed.size > 1024) (extra as DepthTrimmer).trim(trimmed) else trimmed
    }

    /**
     * Walks buckets in registration order and skips buckets with no entries.
     */
    @Synchronized
    fun getResourceClasses(dataClass: Class<*>, resourceClass: Class<*>): ArrayList<Class<*>> {
        val list = ArrayList<Class<*>>()
        for (bucket in target as ArrayList<String>) {
            val entries = (extra as HashMap<String, List<DecoderEntry>>)[bucket] ?: continue
            for (entry in entries) {
                // An entry matches when its dataClass is the given class or a supertype of it, and
                // its resourceClass is the requested class or a subtype. For example, an
                // InputStream entry serves FileInputStream data. Each resource class is listed
                // only once.
                if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass) && !list.contains(entry.resourceClass)) {
                    list.add(entry.resourceClass)
                }
            }
        }
        return list
    }

    // Hex digest of the key, cached by key
    fun getSafeKey(key: CacheKey): String? {
        // The cache is locked only around lookup and store, so two threads missing on the same key
        // may both hash it; the later store wins.
        var safeKey: String?
        synchronized(target as LruCacheMap) {
            safeKey = (target as LruCacheMap).get(key) as String?
        }
        if (safeKey == null) {
            val pooled = (extra as DigestPool).acquire() as PoolableDigest
            // finally returns the digest to the pool even when hashing throws.
            try {
                key.updateDiskCacheKey(pooled.digest)
                val bytes = pooled.digest.digest()
                val buffer = HexChars.buffer
                synchronized(buffer) {
                    for (i in bytes.indices) {
                        val b = bytes[i].toInt()
                        val index = i * 2
                        val digits = HexChars.digits
                        // Each byte becomes two digits, high nibble first. Example: byte 0xAB is
                        // -85 as an Int; masked with 0xff it is 171, 171 ushr 4 gives digits[10],
                        // and 0xAB and 0xf gives digits[11].
                        buffer[index] = digits[(b and 0xff) ushr 4]
                        buffer[index + 1] = digits[b and 0xf]
                    }
                    safeKey = String(buffer)
                }
            } finally {
                (extra as DigestPool).release(pooled)
            }
        }
        // The key is stored again even after a cache hit.
        synchronized(target as LruCacheMap) {
            (target as LruCacheMap).put(key, safeKey)
            return safeKey
        }
    }

    /**
     * Looks the name up as a string resource in the package held in extra.
     */
    fun getString(name: String): String? {
        val packageName = extra as String
        val resources = target as Resources
        val identifier = resources.getIdentifier(name, "string", packageName)
        // getIdentifier returns 0 when no such resource exists, so an unknown name yields null
        // instead of an exception.
        if (identifier == 0) {
            return null
        }
        return resources.getString(identifier)
    }

    /**
     * Recomputes padding and margins from the initial padding in extra, so repeated inset passes
     * do not add up. The insets are returned unconsumed.
     */
    override fun onApplyWindowInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
        val initialPadding = extra as InitialPadding
        val start = initialPadding.start
        val state = target as SheetInsetsState
        val impl: ProfileResponseCallback = insets
        val systemBars: InsetValues = impl.getInsets(7)
        val gestures: InsetValues = impl.getInsets(32)
        val top = systemBars.top
        val behavior = state.behavior as BottomSheetBehavior<*>
        behavior.z = top
        val isRtl = ViewUtils.isLayoutRtl(view)
        var paddingBottom = view.paddingBottom
        var paddingLeft = view.paddingLeft
        var paddingRight = view.paddingRight
        val paddingBottomEnabled = behavior.r
        // Each padding or margin below is changed only when its flag on the behavior is set.
        if (paddingBottomEnabled) {
            val insetBottom = insets.systemWindowInsetBottom
            behavior.y = insetBottom
            paddingBottom = insetBottom + initialPadding.bottom
        }
        val end = initialPadding.end
        val paddingLeftEnabled = behavior.s
        val left = systemBars.left
        if (paddingLeftEnabled) {
            // Start and end swap sides under RTL. Example: LTR, start 16, left inset 24 gives left
            // padding 40; RTL with end 8 gives 32.
            paddingLeft = (if (isRtl) end else start) + left
        }
        val paddingRightEnabled = behavior.t
        val right = systemBars.right
        if (paddingRightEnabled) {
            paddingRight = (if (!isRtl) end else start) + right
        }
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        val marginLeftEnabled = behavior.v
        // layoutChanged stays true only if the top margin was changed; otherwise it falls back to
        // whether a side margin changed.
        var layoutChanged = true
        var marginChanged: Boolean
        if (marginLeftEnabled && layoutParams.leftMargin != left) {
            layoutParams.leftMargin = left
            marginChanged = true
        } else {
            marginChanged = false
        }
        if (behavior.w && layoutParams.rightMargin != right) {
            layoutParams.rightMargin = right
            marginChanged = true
        }
        if (behavior.x) {
            val topMargin = layoutParams.topMargin
            val systemTop = systemBars.top
            if (topMargin != systemTop) {
                layoutParams.topMargin = systemTop
            } else {
                layoutChanged = marginChanged
            }
        } else {
            layoutChanged = marginChanged
        }
        // Layout params are reassigned only when a margin actually changed, which avoids an extra
        // layout request.
        if (layoutChanged) {
            view.layoutParams = layoutParams
        }
        // Top padding is kept as it was; only left, right and bottom follow the insets.
        view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)
        val gestureInsetsEnabled = state.gestureInsetsEnabled
        if (gestureInsetsEnabled) {
            behavior.p = gestures.bottom
        }
        // behavior.P() runs only when the bottom inset or the gesture inset was applied.
        if (paddingBottomEnabled || gestureInsetsEnabled) {
            behavior.P()
        }
        return insets
    }

    /**
     * For kind 7, the error itself is not forwarded. If reading the action in extra throws, fatal
     * errors are rethrown and otherwise both errors reach the observer together; if it does not
     * throw, the observer completes.
     */
    override fun onError(e: Throwable) {
        when (kind) {
            7 -> {
                val observer = target as CompletableListener
                try {
                    // Fails when the error action is missing
                    (extra as ErrorAction).javaClass
                } catch (e2: Throwable) {
                    FatalErrors.throwIfFatal(e2)
                    observer.onError(CompositeException(e, e2))
                    return
                }
                observer.onComplete()
            }
            // Kind 8 forwards to the maybe listener; every other kind forwards to the single
            // listener.
            8 -> (target as MaybeListener<Any?>).onError(e)
            else -> (target as SingleListener<Any?>).onError(e)
        }
    }

    /**
     * For kinds other than 8, the peek consumer runs before the observer sees the value. If the
     * consumer throws a non-fatal error, the observer gets that error instead of the success.
     */
    override fun onSuccess(o: Any?) {
        when (kind) {
            8 -> (target as MaybeListener<Any?>).onSuccess(o)
            else -> {
                val observer = target as SingleListener<Any?>
                try {
                    ((extra as PeekCallbacks).onSuccessConsumer as ValueConsumer).accept(o)
                } catch (e1: Throwable) {
                    FatalErrors.throwIfFatal(e1)
                    observer.onError(e1)
                    return
                }
                observer.onSuccess(o)
            }
        }
    }

    /**
     * A cache hit skips decryption entirely.
     */
    fun getDecrypted(key: String, defaultValue: String?): String? {
        val cache = target as ConcurrentHashMap<String, String>
        val cached = cache[key]
        if (cached != null) {
            return cached
        }
        // ConcurrentHashMap cannot hold null, so a failed decryption returns null uncached and the
        // next call tries again.
        val decrypted = ((extra as DispatchAdapter).target as Decryptor).decrypt(key) ?: return null
        cache[key] = decrypted
        return decrypted
    }

    /**
     * Non-blocking: returns null when the queue is empty.
     */
    @Synchronized
    fun poll(): QueueNode? {
        val head = target as QueueNode?
        if (head != null) {
            target = head.next
            // Clearing the tail when the last node leaves keeps head and tail null together, which
            // enqueue relies on.
            if (target == null) {
                extra = null
            }
        }
        return head
    }

    /**
     * Uses the same lock as contains and tokenFor.
     */
    fun remove(workSpecId: String): List<ClientMessage> {
        synchronized(extra!!) {
            return (target as TaggedHolder).remove(workSpecId)
        }
    }

    fun remove(id: TeamMarketAdapterAlias): ClientMessage? {
        synchronized(extra!!) {
            return (target as TaggedHolder).remove(id)
        }
    }

    /**
     * Returns whether the node was in the set; unattached nodes are reported first, as in add.
     */
    fun remove(node: TreeNode): Boolean {
        if (!node.isAttached()) {
            ErrorReporter.throwStateError("DepthSortedSet.remove called on an unattached node")
        }
        return (extra as NodeSet).remove(node)
    }

    /**
     * Kind 2 returns a fixed description, and kind 28 shows the node set's contents.
     */
    override fun toString(): String {
        return when (kind) {
            2 -> "SecurityResourcesReader{mKey=, encrypt=true}"
            28 -> (extra as NodeSet).toString()
            else -> super.toString()
        }
    }

    /**
     * Stores the shadow insets on the card, then passes each side as shadow plus content padding.
     * Example: a left shadow of 4 with content padding 10 gives 14.
     */
    fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val cardView = extra as CardView
        cardView.g.set(left, top, right, bottom)
        val contentPadding = cardView.f
        CardView.a(cardView, left + contentPadding.left, top + contentPadding.top, right + contentPadding.right, bottom + contentPadding.bottom)
    }

    /**
     * Locks the object in extra, like contains and both remove overloads.
     */
    fun tokenFor(id: TeamMarketAdapterAlias): ClientMessage {
        synchronized(extra!!) {
            return (target as TaggedHolder).tokenFor(id)
        }
    }
}
