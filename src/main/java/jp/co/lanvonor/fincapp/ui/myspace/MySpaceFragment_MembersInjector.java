/*
 * Sets the fragment's viewModelFactory field to the given ViewModelProvider.Factory; nothing else
 * is done.
 */
package jp.co.lanvonor.fincapp.ui.myspace;

import androidx.lifecycle.ViewModelProvider;

public abstract class MySpaceFragment_MembersInjector {
  public static void injectViewModelFactory(MySpaceFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
