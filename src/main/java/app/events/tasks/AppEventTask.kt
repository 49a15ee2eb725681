/*
 * Runs one event item for one application id, choosing the target by kind. Each outgoing call is
 * guarded by ErrorTracker: it is skipped while the tracker reports the target class as crashing.
 * Any Throwable it throws is handed to the tracker with that class, so run() never lets it escape.
 */
package app.events.tasks

import app.crash.ErrorTracker
import common.EventItem
import remote.CustomEventSender
import remote.EventType
import remote.RemoteEventReporter

class AppEventTask(
    private val applicationId: String,
    private val event: EventItem,
    val kind: Int,
) : Runnable {
    override fun run() {
        // kind 0 hands the event to the dispatcher; any other kind sends it as a custom app event.
        when {
            kind == 0 -> {
                if (!ErrorTracker.isCrashing(EventDispatcher::class.java)) {
                    try {
                        EventDispatcher.dispatch(applicationId, event)
                    } catch (e: Throwable) {
                        ErrorTracker.handleThrowable(e, EventDispatcher::class.java)
                    }
                }
            }

            else -> {
                // The outer check names the reporter class, but the call inside goes to the
                // sender, so the event is dropped if either is marked crashing. Sender failures
                // are caught by the inner block.
                if (!ErrorTracker.isCrashing(RemoteEventReporter::class.java)) {
                    try {
                        val appEvents = listOf(event)
                        if (!ErrorTracker.isCrashing(CustomEventSender::class.java)) {
                            try {
                                CustomEventSender.sendEvents(
                                    EventType.CUSTOM_APP_EVENTS,
                                    applicationId,
                                    appEvents,
                                )
                            } catch (e: Throwable) {
                                ErrorTracker.handleThrowable(e, CustomEventSender::class.java)
                            }
                        }
                    } catch (e: Throwable) {
                        ErrorTracker.handleThrowable(e, RemoteEventReporter::class.java)
                    }
                }
            }
        }
    }
}
