package com.taltanix.bw.ui.fragment.detail.match

/**
 * Told when a prediction vote ("1", "x" or "2") for a match has been accepted.
 */
interface VotePredictionInterface {

    fun voted(id: String?, vote: String?)
}
