/*
 * Lets one object stand in for many unrelated interfaces: views for view binding, ContentInfo
 * builders, spring animation specs, network callbacks, an analytics subscription and a component
 * graph. The kind given at construction fixes what goes into target, and each interface method
 * casts target to the type it expects. A method called on an instance of the wrong kind therefore
 * fails with ClassCastException. onSuccess and onFailure are the only methods that branch on
 * kindOL itself; the others rely on the constructor having stored the right object. Callers must
 * pair each kind with the methods meant for it.
 */
package app.ui.binding

import analytics.AnalyticsEvents
import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.core.os.HandlerCompat
import android.view.ContentInfo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import di.ComponentGraph
import androidx.lifecycle.viewModelScope
import androidx.work.impl.WorkDatabase
import androidx.compose.animation.core.AnimationVector as TeamMarketAdapter
import animation.VectorAnimationSpec
import spring.VectorSpring as HeaderBinding
import com.taltanix.bw.ui.adapter.recyclerview.MediaSocialRecyclerAdapter.AdapterItem as StatsEntry
import com.taltanix.bw.ui.adapter.recyclerview.MediaSocialRecyclerAdapter.AdapterItem as MatchDataModel
import com.taltanix.bw.ui.adapter.recyclerview.MediaNewsRecyclerAdapter.AdapterItem as NewsItem
import app.util.map.CachedProvider
import app.network.api.ResponseListener as DataCallback
import app.network.api.FailureListener as RequestCallback
import spring.UniformSpring
import com.google.android.gms.common.ConnectionResult
import com.taltanix.bw.data.models.api.main.Stage
import com.taltanix.bw.data.models.shared.ScoreRawDataV3
import com.mivenix.odds.data.models.ApiOdds
import app.config.AppConfig
import connection.ButtonClickListener
import connection.FunctionObserver
import content.ContentPayload
import content.IndianContestClickListener
import contentinfo.ContentInfoBuilders
import kotlinx.coroutines.launch
import di.ComponentModule
import di.ModuleProvider
import app.rx.operators.EventsDelegate
import factories.CombinedFactory
import app.ui2.ViewHelpers
import app.net.TaggedHolder
import androidx.viewbinding.ViewBinding
import java.util.concurrent.atomic.AtomicLong
import providers.ValueProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import spring.ThresholdSpring
import streams.FeedbackClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import app.viewmodel.FourLiveDataViewModel
import app.viewmodel.MatchDataViewModel
import app.viewmodel.MatchDetailViewModel
import app.viewmodel.NewsViewModel
import viewmodel.OddsRefresh
import app.viewmodel.QuizViewModel
import app.viewmodel.StageOddsViewModel
import app.viewmodel.StatsViewModel
import app.viewmodel.UpcomingViewModel

// Shared implementation of several callbacks and delegates; kindOL selects the behaviour.
class TaggedBinding(val kindOL: Int, var target: Any?) :
    ButtonClickListener,
    ViewBinding,
    DataCallback,
    VectorAnimationSpec,
    RequestCallback,
    FeedbackClickListener,
    IndianContestClickListener {

    constructor (kind: Int, value: Boolean) : this(kind, null)
    /**
     * Kind 14 starts with a fresh AtomicLong at zero. Every other kind passed here gets a
     * main-looper Handler from HandlerCompat.createAsync, whose messages are not held back by
     * synchronization barriers.
     */
    constructor (kind: Int) : this(
        kind,
        when (kind) {
            14 -> AtomicLong()
            else -> HandlerCompat.createAsync(Looper.getMainLooper())
        }
    )

    /**
     * A WorkDatabase always produces kind 16 and is kept as target.
     */
    constructor (data: WorkDatabase) : this(16, data)

    /**
     * Kind 25 wraps a ThresholdSpring when a threshold is given, otherwise UniformSpring(value). The animation
     * overrides below rely on this HeaderBinding.
     */
    constructor (value: Float, threshold: TeamMarketAdapter?) : this(
        25, HeaderBinding(
            (if (threshold != null) ThresholdSpring(value, threshold) else UniformSpring(
                value
            ))
        )
    )

    /**
     * Kind 5 keeps a ContentInfo.Builder made from the clip and source. setFlags, setLinkUri,
     * setExtras and build() all cast target back to that builder.
     */
    constructor (clip: ClipData, source: Int) : this(
        5,
        ContentInfoBuilders.create(clip, source)
    )

    /** The binding kinds (12, the inflated row, and 13, a tab layout) hold their view in target. */
    override fun getRoot(): View = target as View

    /**
     * The three setters change the one shared builder. Call them before build() so their values
     * are in the payload it returns.
     */
    override fun setFlags(flags: Int) {
        ContentInfoBuilders.setFlags(
            this.target as ContentInfo.Builder, flags
        )
    }

    override fun setLinkUri(uri: Uri?) {
        ContentInfoBuilders.setLinkUri(
            this.target as ContentInfo.Builder, uri
        )
    }

    override fun setExtras(extras: Bundle?) {
        ContentInfoBuilders.setExtras(
            this.target as ContentInfo.Builder, extras
        )
    }

    /**
     * Fails with IllegalStateException naming ComponentModule when target is null; a non-null
     * target of another type fails at the cast instead. d, e and f must be assigned before g to j,
     * because every CombinedFactory reads those three fields.
     */
    fun buildComponent(): ComponentGraph {
        val module: ComponentModule? = target as ComponentModule?
        if (module == null) {
            throw IllegalStateException(ComponentModule::class.java.canonicalName + " must be set")
        }

        val packagesCache = ComponentGraph()
        // The ModuleProvider indexes go 0 to d, 2 to e and 1 to f. d and e are wrapped in
        // CachedProvider; f is not.
        packagesCache.d = CachedProvider.wrap(ModuleProvider(module, 0))
        packagesCache.e = CachedProvider.wrap(
            ModuleProvider(
                module, 2
            )
        )
        packagesCache.f = ModuleProvider(module, 1)
        packagesCache.g = CachedProvider.wrap(
            CombinedFactory(
                (packagesCache.d as ValueProvider),
                (packagesCache.e as ValueProvider),
                (packagesCache.f as ModuleProvider),
                2
            )
        )
        packagesCache.h = CachedProvider.wrap(
            CombinedFactory(
                (packagesCache.d as ValueProvider),
                (packagesCache.e as ValueProvider),
                (packagesCache.f as ModuleProvider),
                3
            )
        )
        packagesCache.i = CachedProvider.wrap(
            CombinedFactory(
                (packagesCache.d as ValueProvider),
                (packagesCache.e as ValueProvider),
                (packagesCache.f as ModuleProvider),
                0
            )
        )
        packagesCache.j = CachedProvider.wrap(
            CombinedFactory(
                (packagesCache.d as ValueProvider),
                (packagesCache.e as ValueProvider),
                (packagesCache.f as ModuleProvider),
                1
            )
        )
        return packagesCache
    }

    /**
     * The four animation overrides forward unchanged to the HeaderBinding that the Float
     * constructor stores. They only work on kind 25.
     */
    override fun endVelocity(
        initialValue: TeamMarketAdapter?, targetValue: TeamMarketAdapter?, initialVelocity: TeamMarketAdapter?
    ): TeamMarketAdapter? {
        return (this.target as HeaderBinding).endVelocity(
            initialValue,
            targetValue,
            initialVelocity
        )
    }

    override fun valueAtNanos(
        playTime: Long,
        initialValue: TeamMarketAdapter?,
        targetValue: TeamMarketAdapter?,
        initialVelocity: TeamMarketAdapter?
    ): TeamMarketAdapter? {
        return (this.target as HeaderBinding).valueAtNanos(
            playTime,
            initialValue,
            targetValue,
            initialVelocity
        )
    }

    override fun velocityAtNanos(
        playTime: Long,
        initialValue: TeamMarketAdapter?,
        targetValue: TeamMarketAdapter?,
        initialVelocity: TeamMarketAdapter?
    ): TeamMarketAdapter? {
        return (this.target as HeaderBinding).velocityAtNanos(
            playTime,
            initialValue,
            targetValue,
            initialVelocity
        )
    }

    override fun durationNanos(
        initialValue: TeamMarketAdapter?,
        targetValue: TeamMarketAdapter?,
        initialVelocity: TeamMarketAdapter?
    ): Long {
        return (this.target as HeaderBinding).durationNanos(
            initialValue,
            targetValue,
            initialVelocity
        )
    }

    override fun onSuccess(succVal: Any?) {
        when (this.kindOL) {
            // Kind 17 stores ApiOdds and starts OddsRefresh on Dispatchers.Default inside
            // viewModelScope. The stored odds are posted either way, so a result of another type
            // reposts the earlier value, or null if none was ever set.
            17 -> {
                var viewModel = target as MatchDetailViewModel
                if (succVal is ApiOdds) {
                    viewModel.odds = succVal
                    viewModel.viewModelScope.launch(
                        Dispatchers.Default, block = OddsRefresh(viewModel, null) as suspend CoroutineScope.() -> Unit
                    )
                }
                viewModel.oddsLiveData.postValue(viewModel.odds)
            }

            // Kinds 18 to 20 skip null results. Their list casts are unchecked because of erasure,
            // so wrong element types only surface later, where the items are read.
            18 -> if (succVal != null) {
                (target as NewsViewModel).newsLiveData.postValue((succVal as java.util.ArrayList<NewsItem>)
                )
            }

            19 -> if (succVal != null) {
                (target as MatchDataViewModel).matches.postValue((succVal as java.util.ArrayList<MatchDataModel?>))
            }

            20 -> if (succVal != null) {
                val data = succVal as java.util.ArrayList<StatsEntry>
                (target as StatsViewModel).data.postValue(data)
            }

            21 -> if (succVal != null && succVal is ScoreRawDataV3) {
                val stages = succVal.stages
                // Kind 21 puts the stages in both items and count, and the featured matches in
                // games.
                val viewModel = target as UpcomingViewModel
                viewModel.items = stages
                viewModel.games.postValue(succVal.featuredMatches)
                viewModel.count.postValue(succVal.stages)
            }

            else -> if (succVal is Stage) {
                // Any kind not listed acts only on a Stage. It copies the stage's noTable flag
                // onto each of its matches before posting, so observers see matches that already
                // agree with their stage.
                val stage = succVal
                stage.matches?.forEach { it.noTable = stage.noTable }
                (target as StageOddsViewModel).stageLive.postValue(succVal)
            }
        }
    }

    /**
     * Kind 22 reports to a QuizViewModel and every other kind to a FourLiveDataViewModel. The
     * message posted may be null. The exception is recorded in Crashlytics after the post in both
     * branches.
     */
    override fun onFailure(t: Throwable) {
        when (this.kindOL) {
            22 -> {
                (target as QuizViewModel).stateLiveData.postValue(t.message)
                FirebaseCrashlytics.getInstance().recordException(t)
            }

            else -> {
                (target as FourLiveDataViewModel).emptyState.postValue(t.message)
                FirebaseCrashlytics.getInstance().recordException(t)
            }
        }
    }

    /**
     * Only checks the type: it throws ClassCastException unless target is a HeaderBinding, and
     * does nothing else.
     */
    override fun verify() {
        target as HeaderBinding
    }

    /**
     * Wraps the subscriber in TaggedHolder(9) and registers it with the connector under "fiam".
     * The returned handle is kept in events.handle, so a second call replaces the handle stored by
     * the first.
     */
    override fun subscribe(subscriber: EventsDelegate) {
        AppConfig.logd("Subscribing to analytics events.")
        val events = target as AnalyticsEvents
        val connector = events.connector
        val listener = TaggedHolder(9)
        listener.state = subscriber
        events.handle = connector.register("fiam", listener)
    }

    /**
     * On success it requests the service with the observer's own scopes. On failure it hands the
     * result to failureListener, and when no listener is set nothing happens.
     */
    override fun onConnectionResult(connectionResult: ConnectionResult) {
        val success: Boolean = connectionResult.isSuccess
        val mainModel = target as FunctionObserver
        if (success) {
            mainModel.requestService(null, mainModel.scopes())
        } else {
            mainModel.failureListener?.onConnectionFailed(connectionResult)
        }
    }

    /**
     * Each call builds a new ContentInfo from the builder's current state and wraps it in a
     * TaggedHolder.
     */
    override fun build(): ContentPayload {
        return ContentPayload(TaggedHolder((target as ContentInfo.Builder).build()))
    }

    companion object {
        /**
         * Passing false for attachToRoot means the parent only supplies layout parameters. The
         * view is added to it later by the caller, and the result is kind 12.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): TaggedBinding {
            val view = (inflater.inflate(
                2131558524, parent, false
            ))
                ?: throw NullPointerException("rootView")
            return TaggedBinding(12, view)
        }

        /**
         * An empty list returns normally. Otherwise it throws whatever ViewHelpers.castFailureNext
         * builds from the iterator, which is still positioned at the first element.
         */
        fun ensureExhausted(list: List<Any?>) {
            val iterator: Iterator<*> = list.iterator()
            if (iterator.hasNext()) {
                throw ViewHelpers.castFailureNext(iterator)
            }
        }
    }
}
