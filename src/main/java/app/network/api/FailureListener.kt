package app.network.api

/**
 * Receives the error of a call that failed or did not answer 200.
 */
fun interface FailureListener {
    fun onFailure(t: Throwable)
}
