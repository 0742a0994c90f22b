/*
 * Dagger factory for GroupEntryUseCase, whose only dependency is a GrouperGroupRepository. Each
 * get() call asks the provider for a repository and passes it to newInstance, which calls the
 * constructor. The static create wraps a provider in a factory.
 */
package com.lanvonor.domain.grouper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupEntryUseCase_Factory implements Factory<GroupEntryUseCase> {
  private final Provider<GrouperGroupRepository> grouperGroupRepositoryProvider;

  public GroupEntryUseCase_Factory(
      Provider<GrouperGroupRepository> grouperGroupRepositoryProvider) {
    this.grouperGroupRepositoryProvider = grouperGroupRepositoryProvider;
  }

  @Override
  public GroupEntryUseCase get() {
    // A new use case is made on every call; whether the repository is shared between them depends
    // on the provider.
    return newInstance(grouperGroupRepositoryProvider.get());
  }

  public static GroupEntryUseCase_Factory create(
      Provider<GrouperGroupRepository> grouperGroupRepositoryProvider) {
    return new GroupEntryUseCase_Factory(grouperGroupRepositoryProvider);
  }

  public static GroupEntryUseCase newInstance(GrouperGroupRepository grouperGroupRepository) {
    return new GroupEntryUseCase(grouperGroupRepository);
  }
}
