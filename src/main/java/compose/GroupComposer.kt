package compose

import composeui.ComposeSetter

/** A composer as generated UI code drives it: it opens a group by key and applies updates by key. */
interface GroupComposer {
    fun startGroup(key: Int)

    fun update(key: Int, setter: ComposeSetter)
}
