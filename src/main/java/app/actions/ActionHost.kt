package app.actions

/**
 * A screen that runs a numbered action after a click handled elsewhere (ClickActionListener's
 * last kind runs the profile listener's click, then action 1 here).
 */
interface ActionHost {
    fun handleAction(action: Int)
}
