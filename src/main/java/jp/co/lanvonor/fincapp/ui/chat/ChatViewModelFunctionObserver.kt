/*
 * Wraps a plain function as a LiveData Observer that passes each changed value to it. Equality and
 * hash code follow the wrapped function, so two wrappers of the same function compare equal.
 */
package jp.co.lanvonor.fincapp.ui.chat

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class ChatViewModelFunctionObserver(
  private val function: (Any?) ->  Any?
) : Observer<Any?>, FunctionAdapter {

  public override fun onChanged(value: Any?): Unit {
    function.invoke(value)
  }

  public override fun equals(other: Any?): Boolean = if (other !is Observer<*>
      || other !is FunctionAdapter) false else this.functionDelegate ==
      other.functionDelegate

  public override fun hashCode(): Int = this.functionDelegate.hashCode()

  public override fun getFunctionDelegate(): Function<*> = function
}
