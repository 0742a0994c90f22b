/*
 * Supplies NecLspfSvcAccountRegistrationViewModel instances through Dagger's Factory interface
 * from two providers, one for an account upgrade use case and one for a users account use case.
 * Each get call asks both providers and passes the results to newInstance, which calls the
 * constructor. The static create is a shortcut for the constructor.
 */
package jp.co.lanvonor.fincapp.ui.nec.lspfsvc.account;

import com.lanvonor.domain.upgrade.AccountUpgradeUseCase;
import com.lanvonor.domain.users.UsersAccountUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NecLspfSvcAccountRegistrationViewModel_Factory implements Factory<NecLspfSvcAccountRegistrationViewModel> {
  private final Provider<AccountUpgradeUseCase> useCaseProvider;

  private final Provider<UsersAccountUseCase> usersAccountUseCaseProvider;

  public NecLspfSvcAccountRegistrationViewModel_Factory(
      Provider<AccountUpgradeUseCase> useCaseProvider,
      Provider<UsersAccountUseCase> usersAccountUseCaseProvider) {
    this.useCaseProvider = useCaseProvider;
    this.usersAccountUseCaseProvider = usersAccountUseCaseProvider;
  }

  @Override
  public NecLspfSvcAccountRegistrationViewModel get() {
    // The upgrade use case must come first to match the constructor's parameter order. Each call
    // asks both providers again.
    return newInstance(useCaseProvider.get(), usersAccountUseCaseProvider.get());
  }

  public static NecLspfSvcAccountRegistrationViewModel_Factory create(
      Provider<AccountUpgradeUseCase> useCaseProvider,
      Provider<UsersAccountUseCase> usersAccountUseCaseProvider) {
    return new NecLspfSvcAccountRegistrationViewModel_Factory(useCaseProvider, usersAccountUseCaseProvider);
  }

  public static NecLspfSvcAccountRegistrationViewModel newInstance(
      AccountUpgradeUseCase useCase, UsersAccountUseCase usersAccountUseCase) {
    return new NecLspfSvcAccountRegistrationViewModel(useCase, usersAccountUseCase);
  }
}
