/*
 * Builds OverflowMenuViewModel instances for Dagger. get() takes a LoadMenuUseCase from the stored
 * provider and hands it to newInstance, which calls the constructor. create wraps a provider in a
 * new factory.
 */
package jp.co.lanvonor.fincapp.ui.dashboard.overflow;

import co.jp.lanvonor.domain.overflow.LoadMenuUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OverflowMenuViewModel_Factory implements Factory<OverflowMenuViewModel> {
  private final Provider<LoadMenuUseCase> loadMenuUseCaseProvider;

  public OverflowMenuViewModel_Factory(Provider<LoadMenuUseCase> loadMenuUseCaseProvider) {
    this.loadMenuUseCaseProvider = loadMenuUseCaseProvider;
  }

  @Override
  public OverflowMenuViewModel get() {
    // The provider is asked again on every get(), so whether the use case is shared depends on how
    // the provider is bound.
    return newInstance(loadMenuUseCaseProvider.get());
  }

  public static OverflowMenuViewModel_Factory create(
      Provider<LoadMenuUseCase> loadMenuUseCaseProvider) {
    return new OverflowMenuViewModel_Factory(loadMenuUseCaseProvider);
  }

  /**
   * Builds the view model directly from a use case, with no provider involved.
   */
  public static OverflowMenuViewModel newInstance(LoadMenuUseCase loadMenuUseCase) {
    return new OverflowMenuViewModel(loadMenuUseCase);
  }
}
