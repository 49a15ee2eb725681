package lorlatec

/** Told when a match in the match picker has been chosen, so the picker can close. */
interface PickerDismissListener {
    fun clicked()
}
