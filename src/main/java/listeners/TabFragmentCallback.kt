package listeners

/**
 * A tab whose list adapter tells it when newly set data is laid out (ScoresStageAdapter through
 * DataReadyCoroutine), so the tab can switch between the list and its empty text.
 */
interface TabFragmentCallback {
    fun onDataReady()
}
