/*
 * Builds AccountUpgradeFormViewModel for Dagger from two providers kept at construction. On each
 * call, get() takes a value from the OpenIdUseCase provider and then from the
 * AccountUpgradeUseCase provider, and hands both to newInstance, which calls the constructor in
 * that order.
 */
package jp.co.lanvonor.fincapp.ui.other;

import com.lanvonor.domain.openid.OpenIdUseCase;
import com.lanvonor.domain.upgrade.AccountUpgradeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountUpgradeFormViewModel_Factory implements Factory<AccountUpgradeFormViewModel> {
  private final Provider<OpenIdUseCase> openIdUseCaseProvider;

  private final Provider<AccountUpgradeUseCase> accountUpgradeUseCaseProvider;

  public AccountUpgradeFormViewModel_Factory(Provider<OpenIdUseCase> openIdUseCaseProvider,
      Provider<AccountUpgradeUseCase> accountUpgradeUseCaseProvider) {
    this.openIdUseCaseProvider = openIdUseCaseProvider;
    this.accountUpgradeUseCaseProvider = accountUpgradeUseCaseProvider;
  }

  @Override
  public AccountUpgradeFormViewModel get() {
    // Providers are asked on every get(), so whether the use cases are shared is up to their
    // providers.
    return newInstance(openIdUseCaseProvider.get(), accountUpgradeUseCaseProvider.get());
  }

  public static AccountUpgradeFormViewModel_Factory create(Provider<OpenIdUseCase> openIdUseCaseProvider,
      Provider<AccountUpgradeUseCase> accountUpgradeUseCaseProvider) {
    return new AccountUpgradeFormViewModel_Factory(openIdUseCaseProvider, accountUpgradeUseCaseProvider);
  }

  /**
   * Builds the view model directly from ready values, without providers.
   */
  public static AccountUpgradeFormViewModel newInstance(OpenIdUseCase openIdUseCase,
      AccountUpgradeUseCase accountUpgradeUseCase) {
    return new AccountUpgradeFormViewModel(openIdUseCase, accountUpgradeUseCase);
  }
}
