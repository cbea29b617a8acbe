/*
 * Turns a one-argument function into a lifecycle Observer that passes each changed value straight
 * to that function.
 */
package com.dalralia.gen_procuratura.main.news

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

@Suppress("NON_PUBLIC_CALL_FROM_PUBLIC_INLINE")
internal class ObserverFunctionAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hash follow the wrapped function, so two adapters around the same function
     * count as one observer.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }
}
