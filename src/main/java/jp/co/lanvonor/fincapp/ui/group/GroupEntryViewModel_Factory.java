/*
 * Supplies GroupEntryViewModel instances to Dagger. The factory keeps a provider of the entry use
 * case. Each get asks that provider for a use case and passes it to newInstance, which calls the
 * view model constructor.
 */
package jp.co.lanvonor.fincapp.ui.group;

import com.lanvonor.domain.grouper.GroupEntryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupEntryViewModel_Factory implements Factory<GroupEntryViewModel> {
  private final Provider<GroupEntryUseCase> groupEntryUseCaseProvider;

  public GroupEntryViewModel_Factory(Provider<GroupEntryUseCase> groupEntryUseCaseProvider) {
    this.groupEntryUseCaseProvider = groupEntryUseCaseProvider;
  }

  @Override
  public GroupEntryViewModel get() {
    // The provider is asked again on every call, so whether view models share one use case depends
    // on how that provider is bound.
    return newInstance(groupEntryUseCaseProvider.get());
  }

  public static GroupEntryViewModel_Factory create(
      Provider<GroupEntryUseCase> groupEntryUseCaseProvider) {
    return new GroupEntryViewModel_Factory(groupEntryUseCaseProvider);
  }

  public static GroupEntryViewModel newInstance(GroupEntryUseCase groupEntryUseCase) {
    return new GroupEntryViewModel(groupEntryUseCase);
  }
}
