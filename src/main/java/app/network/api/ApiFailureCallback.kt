package app.network.api

/**
 * The failure side of a callback pair passed where a FailureListener is taken.
 */
interface ApiFailureCallback : FailureListener
