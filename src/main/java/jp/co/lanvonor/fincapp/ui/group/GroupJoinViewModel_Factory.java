/*
 * Supplies GroupJoinViewModel instances to Dagger. The factory holds a provider of the join use
 * case. Every get asks that provider for a use case and hands it to newInstance, which calls the
 * view model constructor.
 */
package jp.co.lanvonor.fincapp.ui.group;

import com.lanvonor.domain.grouper.GroupJoinUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupJoinViewModel_Factory implements Factory<GroupJoinViewModel> {
  private final Provider<GroupJoinUseCase> groupJoinUseCaseProvider;

  public GroupJoinViewModel_Factory(Provider<GroupJoinUseCase> groupJoinUseCaseProvider) {
    this.groupJoinUseCaseProvider = groupJoinUseCaseProvider;
  }

  @Override
  public GroupJoinViewModel get() {
    // A new lookup happens on each call, so sharing of the use case follows the provider's
    // binding.
    return newInstance(groupJoinUseCaseProvider.get());
  }

  public static GroupJoinViewModel_Factory create(
      Provider<GroupJoinUseCase> groupJoinUseCaseProvider) {
    return new GroupJoinViewModel_Factory(groupJoinUseCaseProvider);
  }

  public static GroupJoinViewModel newInstance(GroupJoinUseCase groupJoinUseCase) {
    return new GroupJoinViewModel(groupJoinUseCase);
  }
}
