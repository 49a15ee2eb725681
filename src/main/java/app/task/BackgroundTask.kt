/*
 * Runs one of several unrelated jobs synchronously in call(), picked by the integer kind, with
 * first and second cast to the types that branch expects; a mismatched pair fails with
 * ClassCastException. Kinds 0, 1 and 5 write preferences or private files under a lock, and kind 4
 * reads a cached protobuf message back under the same lock kind 5 uses. Kind 2 queues an Intent
 * and starts a messaging service, and kind 3 applies a worker's outcome to the work database. Any
 * other kind runs a DeferredCallable and releases a latch. What call() returns depends on kind:
 * null, an Int status code, a Boolean or a message.
 */
package app.task

import android.content.Context
import android.content.Intent
import android.util.Log
import app.blocking.LatchedResult
import app.cache.ProtoFileCache
import app.common.AppConfig
import app.config.ConfigCache
import app.config.ConfigSnapshot
import app.deferred.DeferredCallable
import app.events.DatabaseUtils
import app.room.RoomSqlQuery
import app.work.WorkRunner
import app.work.WorkRunnerLog
import app.work.WorkerCompleted
import app.work.WorkerFailed
import app.work.WorkerRescheduled
import app.worker.WorkFailure
import app.worker.WorkLogger
import app.worker.WorkRetry
import app.worker.WorkState
import app.worker.WorkSuccess
import com.google.firebase.messaging.y_2
import com.google.protobuf.D_2
import com.google.protobuf.F_2
import com.google.protobuf.InvalidProtocolBufferException
import com.google.protobuf.N_2
import com.google.protobuf.k0_2
import com.google.protobuf.k_2
import com.google.protobuf.l_2
import java.io.FileNotFoundException
import java.util.ArrayDeque
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import kotlin.NoWhenBranchMatchedException

/**
 * kind picks the branch in call(); first and second have no fixed type, and the pair each branch
 * expects is given by the casts at the top of that branch.
 */
class BackgroundTask(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Callable<Any?> {
    /**
     * Exceptions a branch does not catch itself, such as IOException from the file writes,
     * propagate to the caller of call().
     */
    override fun call(): Any? {
        return when (kind) {
            0 -> {
                val listener = first as IndianContestClickListener
                val settings = second as ButtonClickListener
                val store = listener.settingsStore
                // Both values go into one commit while store.lock is held, so another writer
                // synchronizing on that lock cannot interleave; commit() writes synchronously, so
                // the values are stored before this branch returns null.
                synchronized(store.lock) {
                    store.preferences.edit()
                        .putLong("fetch_timeout_in_seconds", settings.fetchTimeoutSeconds)
                        .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalSeconds)
                        .commit()
                }
                null
            }
            1 -> {
                val cache = first as ConfigCache
                val snapshot = second as ConfigSnapshot
                val storage = cache.storage
                // Locking on storage keeps concurrent writes of the same file from interleaving;
                // MODE_PRIVATE replaces the file, so it holds only the latest snapshot, written as
                // the UTF-8 bytes of content.toString().
                synchronized(storage) {
                    val openFileOutput = storage.context.openFileOutput(storage.fileName, Context.MODE_PRIVATE)
                    try {
                        openFileOutput.write(snapshot.content.toString().toByteArray(Charsets.UTF_8))
                    } finally {
                        openFileOutput.close()
                    }
                }
                null
            }
            2 -> {
                val context = first as Context
                val intent = second as Intent
                val messaging = com.google.firebase.messaging.p_2.f()
                val isLoggable = Log.isLoggable("FirebaseMessaging", Log.DEBUG)
                if (isLoggable) {
                    Log.d("FirebaseMessaging", "Starting service")
                }
                // The incoming intent is added to the ArrayDeque in messaging.g before any service
                // start is tried, so it stays queued even when the start below ends with 404, 401
                // or 402.
                val pendingIntents = messaging.g as ArrayDeque<Intent>
                pendingIntents.offer(intent)
                // setPackage limits resolution of this action to services inside the app's own
                // package.
                val serviceIntent = Intent("com.google.firebase.MESSAGING_EVENT")
                serviceIntent.setPackage(context.packageName)
                // Resolves the target service class once and caches it
                val targetClassName = synchronized(messaging) {
                    // The lookup only runs while messaging.d is null; every failed resolution
                    // leaves it null, so the lookup is tried again on the next call.
                    if (messaging.d == null) {
                        val resolveService = context.packageManager.resolveService(serviceIntent, 0)
                        if (resolveService != null) {
                            val serviceInfo = resolveService.serviceInfo
                            if (serviceInfo != null) {
                                val serviceName = serviceInfo.name
                                // A service from another package or without a name is only logged,
                                // so the intent stays package-restricted but is not pinned to a
                                // class.
                                if (context.packageName != serviceInfo.packageName || serviceName == null) {
                                    Log.e(
                                        "FirebaseMessaging", "Error resolving target intent service, skipping classname enforcement. Resolved service was: " +
                                                "${serviceInfo.packageName}/${serviceInfo.name}"
                                    )
                                } else {
                                    // A name starting with a dot is relative to the package: for
                                    // package app.pkg and name .Svc the stored value is
                                    // app.pkg.Svc.
                                    messaging.d = if (serviceName.startsWith(".")) {
                                        "${context.packageName}${serviceInfo.name}"
                                    } else {
                                        serviceInfo.name
                                    }
                                }
                            } else {
                                Log.e(
                                    "FirebaseMessaging",
                                    "Failed to resolve target intent service, skipping classname enforcement"
                                )
                            }
                        } else {
                            Log.e(
                                "FirebaseMessaging",
                                "Failed to resolve target intent service, skipping classname enforcement"
                            )
                        }
                    }
                    messaging.d as String?
                }
                if (targetClassName != null) {
                    val isDebugLoggable = Log.isLoggable("FirebaseMessaging", Log.DEBUG)
                    if (isDebugLoggable) {
                        Log.d("FirebaseMessaging", "Restricting intent to a specific service: $targetClassName")
                    }
                    // With a class name set, the intent can only start that one component.
                    serviceIntent.setClassName(context.packageName, targetClassName)
                }
                try {
                    // status stays -1 when a component was started and becomes 404 when the start
                    // call returns null.
                    var status = -1
                    // When messaging.h(context) is true the start goes through y_2.c; otherwise
                    // context.startService is used directly and a debug note about the missing
                    // wake lock permission is logged.
                    if (messaging.h(context)) {
                        val startedComponent = y_2.c(context, serviceIntent)
                        if (startedComponent == null) {
                            Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.")
                            status = 404
                        }
                        status
                    } else {
                        val componentName = context.startService(serviceIntent)
                        Log.d(
                            "FirebaseMessaging",
                            "Missing wake lock permission, service start may be delayed"
                        )
                        status = -1
                        if (componentName == null) {
                            Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.")
                            status = 404
                        }
                        status
                    }
                } catch (securityException: SecurityException) {
                    // Start failures are logged and returned as codes instead of thrown:
                    // SecurityException gives 401 and IllegalStateException, logged as a
                    // background start failure, gives 402.
                    Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", securityException)
                    401
                } catch (stateException: IllegalStateException) {
                    Log.e("FirebaseMessaging", "Failed to start service while in background: $stateException")
                    402
                }
            }
            // Returns true only on the paths that reschedule or re-enqueue the work spec, and
            // false on every other path.
            3 -> {
                val outcome = first
                val isCompleted = outcome is WorkerCompleted
                val runner = second as WorkRunner
                val workSpecId = runner.workSpecId
                val workSpecDao = runner.workSpecDao
                if (isCompleted) {
                    val result = (outcome as WorkerCompleted).result
                    val state = workSpecDao.getState(workSpecId)
                    // The stateDao entry for workSpecId is removed before the state is checked, so
                    // it is removed for every completed outcome.
                    runner.database.stateDao().remove(workSpecId)
                    // Missing or finished state returns false; any other state that is not RUNNING
                    // is rescheduled and result is ignored.
                    if (state == null) {
                        false
                    } else if (state != WorkState.RUNNING) {
                        if (state.isFinished()) {
                            false
                        } else {
                            runner.reschedule(-512)
                            true
                        }
                    } else if (result is WorkSuccess) {
                        WorkLogger.get().info(WorkRunnerLog.TAG, "Worker result SUCCESS for " + runner.workDescription)
                        // A recurring spec is reset rather than marked SUCCEEDED, so no output is
                        // stored and no dependents are checked.
                        if (runner.workSpec.isRecurring()) {
                            runner.resetRecurring()
                            false
                        } else {
                            workSpecDao.setState(WorkState.SUCCEEDED, workSpecId)
                            workSpecDao.setOutput(workSpecId, (result as WorkSuccess).outputData)
                            // Read once, so every dependent enqueued in this pass gets the same
                            // last-enqueue time.
                            val currentTimeMillis = System.currentTimeMillis()
                            // Only dependents still BLOCKED are checked, and each is enqueued only
                            // when none of its prerequisites has a workspec state other than 2.
                            for (dependentId in runner.dependencyDao.getDependents(workSpecId)) {
                                if (workSpecDao.getState(dependentId) == WorkState.BLOCKED) {
                                    // COUNT(*)=0 yields 1 when no such prerequisite remains: with
                                    // two prerequisites where one still has another state, COUNT
                                    // is 1, the expression is 0 and the dependent stays BLOCKED.
                                    val query = RoomSqlQuery.acquire(
                                        1,
                                        "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=?" +
                                                " AND prerequisite_id IN" +
                                                " (SELECT id FROM workspec WHERE state!=2)"
                                    )
                                    query.bindString(1, dependentId)
                                    val dependencyDao = runner.dependencyDao
                                    val workDatabase = dependencyDao.database
                                    workDatabase.checkThread()
                                    val cursor = DatabaseUtils.query(workDatabase, query)
                                    val prerequisitesDone = try {
                                        if (cursor.moveToFirst() && cursor.getInt(0) != 0) {
                                            true
                                        } else {
                                            false
                                        }
                                    } finally {
                                        // Cursor and query are released in finally, so an
                                        // exception while reading does not leave them open.
                                        cursor.close()
                                        query.release()
                                    }
                                    if (prerequisitesDone) {
                                        WorkLogger.get().info(WorkRunnerLog.TAG, "Setting status to enqueued for $dependentId")
                                        workSpecDao.setState(WorkState.ENQUEUED, dependentId)
                                        workSpecDao.setLastEnqueueTime(dependentId, currentTimeMillis)
                                    }
                                }
                            }
                            false
                        }
                    } else if (result is WorkRetry) {
                        WorkLogger.get().info(WorkRunnerLog.TAG, "Worker result RETRY for " + runner.workDescription)
                        // RETRY reschedules, and this is the only result type that returns true
                        // while the state is RUNNING.
                        runner.reschedule(-256)
                        true
                    } else {
                        WorkLogger.get().info(WorkRunnerLog.TAG, "Worker result FAILURE for " + runner.workDescription)
                        if (runner.workSpec.isRecurring()) {
                            runner.resetRecurring()
                            false
                        } else {
                            // A null result falls back to a new WorkFailure.
                            runner.fail(result ?: WorkFailure())
                            false
                        }
                    }
                } else {
                    // A WorkerFailed outcome goes straight to runner.fail without reading the
                    // stored state.
                    if (outcome is WorkerFailed) {
                        runner.fail(outcome.result)
                        false
                    } else {
                        // Any outcome that is none of the three known types throws
                        // NoWhenBranchMatchedException.
                        if (!(outcome is WorkerRescheduled)) {
                            throw NoWhenBranchMatchedException()
                        }
                        val reason = (outcome as WorkerRescheduled).reason
                        val currentState = workSpecDao.getState(workSpecId)
                        if (currentState == null || currentState.isFinished()) {
                            WorkLogger.get().debug(
                                WorkRunnerLog.TAG,
                                "Status for $workSpecId is $currentState ; not doing any work"
                            )
                            // Returns FALSE straight from call() and writes nothing to the
                            // database.
                            return java.lang.Boolean.FALSE
                        }
                        WorkLogger.get().debug(
                            WorkRunnerLog.TAG,
                            "Status for $workSpecId is $currentState; not doing any work and rescheduling for later execution"
                        )
                        // Otherwise the spec goes back to ENQUEUED with the given reason and a
                        // schedule time of -1.
                        workSpecDao.setState(WorkState.ENQUEUED, workSpecId)
                        workSpecDao.setReason(reason, workSpecId)
                        workSpecDao.setScheduleTime(workSpecId, -1L)
                        true
                    }
                }
            }
            4 -> {
                val cache = first as ProtoFileCache
                val parserSource = second as k0_2
                // Locking on the same cache object as kind 5 keeps this read from overlapping a
                // kind 5 write on the same instance.
                synchronized(cache) {
                    try {
                        // use closes the stream after parsing, including when parsing throws.
                        cache.context.openFileInput(cache.fileName).use { openFileInput ->
                            val parser = parserSource as D_2
                            // When the stream is null, the input is built from the full length of
                            // N_2.b instead of from the file.
                            val input = if (openFileInput == null) {
                                l_2.d(N_2.b, 0, N_2.b.size, false)
                            } else {
                                k_2(openFileInput)
                            }
                            // The message is parsed with D_2.b, then input.a(0) and D_2.a(message)
                            // run on it before it is returned.
                            val message = parser.b(input, D_2.b)
                            input.a(0)
                            D_2.a(message)
                            message
                        }
                    } catch (e: InvalidProtocolBufferException) {
                        AppConfig.logMessage("Recoverable exception while reading cache: ${e.message}")
                        null
                    } catch (e2: FileNotFoundException) {
                        AppConfig.logMessage("Recoverable exception while reading cache: ${e2.message}")
                        null
                    }
                }
            }
            5 -> {
                val cache = first as ProtoFileCache
                val message = second as F_2
                synchronized(cache) {
                    // MODE_PRIVATE replaces any earlier file, so the file holds only the bytes of
                    // the latest message from message.i(); the same message is then returned.
                    val openFileOutput = cache.context.openFileOutput(cache.fileName, Context.MODE_PRIVATE)
                    try {
                        openFileOutput.write(message.i())
                    } finally {
                        openFileOutput.close()
                    }
                }
                message
            }
            else -> {
                // Reached for every kind outside 0 to 5, negative values included.
                val holder = first as LatchedResult
                val callable = second as DeferredCallable
                try {
                    // If callable.call() throws, holder.result is not assigned and the exception
                    // propagates, but the finally block still counts the latch down so a waiting
                    // thread is released; a null latch is skipped.
                    holder.result = callable.call()
                } finally {
                    val latch = holder.latch as CountDownLatch?
                    if (latch != null) {
                        latch.countDown()
                    }
                }
                null
            }
        }
    }
}
