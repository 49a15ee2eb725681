package com.taltanix.bw.ui.fragment.dialog

/**
 * Told when a row of the extended stage picker dialog is clicked, so the dialog can close.
 */
interface StatsStageExtendedInitViewsListener {

    fun clicked()
}
