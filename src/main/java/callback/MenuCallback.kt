package callback

/**
 * Told which menu entry to open; ActionClickListener action 6 (the snackbar's manage button)
 * asks for entry 3.
 */
interface MenuCallback {
    fun onItemSelected(position: Int)
}
