/*
 * Builds MileNavHostViewModel objects by pairing a caller-supplied SavedStateHandle with a
 * NavigationCompose taken from the held Provider. The static create wraps the provider in a
 * factory, and get passes both values to newInstance, which calls the view model's constructor.
 */
package jp.co.lanvonor.fincapp.ui.mileuse;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import jp.co.lanvonor.fincapp.ui.common.compose.NavigationCompose;

public final class MileNavHostViewModel_Factory {
  private final Provider<NavigationCompose> navigatorProvider;

  public MileNavHostViewModel_Factory(Provider<NavigationCompose> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * The navigator is fetched from the provider on each call, not stored once at construction.
   */
  public MileNavHostViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, navigatorProvider.get());
  }

  public static MileNavHostViewModel_Factory create(
      Provider<NavigationCompose> navigatorProvider) {
    return new MileNavHostViewModel_Factory(navigatorProvider);
  }

  public static MileNavHostViewModel newInstance(SavedStateHandle savedStateHandle,
      NavigationCompose navigator) {
    return new MileNavHostViewModel(savedStateHandle, navigator);
  }
}
