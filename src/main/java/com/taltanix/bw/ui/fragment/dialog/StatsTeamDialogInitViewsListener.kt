package com.taltanix.bw.ui.fragment.dialog

/**
 * Told when a row of the team statistics picker dialog is clicked, so the dialog can close.
 */
interface StatsTeamDialogInitViewsListener {

    fun clicked()
}
