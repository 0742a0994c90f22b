/*
 * Sets an AdviceAgentActivity's viewModelFactory field to the given factory; it holds no state
 * itself.
 */
package jp.co.lanvonor.fincapp.ui.adviceagent;

import androidx.lifecycle.ViewModelProvider;

public abstract class AdviceAgentActivity_MembersInjector {
  public static void injectViewModelFactory(AdviceAgentActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
