/*
 * Supplies LaunchViewModel objects, each built from a MaintenanceStatusUseCase taken from the
 * stored provider.
 */
package jp.co.lanvonor.fincapp.ui.launch;

import com.lanvonor.domain.maintenance.MaintenanceStatusUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LaunchViewModel_Factory implements Factory<LaunchViewModel> {
  private final Provider<MaintenanceStatusUseCase> maintenanceStatusUseCaseProvider;

  public LaunchViewModel_Factory(Provider<MaintenanceStatusUseCase> maintenanceStatusUseCaseProvider) {
    this.maintenanceStatusUseCaseProvider = maintenanceStatusUseCaseProvider;
  }

  @Override
  public LaunchViewModel get() {
    // Resolves the provider and constructs a new view model on every call, so repeated calls never
    // return the same LaunchViewModel.
    return newInstance(maintenanceStatusUseCaseProvider.get());
  }

  /**
   * Equivalent to the constructor; newInstance skips the provider entirely.
   */
  public static LaunchViewModel_Factory create(
      Provider<MaintenanceStatusUseCase> maintenanceStatusUseCaseProvider) {
    return new LaunchViewModel_Factory(maintenanceStatusUseCaseProvider);
  }

  public static LaunchViewModel newInstance(MaintenanceStatusUseCase maintenanceStatusUseCase) {
    return new LaunchViewModel(maintenanceStatusUseCase);
  }
}
