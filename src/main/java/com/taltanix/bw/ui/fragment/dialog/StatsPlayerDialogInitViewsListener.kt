package com.taltanix.bw.ui.fragment.dialog

/**
 * Told when a row of the player statistics picker dialog is clicked, so the dialog can close.
 */
interface StatsPlayerDialogInitViewsListener {

    fun clicked()
}
