/*
 * Creates UsersAccountSettingViewModel objects from a UsersAccountUseCase provider. The static
 * create only wraps the provider, so nothing is resolved until get runs. get then fetches a use
 * case and hands it to newInstance, which calls the constructor directly.
 */
package jp.co.lanvonor.fincapp.ui.settings.usersAccount;

import com.lanvonor.domain.users.UsersAccountUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsersAccountSettingViewModel_Factory implements Factory<UsersAccountSettingViewModel> {
  private final Provider<UsersAccountUseCase> usersAccountUseCaseProvider;

  public UsersAccountSettingViewModel_Factory(
      Provider<UsersAccountUseCase> usersAccountUseCaseProvider) {
    this.usersAccountUseCaseProvider = usersAccountUseCaseProvider;
  }

  @Override
  public UsersAccountSettingViewModel get() {
    // The provider is looked up again on every call rather than once.
    return newInstance(usersAccountUseCaseProvider.get());
  }

  public static UsersAccountSettingViewModel_Factory create(
      Provider<UsersAccountUseCase> usersAccountUseCaseProvider) {
    return new UsersAccountSettingViewModel_Factory(usersAccountUseCaseProvider);
  }

  public static UsersAccountSettingViewModel newInstance(
      UsersAccountUseCase usersAccountUseCaseProvider) {
    return new UsersAccountSettingViewModel(usersAccountUseCaseProvider);
  }
}
