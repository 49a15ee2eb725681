package progress

/**
 * Told the index of the step a task is at, and when the task has finished.
 */
interface TaskListener {
    fun setIndex(i: Int)

    fun finishTask()
}
