/*
 * Builds MileProductListViewModel objects from a caller-supplied SavedStateHandle together with a
 * MileProductListUseCase and a UsersAccountUseCase, each drawn from its own Provider. The static
 * create stores both providers, and get resolves them and passes the results to newInstance, which
 * calls the constructor.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.product;

import androidx.lifecycle.SavedStateHandle;

import com.lanvonor.domain.mile.MileProductListUseCase;
import com.lanvonor.domain.users.UsersAccountUseCase;

import javax.inject.Provider;

public final class MileProductListViewModel_Factory {
  private final Provider<MileProductListUseCase> useCaseProvider;

  private final Provider<UsersAccountUseCase> usersAccountUseCaseProvider;

  public MileProductListViewModel_Factory(Provider<MileProductListUseCase> useCaseProvider,
      Provider<UsersAccountUseCase> usersAccountUseCaseProvider) {
    this.useCaseProvider = useCaseProvider;
    this.usersAccountUseCaseProvider = usersAccountUseCaseProvider;
  }

  /**
   * Both providers are queried on each call, product list use case first; if either throws, no
   * view model is built.
   */
  public MileProductListViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, useCaseProvider.get(), usersAccountUseCaseProvider.get());
  }

  /**
   * The two providers are matched by position, so swapping them would assign each to the wrong
   * field.
   */
  public static MileProductListViewModel_Factory create(
      Provider<MileProductListUseCase> useCaseProvider,
      Provider<UsersAccountUseCase> usersAccountUseCaseProvider) {
    return new MileProductListViewModel_Factory(useCaseProvider, usersAccountUseCaseProvider);
  }

  /**
   * Parameter order follows the MileProductListViewModel constructor: handle, product list use
   * case, account use case.
   */
  public static MileProductListViewModel newInstance(SavedStateHandle savedStateHandle,
      MileProductListUseCase useCase, UsersAccountUseCase usersAccountUseCase) {
    return new MileProductListViewModel(savedStateHandle, useCase, usersAccountUseCase);
  }
}
