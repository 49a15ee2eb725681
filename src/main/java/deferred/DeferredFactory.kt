package deferred

import android.view.View
import android.view.inputmethod.BaseInputConnection
import app.ui3.MultiHolder

/**
 * Creates a value on first use. Kind 5: the base input connection of the view a text-input holder
 * (MultiHolder kind 4) targets.
 */
class DeferredFactory(@JvmField val kind: Int, @JvmField val owner: MultiHolder) : () -> Any? {
    override fun invoke(): Any? = BaseInputConnection(owner.target as View, false)
}
