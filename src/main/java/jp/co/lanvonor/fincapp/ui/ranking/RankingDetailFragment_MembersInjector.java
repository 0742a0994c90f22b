/*
 * Assigns an existing fragment's ViewModelProvider.Factory field from outside, so the injector can
 * set it afterward.
 */
package jp.co.lanvonor.fincapp.ui.ranking;

import androidx.lifecycle.ViewModelProvider;

public abstract class RankingDetailFragment_MembersInjector {
  public static void injectViewModelFactory(RankingDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
