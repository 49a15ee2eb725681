/*
 * One class serves as a stream mapper, a future resolver and a task continuation. Its five
 * constructor values are typed Any? and each callback casts them to different types. For example,
 * key is a filter string in apply, a Tracer in attachCompleter and a ResultTask in then. Each
 * instance must therefore be built with values that suit the one callback it is used for; a wrong
 * type fails with ClassCastException only when that callback runs.
 */
package remoteconfig

import androidx.lifecycle.I_2

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

import comparators.ItemComparator
import continuations.ValueContinuation
import core.StringFilter
import functions.Mapper
import futures.Completer
import futures.FutureResolver
import installations.InstallationToken
import messaging.MessagePipeline
import messaging.StreamCallback
import messaging.StreamHandler
import messaging.StreamOperation
import operations.OperationRunner
import protos.ListResponse
import reactive.StreamDefaults
import results.StreamResult
import room.TaskExecutor
import sorting.ListSorter
import streams.BufferedStage
import streams.IterableSource
import streams.OperatorStage
import streams.WrappedStream
import suppliers.ListSupplier
import tasks.ResultTask
import tasks.TaskContinuation
import taskutil.TaskUtils
import validation.ArgumentChecks
import work.Tracer

import java.util.Date
import java.util.HashMap

import kotlin.jvm.functions.Function0

/**
 * Holds the captured values for three callbacks: a stream mapper,
 * a future resolver and a task continuation.
 */
class RemoteConfigFetcher(
    val service: Any?,
    val key: Any?,
    val authToken: Any?,
    val date: Any?,
    val configMap: Any?
) : TaskContinuation, FutureResolver, Mapper {

    /**
     * Streams the response's items through the pipeline operation and a StringFilter built from
     * key. It then applies three map stages, collects the results into a list, sorts them with an
     * ItemComparator, buffers them and wraps the stream. The StreamResult also carries a
     * StreamCallback built from the same pipeline and key.
     */
    override fun apply(obj: Any?): Any? {
        val response = obj as ListResponse
        val pipeline = service as MessagePipeline
        val items = response.getItems()
        // A response with null items fails here with "source is null", before any stage is built.
        ArgumentChecks.requireNonNull(items, "source is null")
        val source = IterableSource(1, items)
        val pipelineOperation = StreamOperation(pipeline, 2)
        val operatorStage = OperatorStage(source, pipelineOperation, 0)
        val filterKey = key as String?
        val filter = StringFilter(filterKey)
        val mappedStage = OperatorStage(operatorStage, filter, 0)
            .map(authToken as StreamOperation?)
            .map(date as StreamCallback?)
            .map(configMap as StreamHandler?)
        val comparator = ItemComparator(11)
        val listSupplier = ListSupplier.asCallable()
        val collectedStage = OperatorStage(mappedStage, listSupplier, 3)
        val sorter = ListSorter(3, comparator)
        val sortedStage = OperatorStage(collectedStage, sorter, 1)
        val bufferSize = StreamDefaults.BUFFER_SIZE
        // The default buffer size must be positive before the buffered stage is created.
        ArgumentChecks.verifyPositive(bufferSize, "bufferSize")
        val bufferedStage = BufferedStage(sortedStage, bufferSize)
        val wrappedStream = WrappedStream(bufferedStage)
        val fallback = StreamCallback(pipeline, filterKey, 0)
        return StreamResult(wrappedStream, fallback, 0)
    }

    /**
     * Returns Unit as soon as the runner is handed to the executor. The completer is given to the
     * OperationRunner, not completed here.
     */
    override fun attachCompleter(completer: Completer): Any? {
        val block = date as Function0<*>?
        val liveData = configMap as I_2?
        val tracer = key as Tracer?
        val label = authToken as String?
        val runner = OperationRunner(tracer, label, block, liveData, completer)
        (service as TaskExecutor).execute(runner)
        return Unit
    }

    /**
     * The task argument is not read. The installation id and token tasks come from key and
     * authToken, and they must already be complete, since their success is checked directly.
     */
    override fun then(task: Task<*>?): Any? {
        val fetchTime = date as Date?
        val customHeaders = configMap as HashMap<*, *>?
        val fetchHandler = service as ConfigFetchHandler
        val installationIdTask = key as ResultTask
        val resultTask: Task<*>
        // The id task is checked first, so a failed id reports its own error even when the token
        // task also failed.
        if (!installationIdTask.isSuccessful()) {
            resultTask = TaskUtils.forException(
                FirebaseRemoteConfigClientException(
                    "Firebase Installations failed to get installation ID for fetch.",
                    installationIdTask.getException()
                )
            )
        } else {
            val installationTokenTask = authToken as ResultTask
            if (!installationTokenTask.isSuccessful()) {
                resultTask = TaskUtils.forException(
                    FirebaseRemoteConfigClientException(
                        "Firebase Installations failed to get installation auth token for fetch.",
                        installationTokenTask.getException()
                    )
                )
            } else {
                val installationId = installationIdTask.getResult() as String?
                val authTokenValue = (installationTokenTask.getResult() as InstallationToken).token
                resultTask = try {
                    val response = fetchHandler.fetchFromBackend(installationId, authTokenValue, fetchTime, customHeaders)
                    // A non-zero status returns the response as-is without caching anything.
                    // Status zero first stores the fetched configs in the cache, then chains a
                    // ValueContinuation holding the response on the handler's executor.
                    if (response.status != 0) {
                        TaskUtils.forResult(response)
                    } else {
                        fetchHandler.fetchedConfigsCache.put(response.fetchedConfigs)
                            .onSuccessTask(fetchHandler.executor, ValueContinuation(8, response))
                    }
                } catch (e: FirebaseRemoteConfigException) {
                    // Only FirebaseRemoteConfigException from the fetch becomes a failed task.
                    // Other exceptions propagate out of then.
                    TaskUtils.forException(e)
                }
            }
        }
        return resultTask
    }
}
