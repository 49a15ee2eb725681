/*
 * Holds a work id and its work state as a mutable pair whose equality, hash and text cover both
 * fields. Two separate holders with the same id and state compare equal.
 */
package app.ui3

import androidx.work.WorkInfo.State as WorkState

class IdAndState {
    var workId: String? = null
    var state: WorkState? = null

    override fun equals(result: Any?): Boolean {
        if (this === result) {
            return true
        }
        if (!(result is IdAndState)) {
            return false
        }

        val other = result
        val otherWorkId: String? = other.workId
        // Kotlin's == is null-safe, so two holders whose ids and states are both null are equal.
        return if (!(workId == otherWorkId)) {
            false
        } else state == other.state

    }

    /**
     * Combines workId and state; null values hash as zero.
     */
    override fun hashCode(): Int {
        return (workId?.hashCode() ?: 0) * 31 + (state?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val sb = StringBuilder("IdAndState(id=")
        sb.append(workId)
        sb.append(", state=")
        sb.append(state)
        sb.append(')')

        return sb.toString()
    }
}
