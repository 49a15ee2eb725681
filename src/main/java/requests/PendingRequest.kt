package requests

import kotlinx.coroutines.CancellableContinuation

/**
 * A waiting request: the [continuation] is resumed once the request is served, or cancelled.
 */
class PendingRequest(val continuation: CancellableContinuation<Unit>)
