package app.network.api

/** Another name the view models use for [ResponseListener]. */
typealias SuccessCallback = ResponseListener
