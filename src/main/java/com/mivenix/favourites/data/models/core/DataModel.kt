/*
 * Wraps the outcome of a data load as a DataState together with an untyped payload or an
 * exception. Each constructor sets the state plus at most one of data or exception.
 */
package com.mivenix.favourites.data.models.core

class DataModel {
    enum class DataState {
        IN_PROGRESS,
        SUCCESS,
        NETWORK_ERROR,
        SERVER_RESTART_IN_PROGRESS,
        PARSE_ERROR,
        WRONG_PARAMETER,
        NO_INTERNET,
        NO_DATA
    }

    var dataState: DataState
    var exception: Exception? = null
    var data: Any? = null

    constructor(dataState: DataState) {
        this.dataState = dataState
    }

    constructor(dataState: DataState, data: Any?) {
        this.dataState = dataState
        this.data = data
    }

    /**
     * data stays null here, and a null exception is accepted.
     */
    constructor(dataState: DataState, exception: Exception?) {
        this.dataState = dataState
        this.exception = exception
    }
}
