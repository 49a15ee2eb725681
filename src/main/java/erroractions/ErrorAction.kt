package erroractions

/** The action run when a completable fails. */
fun interface ErrorAction {
    fun run()
}
