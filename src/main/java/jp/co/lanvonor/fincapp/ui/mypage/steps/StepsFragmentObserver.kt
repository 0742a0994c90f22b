/*
 * Wraps a lambda as a LiveData Observer that passes each value to it. Equality and hash code come
 * from the wrapped function, so two wrappers around the same lambda are equal. Equality also needs
 * the other object to be both an Observer and a FunctionAdapter.
 */
package jp.co.lanvonor.fincapp.ui.mypage.steps

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class StepsFragmentObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(it: Any?) {
        function(it)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
