/*
 * Dagger factory that builds a GroupUsersListViewModel. get() takes a SocialGroupUseCase from the
 * held Provider and passes it to newInstance, which calls the view model's constructor. create
 * wraps a provider in a new factory, and newInstance lets a caller that already holds a use case
 * skip the provider.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.invitation.groupuserlist;

import com.lanvonor.domain.socialgroup.SocialGroupUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupUsersListViewModel_Factory implements Factory<GroupUsersListViewModel> {
  private final Provider<SocialGroupUseCase> socialGroupUseCaseProvider;

  public GroupUsersListViewModel_Factory(
      Provider<SocialGroupUseCase> socialGroupUseCaseProvider) {
    this.socialGroupUseCaseProvider = socialGroupUseCaseProvider;
  }

  @Override
  public GroupUsersListViewModel get() {
    // A use case is requested from the provider on every call, so whether instances share one
    // depends on the provider's scope.
    return newInstance(socialGroupUseCaseProvider.get());
  }

  public static GroupUsersListViewModel_Factory create(
      Provider<SocialGroupUseCase> socialGroupUseCaseProvider) {
    return new GroupUsersListViewModel_Factory(socialGroupUseCaseProvider);
  }

  public static GroupUsersListViewModel newInstance(SocialGroupUseCase socialGroupUseCase) {
    return new GroupUsersListViewModel(socialGroupUseCase);
  }
}
