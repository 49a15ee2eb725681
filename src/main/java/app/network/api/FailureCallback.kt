package app.network.api

/** Another name the view models use for [FailureListener]. */
typealias FailureCallback = FailureListener
