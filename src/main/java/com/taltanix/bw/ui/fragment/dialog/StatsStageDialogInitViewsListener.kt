package com.taltanix.bw.ui.fragment.dialog

/**
 * Told when a row of the stage picker dialog is clicked, so the dialog can close.
 */
interface StatsStageDialogInitViewsListener {

    fun clicked()
}
