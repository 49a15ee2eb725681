/*
 * Adapts a Kotlin function returning Unit into a LiveData Observer, forwarding each new value to
 * it, with equality and hashing based on the wrapped function.
 */
package com.taltanix.bw.ui.fragment.detail.player

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class PlayerDetailChildCareerFragmentObserver<T>(
    private val function: (T) -> Unit,
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*>
        = function

    /**
     * A fresh wrapper around the same function equals an earlier one, so lookups such as observer
     * removal can match it.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
